package com.bjnet.project.sender;

/**
 * Stand-in for the BJCast sender SDK's listener: the sender's events.
 */
public interface BJCastSenderListener {
    void onCaptureStop();

    void onCreateCtrlSessionFailed(int code);

    void onDiscoverRender(BJCastRender render);

    void onLostRender(BJCastRender render);

    void onNotifyFullScreenStatus(int status);
}
