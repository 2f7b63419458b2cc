/*
 * Event bus message; the WiFi receiver posts it with tag 1 once connected.
 */
package com.lantebex.screenshare.event;

/**
 * 设备搜索事件，供事件总线使用
 */
public class SearchDeviceEvent {
    public SearchDeviceEvent(int tag){
        this.tag = tag;
    }
    public int tag;
}
