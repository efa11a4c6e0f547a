/*
 * Assembles a byte payload and hands it off. The gate c(context) decides whether to build
 * anything. If it passes, a timestamp-and-UUID header from jh.a is joined with the output of ja.a.
 * That output is taken over a field block, from b(context), followed by the bytes lm.a returns for
 * jm.g. The result goes to ky as a jn tagged "2". The static flag c is shared by the gate and the
 * sender: once the gate passes, every later call in the process is refused. Separately, the
 * synchronized a(lk, Context) queues an lm.a write of info.a() on the jo.c() executor.
 */
package com.amap.api.col.n3;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class ll {
    public static int a = 13;
    public static int b = 6;
    private static boolean c = true;

    /**
     * Only the submit is synchronized: the caller returns before lm.a runs, and the write itself
     * is not covered by the lock.
     */
    public static synchronized void a(final lk info, final Context context) {
        jo.c().submit(new Runnable() {
            @Override
            public final void run() {
                lm.a(context, jm.g, info.a());
            }
        });
    }

    public static void a(Context context) {
        // Any Throwable from the steps below is passed to jl.a with the tags "sm" and "usd" and is
        // not rethrown.
        try {
            if (c(context)) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
                stringBuffer.append(" ");
                stringBuffer.append(UUID.randomUUID().toString());
                stringBuffer.append(" ");
                // timestamp (15) + space + UUID (36) + space
                if (stringBuffer.length() == 53) {
                    byte[] header = jh.a(stringBuffer.toString());
                    byte[] buildDeviceInfo = b(context);
                    byte[] stored = lm.a(context, jm.g);
                    // The field block comes first, then the stored bytes, joined into one array so
                    // that ja.a is called only once.
                    byte[] payload = new byte[buildDeviceInfo.length + stored.length];
                    System.arraycopy(buildDeviceInfo, 0, payload, 0, buildDeviceInfo.length);
                    System.arraycopy(stored, 0, payload, buildDeviceInfo.length, stored.length);
                    byte[] encrypted = a(payload);
                    // The header stays outside the ja.a step and is placed in front of its output.
                    byte[] combined = new byte[header.length + encrypted.length];
                    System.arraycopy(header, 0, combined, 0, header.length);
                    System.arraycopy(encrypted, 0, combined, header.length, encrypted.length);
                    ky.a().b(new jn(jh.c(combined), "2"));
                }
            }
        } catch (Throwable th) {
            jl.a(th, "sm", "usd");
        }
    }

    /**
     * Wraps ja.a so that any thrown error prints its stack trace and yields null instead of
     * propagating.
     */
    private static byte[] a(byte[] data) {
        try {
            return ja.a(data);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Writes twelve fields through jh.a in fixed order, then a single zero byte. With a = 13 and b
     * = 6, the first field is "1.2..13.6". On any failure the result stays the empty array set
     * before the try, and the stream is closed in either case.
     */
    private static byte[] b(Context context) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] result = new byte[0];
        try {
            jh.a(byteArrayOutputStream, "1.2.." + a + "." + b);
            jh.a(byteArrayOutputStream, "Android");
            jh.a(byteArrayOutputStream, jb.s(context));
            jh.a(byteArrayOutputStream, jb.l(context));
            jh.a(byteArrayOutputStream, jb.h(context));
            jh.a(byteArrayOutputStream, Build.MANUFACTURER);
            jh.a(byteArrayOutputStream, Build.MODEL);
            jh.a(byteArrayOutputStream, Build.DEVICE);
            jh.a(byteArrayOutputStream, jb.t(context));
            jh.a(byteArrayOutputStream, ix.c(context));
            jh.a(byteArrayOutputStream, ix.d(context));
            jh.a(byteArrayOutputStream, ix.f(context));
            byteArrayOutputStream.write(new byte[]{0});
            result = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            jl.a(th, "sm", "gh");
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns true only when all of these hold: jb.p(context) is 1, the static flag c is still
     * true, lm.b for jm.g is at least 30, and 3600000 ms have passed since the time stored under
     * "c.log". On success it stores the current time there and clears c, so every later call in
     * the process returns false. Any error also gives false.
     */
    private static boolean c(Context context) {
        boolean result = false;
        try {
            if (jb.p(context) != 1 || !c) {
                return false;
            }
            if (lm.b(context, jm.g) < 30) {
                return false;
            }
            long lastTime = lm.c(context, "c.log");
            long time = new Date().getTime();
            // at most once per hour
            if (time - lastTime >= 3600000L) {
                lm.a(context, time, "c.log");
                c = false;
                return true;
            }
            return false;
        } catch (Throwable th) {
            jl.a(th, "sm", "iud");
            return result;
        }
    }
}
