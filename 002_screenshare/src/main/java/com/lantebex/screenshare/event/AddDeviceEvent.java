/*
 * Event bus message pairing an integer tag with the device being added.
 */
package com.lantebex.screenshare.event;

import com.lantebex.screenshare.model.DeviceBean;

/**
 * 设备添加事件，供事件总线使用
 */
public class AddDeviceEvent {
    public AddDeviceEvent(int tag, DeviceBean deviceBean){
        this.tag = tag;
        this.mDeviceBean = deviceBean;
    }
    public int tag;
    public DeviceBean mDeviceBean;
}
