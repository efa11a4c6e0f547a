package com.zhy.http.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Stand-in for the okhttp helper library's cookie storage interface. */
public interface CookieStore {

    /** Keeps the cookies a response from url set, replacing ones with the same name, domain and path. */
    void add(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies to send with a request to url. */
    List<Cookie> get(HttpUrl url);
}
