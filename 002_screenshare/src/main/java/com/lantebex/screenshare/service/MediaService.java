/*
 * Foreground service that registers itself as the sender SDK's listener when created. It turns
 * each SDK callback into an event object posted on the application's EventBus, so screens learn of
 * session and device changes by subscribing. Binding returns a ScreenClientBinder wrapped around
 * this service.
 */
package com.lantebex.screenshare.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.bjnet.project.sender.BJCastRender;
import com.bjnet.project.sender.BJCastSender;
import com.bjnet.project.sender.BJCastSenderListener;
import com.lantebex.screenshare.LantebexScreenApplication;
import com.lantebex.screenshare.R;
import com.lantebex.screenshare.base.ScreenClientBinder;
import com.lantebex.screenshare.event.AddDeviceEvent;
import com.lantebex.screenshare.event.ErrorEvent;
import com.lantebex.screenshare.event.NotifyFullScreenEvent;
import com.lantebex.screenshare.event.RemoveDeviceEvent;
import com.lantebex.screenshare.event.StopSenderEvent;
import com.lantebex.screenshare.model.DeviceBean;

/**
 * 投屏前台服务：接收推流SDK的回调，转成事件发到事件总线
 */
public class MediaService extends Service implements BJCastSenderListener {

    /**
     * Id of this service's foreground notification.
     */
    private static final int NOTIFICATION_ID = 4662;

    @Override
    public void onCreate() {
        super.onCreate();
        // From here on, the sender singleton delivers its callbacks to this instance.
        BJCastSender.getInstance().setListener(this);

        Notification.Builder builder;
        // From Android O a notification needs a channel, here the one the application declares for
        // the service; older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, LantebexScreenApplication.NOTIFICATION_CHANNEL_ID_SERVICE);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.drawable.icon);
        startForeground(NOTIFICATION_ID, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is created on each bind.
        return new ScreenClientBinder(this);
    }

    @Override
    public void onCaptureStop() {
        LantebexScreenApplication.instance.getEventBus().post(new StopSenderEvent());
    }

    @Override
    public void onCreateCtrlSessionFailed(int code) {
        LantebexScreenApplication.instance.getEventBus().post(new ErrorEvent(code));
    }

    @Override
    public void onDiscoverRender(BJCastRender render) {
        // The render's fields are copied into a DeviceBean, so subscribers do not hold the SDK
        // object.
        DeviceBean deviceBean = new DeviceBean(render.getDeviceId(), render.getName(), render.getIp(),
                render.getPort(), render.isNeedPassword());
        LantebexScreenApplication.instance.getEventBus().post(new AddDeviceEvent(1, deviceBean));
    }

    @Override
    public void onLostRender(BJCastRender render) {
        // Unlike discovery, a lost render is passed on as the SDK object itself.
        LantebexScreenApplication.instance.getEventBus().post(new RemoveDeviceEvent(render));
    }

    @Override
    public void onNotifyFullScreenStatus(int status) {
        LantebexScreenApplication.instance.getEventBus().post(new NotifyFullScreenEvent(status));
    }
}
