/*
 * Process-wide holder of Wi-Fi state, created eagerly as a single instance, which other code
 * writes through the setters and reads through the getters. Until they are set, both flags are
 * false and the IP is null.
 */
package com.lantebex.screenshare.util;

/**
 * WiFi状态：是否连接、本机IP、WiFi是否开启
 */
public class WiFiStateManager {
    private static final WiFiStateManager instance = new WiFiStateManager();

    private boolean isConnected;
    private String ip;
    private boolean isEnable;

    public static WiFiStateManager getInstance() {
        return instance;
    }

    public void setConnectInfo(boolean isConnected, String ip) {
        this.isConnected = isConnected;
        this.ip = ip;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public String getIp() {
        return ip;
    }

    public boolean isEnable() {
        return isEnable;
    }
}
