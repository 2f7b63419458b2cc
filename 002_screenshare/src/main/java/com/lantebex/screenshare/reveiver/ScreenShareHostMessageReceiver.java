/*
 * Broadcast receiver that turns messages sent with the Action string into calls on the callback
 * passed to its constructor, choosing the call by the MSGTYPE extra.
 */
package com.lantebex.screenshare.reveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lantebex.screenshare.model.DeviceConnectInfo;

/**
 * 反射广播事件，用来接收请求信息
 */
public class ScreenShareHostMessageReceiver extends BroadcastReceiver {

    private ScreenShareHostMessageReceiverCallback messageCallback;

    public ScreenShareHostMessageReceiver(ScreenShareHostMessageReceiverCallback callback){
        messageCallback = callback;
    }

    public static final String Action = "com.lantebex.wisdomclassroom.ScreenShare.ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(Action)){
            String MsgType = intent.getStringExtra("MSGTYPE");
            // "START" passes the parsed connection info, which is null if any of the four extras
            // is missing. "STOP" calls OnStop, and other types are ignored.
            switch (MsgType){
                case "START":
                    messageCallback.OnStart(DeviceConnectInfo.fromIntent(intent));
                    break;
                case "STOP":
                    messageCallback.OnStop();
                    break;
                default:
                    break;
            }
        }
    }


}
