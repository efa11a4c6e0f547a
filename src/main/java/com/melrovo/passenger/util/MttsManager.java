/*
 * Holds one process-wide SpeechSynthesizer from the iFlytek speech library and speaks text with
 * it. initMtts must run first to store the context. startSpeak recreates the synthesizer if
 * stopSpeaking has destroyed it, reapplies the local-engine voice settings on every call, then
 * starts speaking. The init listener ignores its result code.
 */
package com.melrovo.passenger.util;

import android.content.Context;
import android.os.Environment;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;

public class MttsManager {

    private Context mContext;
    private SpeechSynthesizer mTts;
    private static final MttsManager mttsManager = new MttsManager();

    private MttsManager() {

    }

    public static MttsManager getMttsManager() {
        return mttsManager;
    }

    public void initMtts(Context context) {
        mContext = context;
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
    }

    public void startSpeak(final String data) {
        if (mTts == null) {
            // After stopSpeaking has cleared mTts, this rebuilds it from the saved context, which
            // is null unless initMtts ran before.
            initMtts(mContext);
        }
        setParam();
        mTts.startSpeaking(data, null);
    }

    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {

        }
    };

    private void setParam() {
        mTts.setParameter("params", null);
        mTts.setParameter("engine_type", "local");
        mTts.setParameter("voice_name", "");
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("pitch", "50");
        mTts.setParameter("volume", "50");
        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");
        mTts.setParameter("audio_format", "wav");
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    public void stopSpeaking() {
        destorySpeaking();
    }

    private void destorySpeaking() {
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
            // Clearing the field lets the next startSpeak create a fresh synthesizer.
            mTts = null;
        }
    }
}
