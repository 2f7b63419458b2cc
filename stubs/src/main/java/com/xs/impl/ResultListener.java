/*
 * Declares callbacks only; nothing shown here calls them.
 */
package com.xs.impl;

/**
 * Stand-in for the speech-evaluation SDK's result listener.
 */
public interface ResultListener {
    void onBackVadTimeOut();

    void onBegin();

    void onEnd(int code, String message);

    void onFrontVadTimeOut();

    void onPlayCompeleted();

    void onReady();

    void onRecordLengthOut();

    void onRecordStop();

    void onRecordingBuffer(byte[] buffer, int size);

    void onResult(org.json.JSONObject result);

    void onUpdateVolume(int volume);
}
