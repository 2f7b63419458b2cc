package com.xs.impl;

/**
 * Stand-in for the speech-evaluation SDK's log upload listener.
 */
public interface UploadLogListener {
    void uploadLogCallback(int code, String message);
}
