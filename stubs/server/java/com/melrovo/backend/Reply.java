/**
 * Stand-in for the app's backend server: one reply. API replies are the envelope the app's HttpResult
 * reads: {"returnCode":"00","returnMsg":"成功","res":...}, or a refusal with code "01", its reason and
 * a null res (HTTP 200 both).
 */
package com.melrovo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class Reply {

    private static final Gson GSON = new Gson();
    /** Writes the envelope; a null res stays in it as "res":null. */
    private static final Gson ENVELOPE = new GsonBuilder().serializeNulls().create();

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Success; res is any object, list or string, written with its field names. */
    public static Reply ok(Object res) {
        return envelope(200, "00", "成功", GSON.toJsonTree(res));
    }

    /** Refusal with a reason for the user. */
    public static Reply fail(String reason) {
        return envelope(200, "01", reason, JsonNull.INSTANCE);
    }

    public static Reply notFound(String path) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", "404");
        o.addProperty("returnMsg", "接口不存在: " + path);
        return json(200, o);
    }

    /** A reply outside the envelope (the map's cloud table has its own shape). */
    public static Reply json(int status, Object o) {
        return new Reply(status, "application/json;charset=UTF-8", ENVELOPE.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String title, String text) {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n"
                + "<body><h1>" + title + "</h1>\n<p>" + text + "</p></body></html>\n";
        return new Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A stored file, its type guessed from the name. */
    public static Reply file(String name, byte[] data) {
        String type = URLConnection.guessContentTypeFromName(name);
        return new Reply(200, type != null ? type : "application/octet-stream", data);
    }

    private static Reply envelope(int status, String code, String msg, JsonElement res) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", code);
        o.addProperty("returnMsg", msg);
        o.add("res", res);
        return json(status, o);
    }
}
