package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK's playback listener; the app passes null, and nothing is played
 * here, so it has nothing to report.
 */
public interface SynthesizerListener {
}
