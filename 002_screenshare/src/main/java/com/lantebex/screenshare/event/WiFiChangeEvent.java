/*
 * Event bus message, posted with tag 1 when Wi-Fi reports a non-connected state.
 */
package com.lantebex.screenshare.event;

/**
 * WiFi状态变化事件，供事件总线使用
 */
public class WiFiChangeEvent {
    public WiFiChangeEvent(int tag){
        this.tag = tag;
    }
    public int tag;
}
