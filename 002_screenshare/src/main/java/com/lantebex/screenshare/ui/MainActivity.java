/*
 * Drives a screen-casting sender from one activity. It learns the target device from the launch
 * intent or from a broadcast reply, asks the user for screen-capture consent, and opens or closes
 * a cast session on the sender singleton. UI buttons, two notification buttons routed back through
 * a runtime-registered receiver, EventBus events and back presses all lead into startScreenShare,
 * stopScreenShare or closeScreenShare. checkState writes isPlay, then redraws the status views and
 * the ongoing notification, and the notification refresh broadcasts the current status on the
 * shared action string. onStart also keeps MediaService started and bound, and pins the process to
 * a Wi-Fi network.
 */
package com.lantebex.screenshare.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bjnet.project.sender.BJCastSender;
import com.bjnet.project.sender.PlayMode;
import com.bjnet.project.sender.Resolution;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantebex.screenshare.LantebexScreenApplication;
import com.lantebex.screenshare.R;
import com.lantebex.screenshare.base.BaseActivity;
import com.lantebex.screenshare.dialog.FloatDialog;
import com.lantebex.screenshare.event.BackMainPageEvent;
import com.lantebex.screenshare.event.ErrorEvent;
import com.lantebex.screenshare.event.NotifyFullScreenEvent;
import com.lantebex.screenshare.event.RemoveDeviceEvent;
import com.lantebex.screenshare.event.StopSenderEvent;
import com.lantebex.screenshare.model.DeviceConnectInfo;
import com.lantebex.screenshare.reveiver.ScreenShareHostMessageReceiver;
import com.lantebex.screenshare.reveiver.ScreenShareHostMessageReceiverCallback;
import com.lantebex.screenshare.service.MediaService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Request code for the screen-capture consent screen. onActivityResult acts only on results
     * carrying this value, so the overlay-settings request sent with FULL_SCREEN_REQUEST (0) falls
     * through it.
     */
    private static final int REQUEST_CODE = 1;


    /**
     * Custom action shared by the notification button PendingIntents and the IntentFilter of
     * bReceiver. Both sides must use this exact string for taps to arrive.
     */
    public static final String ACTION_BUTTON = "com.notifications.intent.action.ButtonClick";
    /**
     * Extra key under which each notification button stores its id. The receiver reads it with a
     * default of 0, which matches neither BUTTON_PALY_ID nor BUTTON_EXIT_ID.
     */
    public static final String INTENT_BUTTONID_TAG = "ButtonId";

    /**
     * 播放id
     */
    public static final int BUTTON_PALY_ID = 2;
    /**
     * 退出id
     */
    public static final int BUTTON_EXIT_ID = 3;


    /**
     * 1 全屏
     */
    public static final int FULL_SCREEN = 1;

    /**
     * 0 不是全屏
     */
    public static final int NOT_FULL_SCREEN = 0;


    /**
     * 向悬浮窗发起全屏请求
     */
    public static final int FULL_SCREEN_REQUEST = 0;

    /**
     * 向悬浮窗发起退出全屏请求
     */
    public static final int EXIT_FULL_SCREEN_REQUEST = 1;


    //通知栏
    private Notification.Builder mBuilder;
    public NotificationManager mNotificationManager;

    /**
     * Obtained in initView. It is used both to build the consent intent and to turn the returned
     * result into a MediaProjection.
     */
    private MediaProjectionManager mMediaProjectionManager;

    private Notification notify;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press while sharing always counts as too far apart.
     */
    private long firstTime = 0;

    // 当前是否在传输音视频
    public boolean isPlay = false;

    // 调用回传
    public static final int NETWORK_FAILURE = -6
            , CALL_REJECTED = -14
            , AUTH_FAILED = -16;


    /**
     * Local mirror of the receiver's full-screen state. controlScreen toggles it,
     * NotifyFullScreenEvent overwrites it, and stopScreenShare resets it to NOT_FULL_SCREEN.
     */
    int type = NOT_FULL_SCREEN;
    private long shareTime = System.currentTimeMillis();


    private boolean Tag = false;

    //默认全局单例状态为断开链接
    public static boolean disconnect = true;

    //通知栏按钮广播接收动作
    public ButtonBroadcastReceiver bReceiver;

    public int position;

    /**
     * Target device for the session, set in reloadStartOption or by the host receiver's OnStart.
     * Null means no device is known, which checkState shows as the no-device layout.
     */
    private DeviceConnectInfo CurrentDeviceConnectInfo = null;

    private ScreenShareHostMessageReceiver mScreenShareHostMessageReceiver = null;

    private Intent startFloatIntent;

    /**
     * True once MediaService has been started and bound from onStart. It prevents a second start
     * and decides whether unbindService is called.
     */
    private boolean serviceIsStarted = false;

    private TextView screenStatusTitle;

    private TextView screenStatusTip;

    private Button screenStatusStart;


    private Button screenStatusStop;

    private Button startWisdomclassroom;

    /**
     * Kept so that onStart requests the Wi-Fi network only once per activity instance, and so that
     * onDestroy can unregister the same callback.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        screenStatusTitle = findViewById(R.id.screen_status_title);
        screenStatusTip = findViewById(R.id.screen_status_tip);

        screenStatusStart = findViewById(R.id.screen_status_start);
        screenStatusStop = findViewById(R.id.screen_status_stop);

        startWisdomclassroom = findViewById(R.id.start_wisdomclassroom);


        // Registered before reloadStartOption, so a reply to the QUERY broadcast sent there can
        // reach OnStart.
        initScreenShareHostReceiver();

        EventBus.getDefault().register(this);

        // Runs after the view lookups above, because any checkState call touches those views. It
        // also fetches the notification manager that showButtonNotify posts through, and the
        // projection manager used by clicks.
        initView();
        reloadStartOption();

    }


    private void initView() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        initButtonReceiver();
        showButtonNotify();

        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorbg));



        // Start only hands off to the consent flow; the session itself is created in
        // onActivityResult.
        screenStatusStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScreenShare();
            }
        });



        screenStatusStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeScreenShare();
            }
        });


        startWisdomclassroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the package is not installed, nothing is launched, but closeScreenShare
                // still runs and finishes this activity.
                if (checkPackInfo("com.lantebex.wisdomclassroom")) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.lantebex.wisdomclassroom"));
                }
                closeScreenShare();
            }
        });



    }



    /**
     * Returns true only when the package manager resolves the name. NameNotFoundException leaves
     * packageInfo null, so a missing package yields false after the stack trace is printed.
     */
    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    private void initScreenShareHostReceiver() {
        // OnStart replaces the target device (possibly with null) and redraws from the sender's
        // real session state. OnStop tears everything down and finishes, just like the exit
        // button.
        mScreenShareHostMessageReceiver = new ScreenShareHostMessageReceiver(new ScreenShareHostMessageReceiverCallback() {
            @Override
            public void OnStart(DeviceConnectInfo deviceConnectInfo) {
                CurrentDeviceConnectInfo = deviceConnectInfo;
                if (CurrentDeviceConnectInfo != null) LogUtils.wTag("ScreenClient", "ScreenShareHostMessageReceiver remoteServiceIP =>" + CurrentDeviceConnectInfo.getIp()
                        + "remoteServicePort =>" + CurrentDeviceConnectInfo.getPort()
                        + "deviceName =>" + CurrentDeviceConnectInfo.getName());

                refreshViewStatus();
            }

            @Override
            public void OnStop() {
                closeScreenShare();
            }
        });
        registerReceiver(mScreenShareHostMessageReceiver, new IntentFilter("com.lantebex.wisdomclassroom.ScreenShare.ACTION"));
    }

    /**
     * A data URI takes precedence; otherwise the intent extras are parsed. If neither yields a
     * device, a QUERY message is broadcast on the shared action, and an answer on that action
     * reaches mScreenShareHostMessageReceiver. The view is drawn now either way and is redrawn
     * when OnStart fires.
     */
    private void reloadStartOption() {
        Uri data = getIntent().getData();
        // 如果 data 为空, 说明可能是点击应用图标进入的
        if (data != null) {
            CurrentDeviceConnectInfo = DeviceConnectInfo.fromUri(data);
        }else{
            CurrentDeviceConnectInfo = DeviceConnectInfo.fromIntent(getIntent());
        }

        if(CurrentDeviceConnectInfo == null){
            Intent intent = new Intent("com.lantebex.wisdomclassroom.ScreenShare.ACTION");
            intent.putExtra("MSGTYPE","QUERY");
            sendBroadcast(intent);
        }
        refreshViewStatus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Overlay permission gate on API 23+: without the permission, a dialog offers the system
        // settings page or quits. The settings result is not handled in onActivityResult. Instead,
        // onStart runs again when this activity becomes visible and repeats the check, reaching
        // the else branch once permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否具有悬浮窗权限
            if (!Settings.canDrawOverlays(this)) {
                final FloatDialog dialog = new FloatDialog(this);
                dialog.setYesOnclickListener(new FloatDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, FULL_SCREEN_REQUEST);
                    }
                });
                dialog.setNoOnclickListener(new FloatDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                        // Declining stops MediaService and finishes. The unbind is guarded because
                        // the service is bound only after permission was granted on an earlier
                        // pass.
                        stopService(new Intent(MainActivity.this, MediaService.class));
                        if (serviceIsStarted) {
                            unbindService(svcConnection);
                        }

                        finish();
                    }
                });
                dialog.show();
            } else {
                // serviceIsStarted makes the start-and-bind pair happen once, even though onStart
                // runs on every return to the foreground.
                if (!serviceIsStarted) {
                    serviceIsStarted = true;
                    startShareService();
                    bindShareService();
                }
            }
        }


        // Requests a Wi-Fi transport and, once it is available, binds the whole process to it.
        // Sockets opened afterwards, including the sender's, then go over Wi-Fi even when another
        // network is the default. bindProcessToNetwork replaces the static
        // setProcessDefaultNetwork from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && networkCallback == null) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            connectivityManager.requestNetwork(builder.build(),
                    networkCallback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                connectivityManager.bindProcessToNetwork(network);
                            } else {
                                ConnectivityManager.setProcessDefaultNetwork(network);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        LogUtils.d("onDestroy");
        // Same id that showButtonNotify posts with, so the ongoing notification is removed
        // together with the activity.
        mNotificationManager.cancel(4661);
        EventBus.getDefault().unregister(this);
        if (bReceiver != null) {
            unregisterReceiver(bReceiver);
        }
        if (mScreenShareHostMessageReceiver != null) {
            unregisterReceiver(mScreenShareHostMessageReceiver);
        }
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
        // Unbinding is skipped when isFinishing() is true. closeScreenShare and the dialog's no
        // button both unbind before calling finish.
        if (serviceIsStarted && !isFinishing()) {
            unbindService(svcConnection);
        }
        super.onDestroy();
    }


    /***
     * 切换控制会话模式并刷新通知栏
     */
    private void controlScreen() {
        // With type FULL_SCREEN (1), it sends EXIT_FULL_SCREEN_REQUEST (1) and drops to
        // NOT_FULL_SCREEN; otherwise it sends FULL_SCREEN_REQUEST (0) and becomes FULL_SCREEN.
        // Only the notification play button calls this, and only while isPlay is true.
        if (type == FULL_SCREEN) {
            type = NOT_FULL_SCREEN;
            BJCastSender.getInstance().modifyCtrlSession(EXIT_FULL_SCREEN_REQUEST);
        } else {
            type = FULL_SCREEN;
            BJCastSender.getInstance().modifyCtrlSession(FULL_SCREEN_REQUEST);
        }
        // 更新通知栏
        showButtonNotify();
    }

    /***
     * 创建视频输出Sender
     */
    public void startScreenShare() {
        // Any open session is closed first, so a restart begins from a fresh consent prompt
        // instead of stacking sessions.
        if (BJCastSender.getInstance().haveShareSession()) {
            stopScreenShare();
        }
        LogUtils.i("CreateCtrlSession" + BJCastSender.getInstance().haveShareSession());
        // disconnect is static, so its value is shared by every instance of this activity.
        disconnect = true;
        startActivityForResult(
                mMediaProjectionManager.createScreenCaptureIntent(),
                REQUEST_CODE);

        // The UI switches to the sharing state before the user answers the prompt.
        // onActivityResult switches it back when no projection is returned.
        checkState(true);
    }

    /**
     * 关闭视频输出
     */
    public void stopScreenShare() {
        // Does nothing when the sender has no session, so closeScreenShare and the EventBus
        // handlers call it unconditionally. The toast and checkState(false) appear only when a
        // session really ended.
        if (BJCastSender.getInstance().haveShareSession()) {
            LogUtils.i("CloseCtrlSession" + BJCastSender.getInstance().haveShareSession());
            disconnect = false;
            type = NOT_FULL_SCREEN;
            BJCastSender.getInstance().destroyCtrlSession();

            ToastUtils.showShort(R.string.end_toast);

            checkState(false);

        }
    }

    /**
     * 关闭媒体输出
     */
    private void closeScreenShare() {
        // Shared teardown for the stop button, the notification exit button, the host OnStop
        // message and back press. It ends the session, stops and unbinds the service, then
        // finishes.
        stopScreenShare();

        stopService(new Intent(MainActivity.this, MediaService.class));
        if (serviceIsStarted) {
            unbindService(svcConnection);
        }

        finish();
    }

    /***
     * 通知栏控制
     */
    public void showButtonNotify() {
        //针对安卓8.0以上通知栏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+ requires a channel; re-creating one with the same id updates it rather than
            // adding a second, and the builder is created once and reused. Below 26, a fresh
            // builder is made on each refresh.
            NotificationChannel notificationChannel = new NotificationChannel("default", "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            //震动振幅设置为0可以设置为没震动
            notificationChannel.setVibrationPattern(new long[]{0});
            mNotificationManager.createNotificationChannel(notificationChannel);
            if (mBuilder == null) {
                mBuilder = new Notification.Builder(this, "default");
            }
        } else {
            mBuilder = new Notification.Builder(this);
        }
        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.notification_custom_button);
        // Each refresh also reports status on the shared action. STARTED is sent whenever sharing;
        // STOPED is sent only when a device is known, so nothing is broadcast while idle with no
        // target.
        if (isPlay) {
            if(CurrentDeviceConnectInfo !=null){
                rv.setTextViewText(R.id.tv_notif,"投屏到："+CurrentDeviceConnectInfo.getName());
            }else{
                rv.setTextViewText(R.id.tv_notif,"云帆智慧投屏（投屏中...）");
            }

            Intent serviceIntent = new Intent("com.lantebex.wisdomclassroom.ScreenShare.ACTION");
            serviceIntent.putExtra("MSGTYPE","STATUS");
            serviceIntent.putExtra("STATUS","STARTED");

            sendBroadcast(serviceIntent);

        } else {
            rv.setTextViewText(R.id.tv_notif,"云帆智慧投屏（就绪）");

            if(CurrentDeviceConnectInfo !=null){
                Intent serviceIntent = new Intent("com.lantebex.wisdomclassroom.ScreenShare.ACTION");
                serviceIntent.putExtra("MSGTYPE","STATUS");
                serviceIntent.putExtra("STATUS","STOPED");
                sendBroadcast(serviceIntent);
            }

        }

        // One Intent is reused for both buttons. Each getBroadcast call uses a different request
        // code (2 and 3), so the two PendingIntents stay distinct and each keeps the button id put
        // in just before it; FLAG_UPDATE_CURRENT does not merge them into the last extra.
        Intent buttonIntent = new Intent(ACTION_BUTTON);
        /* 播放与暂停 */
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_PALY_ID);
        rv.setOnClickPendingIntent(R.id.btn_notif_play, PendingIntent.getBroadcast(this, BUTTON_PALY_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        /* 退出 */
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_EXIT_ID);
        rv.setOnClickPendingIntent(R.id.btn_notif_exit, PendingIntent.getBroadcast(this, BUTTON_EXIT_ID, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT));


        mBuilder
                .setContent(rv)
                .setContentIntent(getDefalutIntent())
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setSmallIcon(R.drawable.icon)
                .setVibrate(new long[]{0});
        // bigContentView gets the same RemoteViews, so the expanded notification also shows the
        // buttons. FLAG_ONGOING_EVENT keeps the notification from being swiped away.
        notify = mBuilder.build();
        notify.bigContentView = rv;
        //标记为持续进行中的通知
        notify.flags = Notification.FLAG_ONGOING_EVENT;
        if (mNotificationManager != null) {
            mNotificationManager.notify(4661, notify);
        }

    }

    /**
     * 点击通知栏时回到本页面
     */
    public PendingIntent getDefalutIntent() {
        // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward instead of stacking a
        // new copy when the notification body is tapped.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    public void initButtonReceiver() {
        bReceiver = new ButtonBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BUTTON);
        registerReceiver(bReceiver, intentFilter);
    }

    public class ButtonBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Id 2 toggles full screen only while sharing, and id 3 closes everything. Any other
            // id, including the default 0, is ignored.
            if (intent.getAction().equals(ACTION_BUTTON)) {
                //通过传递过来的ID判断按钮点击属性
                int buttonId = intent.getIntExtra(INTENT_BUTTONID_TAG, 0);
                switch (buttonId) {
                    case BUTTON_PALY_ID:
                        if (isPlay) {
                            controlScreen();
                        }
                        break;
                    case BUTTON_EXIT_ID:
                        closeScreenShare();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null projection means no usable consent result, and the UI reverts to idle. Otherwise
        // the sender is configured (GOP 2, bitrate 1500000, 720p, realtime mode, 30 fps) before
        // the session is opened to the device's IP and port.
        if (requestCode == REQUEST_CODE) {
            MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
            if (mediaProjection == null) {
                LogUtils.dTag("ScreenClient", "mediaProjection is null");
                checkState(false);
                return;
            }

            BJCastSender.getInstance().setConfGop(2);
            BJCastSender.getInstance().setConfBitrate(1500000);
            BJCastSender.getInstance().setResolution(Resolution.RESOLUTION_720P);
            BJCastSender.getInstance().setPlayerMode(PlayMode.REALTIME);
            BJCastSender.getInstance().setFpsMode(1);
            BJCastSender.getInstance().setConfFps(30);

            LogUtils.wTag("ScreenClient", "onActivityResultremoteServiceIP =>" + CurrentDeviceConnectInfo.getIp()
                    + "remoteServicePort =>" + CurrentDeviceConnectInfo.getPort()
                    + "deviceName =>" + CurrentDeviceConnectInfo.getName());

            BJCastSender.getInstance()
                    .createCtrlSession(CurrentDeviceConnectInfo.getIp(), CurrentDeviceConnectInfo.getPort(), CurrentDeviceConnectInfo.getClientName(), mediaProjection, "");

            checkState(true);
        }
    }

    /**
     * isPlay is written only here in this class. The notification refreshes before the views, so
     * its status broadcast goes out even in the no-device case that returns early. Three layouts
     * result: no device shows only the launch button, a device while sharing shows stop, and a
     * device while idle shows start.
     */
    private void checkState(boolean isPlay) {
        /***
         *  播放或者暂停之后刷新通知栏
         */
        this.isPlay = isPlay;
        showButtonNotify();

        if (CurrentDeviceConnectInfo == null) {

            screenStatusStop.setVisibility(View.GONE);
            screenStatusStart.setVisibility(View.GONE);
            startWisdomclassroom.setVisibility(View.VISIBLE);

            screenStatusTitle.setText("没有连接设备");
            screenStatusTip.setText("请从课堂应用发起投屏");
            return;
        }

        startWisdomclassroom.setVisibility(View.GONE);
        if (isPlay == true) {

            screenStatusStop.setVisibility(View.VISIBLE);
            screenStatusStart.setVisibility(View.GONE);

            screenStatusTitle.setText("投屏到：" + CurrentDeviceConnectInfo.getName());
            screenStatusTip.setText("如要结束投屏，可以点击结束投屏按钮");

        } else {
            screenStatusStop.setVisibility(View.GONE);
            screenStatusStart.setVisibility(View.VISIBLE);

            screenStatusTitle.setText(CurrentDeviceConnectInfo.getName());
            screenStatusTip.setText("已准备好发送，可以开始投屏");

        }
    }


    /**
     * Takes the sharing state from whether the sender actually holds a session rather than from
     * isPlay, so the views resync after errors or host messages.
     */
    private void refreshViewStatus() {
        boolean isLinking = BJCastSender.getInstance().haveShareSession();

        checkState(isLinking);

    }

    /**
     * Copies the receiver's reported full-screen state into type without sending a request back,
     * then redraws the notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyFullScreenStatus(NotifyFullScreenEvent event) {
        if (event.status == NOT_FULL_SCREEN) {
            type = NOT_FULL_SCREEN;
            showButtonNotify();
        } else {
            type = FULL_SCREEN;
            showButtonNotify();
        }
    }


    /**
     * stopScreenShare already shows a short toast when a session existed; this adds a long one
     * unconditionally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopSender(StopSenderEvent event) {
        stopScreenShare();
        ToastUtils.showLong(R.string.end_toast);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDevice(RemoveDeviceEvent event) {
        stopScreenShare();
        ToastUtils.showLong(R.string.end_toast);

    }

    /**
     * Only NETWORK_FAILURE (-6) and CALL_REJECTED (-14) get a toast and a BackMainPageEvent(1) on
     * the application's bus. Every error, handled or not, ends with a redraw from the sender's
     * real session state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError(ErrorEvent event) {
        if (event.err == NETWORK_FAILURE) {
            ToastUtils.showShort(R.string.call_connect_failed);
            LantebexScreenApplication.instance.getEventBus().post(new BackMainPageEvent(1));
        } else if (event.err == CALL_REJECTED) {
            ToastUtils.showShort(R.string.call_reject);
            LantebexScreenApplication.instance.getEventBus().post(new BackMainPageEvent(1));
        }
        refreshViewStatus();
    }

    /**
     * While a session is open, exiting needs two presses within 2 seconds. Example: with firstTime
     * 0, a press at 10000 ms gives 10000 > 2000, so the hint shows and firstTime becomes 10000. A
     * press at 11500 gives 1500, not > 2000, so closeScreenShare runs. With no session, one press
     * closes at once.
     */
    @Override
    public void onBackPressed() {
        if (BJCastSender.getInstance().haveShareSession()) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                ToastUtils.showShort(R.string.quit_app);
                firstTime = secondTime;   //更新firstTime
                return;
            }
        }
        closeScreenShare();
    }


    private void startShareService(){
        startService(new Intent(MainActivity.this, MediaService.class));
    }

    /**
     * Both callbacks only log. While bound, BIND_AUTO_CREATE keeps MediaService created, and this
     * same instance must be passed to unbindService.
     */
    private ServiceConnection svcConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            LogUtils.i("onServiceConnected: componentName:" + componentName.getShortClassName());

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.i("onServiceDisconnected: componentName:" + componentName.getShortClassName());
        }
    };
    private void bindShareService(){
        bindService(new Intent(MainActivity.this, MediaService.class),
                svcConnection, BIND_AUTO_CREATE);
    }
}
