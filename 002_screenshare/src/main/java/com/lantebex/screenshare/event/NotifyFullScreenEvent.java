/*
 * Event bus message carrying one integer status value to subscribers.
 */
package com.lantebex.screenshare.event;

public class NotifyFullScreenEvent {

    public NotifyFullScreenEvent(int status) {
        this.status = status;
    }

    public int status;

}
