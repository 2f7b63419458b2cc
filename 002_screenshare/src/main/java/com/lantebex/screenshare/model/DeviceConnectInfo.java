/*
 * Connection target built either from an intent's extras or from a URI's query parameters. Both
 * factories return null instead of throwing when the input is unusable. The connected flag starts
 * false, and neither factory sets it.
 */
package com.lantebex.screenshare.model;

import android.content.Intent;
import android.net.Uri;

/**
 * 设备连接的连接信息实体
 */
public class DeviceConnectInfo {

    public DeviceConnectInfo(){

    }

    public DeviceConnectInfo(String name, String ip, int port, String clientName){
        this.name = name;
        this.ip = ip;
        this.port = port;
        this.clientName = clientName;
    }

    // 设备是否已经连接
    private boolean isConnectedStatus;

    // 设备的名字
    private String name;

    // 设备的IP
    private String ip;

    // 设备的端口
    private int port;

    // 客户端的名字
    private String clientName;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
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

    public boolean isConnected() {
        return isConnectedStatus;
    }

    public void setConnected(boolean connectedStatus) {
        isConnectedStatus = connectedStatus;
    }

    /**
     * Needs all four extras, ServerName, Ip, Port and ClientName, or returns null. A Port extra
     * stored as something other than an int reads as -1.
     */
    static public DeviceConnectInfo fromIntent(Intent intent){
        if(intent.hasExtra("ServerName") && intent.hasExtra("Ip") && intent.hasExtra("Port") && intent.hasExtra("ClientName")) {
            DeviceConnectInfo deviceConnectInfo = new DeviceConnectInfo();
            deviceConnectInfo.setName(intent.getStringExtra("ServerName"));
            deviceConnectInfo.setIp(intent.getStringExtra("Ip"));
            deviceConnectInfo.setPort(intent.getIntExtra("Port", -1));
            deviceConnectInfo.setClientName(intent.getStringExtra("ClientName"));
            return deviceConnectInfo;
        } else return null;
    }
    static public DeviceConnectInfo fromUri(Uri uri){
        try {
            DeviceConnectInfo deviceConnectInfo = new DeviceConnectInfo();
            deviceConnectInfo.setName(uri.getQueryParameter("server"));
            deviceConnectInfo.setIp(uri.getQueryParameter("ip"));
            deviceConnectInfo.setPort(Integer.parseInt(uri.getQueryParameter("port")));
            deviceConnectInfo.setClientName(uri.getQueryParameter("client"));
            return deviceConnectInfo;
        }catch (Exception exception){
            return null;
        }
    }
}
