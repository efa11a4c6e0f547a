package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the speech SDK's text-to-speech engine: nothing is spoken. Each text it is asked
 * to speak is added to a list that {@link #getSpokenTexts()} returns, and its parameters are kept.
 */
public class SpeechSynthesizer {

    private static final List<String> SPOKEN = new ArrayList<>();

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    /** Makes an engine and reports it ready (code 0) to the listener on the main thread. */
    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    /**
     * The listener is ignored, so no progress or completion is reported, unlike the SDK, which
     * reports them as it speaks.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        synchronized (SPOKEN) {
            SPOKEN.add(text);
        }
        return ErrorCode.SUCCESS;
    }

    /** A null value removes the parameter. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public void stopSpeaking() {
    }

    public boolean destroy() {
        return true;
    }

    /** Every text any engine was asked to speak in this process, oldest first. */
    public static List<String> getSpokenTexts() {
        synchronized (SPOKEN) {
            return new ArrayList<>(SPOKEN);
        }
    }
}
