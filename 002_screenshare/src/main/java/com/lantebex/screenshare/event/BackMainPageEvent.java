/*
 * Event bus message; the WiFi receiver posts it with tag 1.
 */
package com.lantebex.screenshare.event;

public class BackMainPageEvent {
    public BackMainPageEvent(int tag){
        this.tag = tag;
    }
    public int tag;
}
