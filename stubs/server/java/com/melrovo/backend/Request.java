/**
 * Stand-in for the app's backend server: one request as the handlers see it. The path has no
 * leading slash ("app/common/querySysDict"); params holds the query and a form body, decoded as UTF-8.
 */
package com.melrovo.backend;

import java.util.Map;

public class Request {

    public final String method;
    public final String path;
    public final Map<String, String> params;
    /** The Content-Type header, or "" when there is none. */
    public final String contentType;
    /** The raw body. A multipart body (the upload) is left here undecoded for its handler to split. */
    public final byte[] body;

    Request(String method, String path, Map<String, String> params, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.contentType = contentType;
        this.body = body;
    }

    /** The parameter's value, or null when the request lacks it. */
    public String param(String name) {
        return params.get(name);
    }
}
