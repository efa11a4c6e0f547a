package com.melrovo.passenger.util;

import android.app.Activity;
import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;

/**
 * Speaks texts aloud through the speech synthesizer, one for the whole app.
 */
public class TextToSpeechUtil {

    /**
     * A single instance, created on the first getInstance.
     */
    private static TextToSpeechUtil mTextToSpeechUtil;

    private SpeechSynthesizer mTts;

    private TextToSpeechUtil() {
    }

    public static TextToSpeechUtil getInstance() {
        if (mTextToSpeechUtil == null) {
            mTextToSpeechUtil = new TextToSpeechUtil();
        }
        return mTextToSpeechUtil;
    }

    /** Creates the synthesizer (on the application context) unless there is one already. */
    public void init(Activity activity) {
        // Repeated init calls keep the first synthesizer.
        if (mTts == null) {
            // The application context keeps the synthesizer from holding the activity after it
            // closes.
            mTts = SpeechSynthesizer.createSynthesizer(activity.getApplicationContext(),
                    new InitListener() {
                        @Override
                        public void onInit(int code) {

                        }
                    });
        }
    }

    /** Speaks the text; nothing happens before init. */
    public void speak(String text) {
        if (mTts != null) {
            // A null listener means no progress or completion callbacks come back.
            mTts.startSpeaking(text, null);
        }
    }

    /** The synthesizer keeps going over the screen's lifecycle; nothing to do here. */
    public void onResume(Context context) {

    }

    /** The synthesizer keeps going over the screen's lifecycle; nothing to do here. */
    public void onPause(Context context) {

    }

    /** Stops speaking and releases the synthesizer; a later init creates a new one. */
    public void onDestroy() {
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
            // Clearing the field makes speak a no-op until init creates a new synthesizer.
            mTts = null;
        }
    }
}
