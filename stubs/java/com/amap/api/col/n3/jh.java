package com.amap.api.col.n3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/** Stand-in for the map SDK's internal byte helpers used to build an upload. */
public class jh {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** The text as UTF-8 bytes. */
    public static byte[] a(String text) {
        return text.getBytes(UTF_8);
    }

    /** Appends one field: its length in one byte, then its UTF-8 bytes (a null field is empty). */
    public static void a(ByteArrayOutputStream out, String field) throws IOException {
        byte[] bytes = field == null ? new byte[0] : a(field);
        out.write(bytes.length & 0xFF);
        out.write(bytes);
    }

    /** The payload as it goes out; the stand-in sends nothing, so it is left as it is. */
    public static byte[] c(byte[] payload) {
        return payload;
    }
}
