/*
 * Event bus marker with no fields; its type alone carries the signal.
 */
package com.lantebex.screenshare.event;

/**
 * 停止推流事件，供事件总线使用
 */
public class StopSenderEvent {
    public StopSenderEvent(){
    }
}
