/*
 * Application subclass that, on start, publishes itself and its context through static fields,
 * sets up logging, keeps the default EventBus and registers a notification channel on Android 8.0
 * and later. ConfHelper reads getContext and the WiFi receiver posts through instance.getEventBus,
 * so both rely on onCreate having run.
 */
package com.lantebex.screenshare;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

public class LantebexScreenApplication extends Application {
    // 日志打印
    public static final String TAG = "ScreenClient";
    public static LantebexScreenApplication instance;
    private EventBus eventBus;

    /**
     * Null until onCreate runs.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static final String NOTIFICATION_CHANNEL_ID_SERVICE = "com.mypackage.service";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        instance = this;

        // 工具库注册
        Utils.init(this);
        LogUtils.getConfig().setGlobalTag("BJ_DEBUG");
        LogUtils.getConfig().setLogSwitch(true);

        // 事件总线注册
        eventBus = EventBus.getDefault();

        initChannel();
    }

    public void initChannel() {
        // Channels exist only from API 26. Registering the same ID on each start does not add a
        // duplicate channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (null != notificationManager) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_SERVICE,
                        "App Service", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Bits per second for a label: "2M" gives 2000000, "1M" gives 1000000, and anything else,
     * including "512K" and "8M", gives 4000000.
     */
    public static int getconfBr(String br) {
        if (br.equals("2M")) {
            return 2000000;
        } else if (br.equals("1M")) {
            return 1000000;
        } else {
            return 4000000; // 4M
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // 程序终止的时候执行
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
