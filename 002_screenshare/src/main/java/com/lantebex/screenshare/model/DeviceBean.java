/*
 * Mutable record of one device: its ID, display name, IP, port and whether connecting needs a
 * password, with plain getters and setters.
 */
package com.lantebex.screenshare.model;

/**
 * 设备实体
 */
public class DeviceBean {

    public DeviceBean(String name, String ip, int port, boolean needPass){
        this.name = name;
        this.ip = ip;
        this.port = port;
        this.needPass = needPass;
        // This constructor stores an empty ID rather than null; setDeviceID can fill it in later.
        this.deviceID = "";
    }

    public DeviceBean(String deviceID, String name, String ip, int port, boolean needPass){
        this.deviceID = deviceID;
        this.name = name;
        this.ip = ip;
        this.port = port;
        this.needPass = needPass;
    }

    // 设备唯一ID
    private String deviceID;

    // 设备的名字
    private String name;

    // 设备的IP
    private String ip;

    // 设备的端口
    private int port;

    // 设备是否需要验证密码
    private boolean needPass;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public boolean isNeedPass() {
        return needPass;
    }

    public void setNeedPass(boolean needPass) {
        this.needPass = needPass;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
