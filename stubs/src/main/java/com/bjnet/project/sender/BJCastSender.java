/*
 * One shared instance records every setting and session call; createCtrlSession ignores its
 * password and marks a session open, and destroyCtrlSession closes it and drops the projection but
 * keeps the ip, port and client name.
 */
package com.bjnet.project.sender;

import android.media.projection.MediaProjection;

/**
 * Stand-in for the BJCast sender SDK's sender, which drives a cast receiver (a device). It keeps
 * the settings and the control session's state that the app reads back, and sends nothing.
 */
public class BJCastSender {
    private static final BJCastSender instance = new BJCastSender();

    private BJCastSenderListener listener;
    private int gop, bitrate, fpsMode, fps, sessionMode;
    private Resolution resolution;
    private PlayMode playMode;
    private String ip, clientName;
    private int port;
    private MediaProjection projection;
    private boolean session;

    public static BJCastSender getInstance() {
        return instance;
    }

    public void setListener(BJCastSenderListener listener) {
        this.listener = listener;
    }

    public BJCastSenderListener getListener() {
        return listener;
    }

    public void setConfGop(int gop) {
        this.gop = gop;
    }

    public void setConfBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public void setPlayerMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public void setFpsMode(int fpsMode) {
        this.fpsMode = fpsMode;
    }

    public void setConfFps(int fps) {
        this.fps = fps;
    }

    public void createCtrlSession(String ip, int port, String clientName, MediaProjection projection, String password) {
        this.ip = ip;
        this.port = port;
        this.clientName = clientName;
        this.projection = projection;
        session = true;
    }

    public boolean haveShareSession() {
        return session;
    }

    public void modifyCtrlSession(int mode) {
        sessionMode = mode;
    }

    public void destroyCtrlSession() {
        session = false;
        projection = null;
    }

    public String getIp() { return ip; }
    public int getPort() { return port; }
    public String getClientName() { return clientName; }
    public MediaProjection getProjection() { return projection; }
    public int getSessionMode() { return sessionMode; }
}
