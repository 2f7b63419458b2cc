/*
 * Event bus message for releasing resources, carrying one integer tag.
 */
package com.lantebex.screenshare.event;

/**
 * 销毁资源事件，供事件总线使用
 */
public class DestroySessionEvent {
    public DestroySessionEvent(int tag){
        this.tag = tag;
    }
    public int tag;
}
