/*
 * Event bus message wrapping a removed device's render; getDeviceId reads the ID from that render
 * on each call.
 */
package com.lantebex.screenshare.event;

import com.bjnet.project.sender.BJCastRender;

/**
 * 设备删除事件，供事件总线使用
 */
public class RemoveDeviceEvent {
    private BJCastRender render;

    public RemoveDeviceEvent(BJCastRender render){
        this.render = render;
    }

    public BJCastRender getRender(){
        return render;
    }

    public String getDeviceId(){
        return render.getDeviceId();
    }

}
