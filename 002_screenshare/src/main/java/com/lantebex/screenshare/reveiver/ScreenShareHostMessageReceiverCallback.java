package com.lantebex.screenshare.reveiver;

import com.lantebex.screenshare.model.DeviceConnectInfo;

/**
 * 接收到反射广播后的回调函数
 */
public interface ScreenShareHostMessageReceiverCallback {
    /**
     * 接收到开始推流后回调
     * @param deviceConnectInfo 连接信息
     */
    public void OnStart(DeviceConnectInfo deviceConnectInfo);

    /**
     * 接收到停止推流后回调
     */
    public void OnStop();
}
