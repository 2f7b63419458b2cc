package com.bjnet.project.sender;

/**
 * Stand-in for the BJCast sender SDK's render: a cast receiver found on the network.
 */
public class BJCastRender {
    private final String deviceId, name, ip;
    private final int port;
    private final boolean needPassword;

    public BJCastRender(String deviceId, String name, String ip, int port, boolean needPassword) {
        this.deviceId = deviceId;
        this.name = name;
        this.ip = ip;
        this.port = port;
        this.needPassword = needPassword;
    }

    public String getDeviceId() { return deviceId; }
    public String getName() { return name; }
    public String getIp() { return ip; }
    public int getPort() { return port; }
    public boolean isNeedPassword() { return needPassword; }
}
