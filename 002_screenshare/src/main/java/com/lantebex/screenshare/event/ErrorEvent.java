/*
 * Event bus message carrying one integer error code in err.
 */
package com.lantebex.screenshare.event;

/**
 * 错误事件，供事件总线使用
 */
public class ErrorEvent {
    public ErrorEvent(int err){
        this.err = err;
    }
    public int err;
}
