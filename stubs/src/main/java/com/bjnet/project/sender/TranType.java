package com.bjnet.project.sender;

/**
 * Stand-in for the BJCast sender SDK's transports, each with the description that settings store.
 */
public enum TranType {
    TCP("TCP"), UDP("UDP");

    private final String desc;

    TranType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
