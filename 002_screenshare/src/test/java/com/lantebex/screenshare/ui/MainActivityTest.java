/*
 * Runs MainActivity in Robolectric from launch through screen sharing to exit. It checks the texts
 * and buttons shown, status broadcasts to the classroom app, the notification under id 4661,
 * toasts, the media-projection consent flow, the sender singleton's session, and the start, bind
 * and stop of MediaService. setUp routes the binding to a real MediaService, so sender callbacks
 * raised on its listener reach the activity through the EventBus. Each test opens its activity
 * through start, and tearDown destroys that controller's activity if it is still alive. sharing is
 * the common path into an active session: launch with a device, press start, grant consent.
 */
package com.lantebex.screenshare.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bjnet.project.sender.BJCastRender;
import com.bjnet.project.sender.BJCastSender;
import com.bjnet.project.sender.BJCastSenderListener;
import com.blankj.utilcode.util.ToastUtils;
import com.lantebex.screenshare.R;
import com.lantebex.screenshare.event.BackMainPageEvent;
import com.lantebex.screenshare.service.MediaService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Action of the broadcasts exchanged with the classroom app: the activity sends status on it
     * and receives START and STOP on it.
     */
    static final String ACTION = "com.lantebex.wisdomclassroom.ScreenShare.ACTION";
    /**
     * The encoded space makes the server name decode to Room 301.
     */
    static final String DEVICE_URI = "lantebex://screenshare?server=Room%20301&ip=127.0.0.1&port=8000&client=Teacher";

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private final List<Object> posted = new ArrayList<>();

    @Before
    public void setUp() {
        // BJCastSender is a singleton that outlives each test, so any session left by an earlier
        // test is closed first.
        BJCastSender.getInstance().destroyCtrlSession();
        // With the overlay permission granted, launch starts and binds MediaService instead of
        // showing the permission dialog.
        ShadowSettings.setCanDrawOverlays(true);
        // What the system does on bindService: it creates MediaService and hands its binder on.
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        // A test may already have destroyed its activity, so only a live one is torn down here.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Only the test that registers this subscriber needs unregistering, and the default bus
        // outlives the test.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onBackMainPage(BackMainPageEvent event) {
        posted.add(event);
    }

    private MainActivity start(Intent intent) {
        // setup runs create, start, post-create and resume, so the activity is visible and has
        // handled its launch intent.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private MainActivity startWithDevice() {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(DEVICE_URI)));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static View notificationView(Context context) {
        // Reads the activity's own notification, id 4661, not the service's foreground one with id
        // 4662. Its RemoteViews are inflated into a throwaway FrameLayout so their views can be
        // searched and clicked.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(4661);
        return notification.contentView.apply(context, new FrameLayout(context));
    }

    /** utilcode shows its toast over other apps (the app holds that permission) as a window. */
    private String toast() {
        // The newest window is the latest toast; a window without a message view yields null.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        TextView message = views.get(views.size() - 1).findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** The system's consent screen: a result that holds a media projection. */
    private static Intent consent() {
        // The Binder's local interface is a proxy IMediaProjection: asBinder returns the binder,
        // and every other method returns false, 0 or null according to its return type. That is
        // enough for the activity to obtain a MediaProjection from the extra under the key the
        // system uses.
        Binder binder = new Binder();
        binder.attachInterface((IInterface) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (self, method, args) -> method.getName().equals("asBinder") ? binder
                        : method.getReturnType() == boolean.class ? Boolean.FALSE
                        : method.getReturnType() == int.class ? 0 : null), IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        return new Intent().putExtras(extras);
    }

    private MainActivity sharing() {
        MainActivity activity = startWithDevice();
        // Pressing start requests screen capture through startActivityForResult; answering
        // RESULT_OK with the consent extras opens the session.
        activity.findViewById(R.id.screen_status_start).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, consent());
        return activity;
    }

    @Test
    public void launchWithoutConnectionInfoShowsNoDeviceAndAsksTheClassroomApp() {
        // An explicit intent with no connection extras gives the no-device state: the
        // classroom-app button is shown and neither start nor stop is. A QUERY broadcast asks the
        // classroom app for a device, and the notification shows the ready text.
        MainActivity activity = start(new Intent(app, MainActivity.class));

        assertEquals("没有连接设备", text(activity, R.id.screen_status_title));
        assertEquals("请从课堂应用发起投屏", text(activity, R.id.screen_status_tip));
        assertTrue(shown(activity, R.id.start_wisdomclassroom));
        assertFalse(shown(activity, R.id.screen_status_start));
        assertFalse(shown(activity, R.id.screen_status_stop));
        assertEquals("QUERY", lastBroadcast().getStringExtra("MSGTYPE"));
        assertEquals("云帆智慧投屏（就绪）", ((TextView) notificationView(app).findViewById(R.id.tv_notif)).getText().toString());
    }

    @Test
    public void launchWithConnectionInfoShowsTheDeviceReady() {
        MainActivity fromUri = startWithDevice();
        assertEquals("Room 301", text(fromUri, R.id.screen_status_title));
        assertEquals("已准备好发送，可以开始投屏", text(fromUri, R.id.screen_status_tip));
        assertTrue(shown(fromUri, R.id.screen_status_start));
        assertFalse(shown(fromUri, R.id.start_wisdomclassroom));
        // A ready device is announced to the classroom app with STATUS STOPED.
        assertEquals("STOPED", lastBroadcast().getStringExtra("STATUS"));
        controller.pause().stop().destroy();

        // The same state is reached from extras, here with Port as an int; in RulesTest a string
        // Port reads as -1.
        MainActivity fromExtras = start(new Intent(app, MainActivity.class).putExtra("ServerName", "Room 302")
                .putExtra("Ip", "127.0.0.1").putExtra("Port", 8000).putExtra("ClientName", "Teacher"));
        assertEquals("Room 302", text(fromExtras, R.id.screen_status_title));
    }

    @Test
    public void startAndStopBroadcastsFromTheClassroomApp() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        // A START broadcast with connection extras switches the open screen to that device. A
        // START without them returns it to the no-device state, and STOP finishes the activity.
        app.sendBroadcast(new Intent(ACTION).putExtra("MSGTYPE", "START").putExtra("ServerName", "Room 303")
                .putExtra("Ip", "127.0.0.1").putExtra("Port", 8000).putExtra("ClientName", "Teacher"));
        idle();
        assertEquals("Room 303", text(activity, R.id.screen_status_title));

        app.sendBroadcast(new Intent(ACTION).putExtra("MSGTYPE", "START"));
        idle();
        assertEquals("没有连接设备", text(activity, R.id.screen_status_title));

        app.sendBroadcast(new Intent(ACTION).putExtra("MSGTYPE", "STOP"));
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startSharingOnConsentOpensTheSession() {
        MainActivity activity = sharing();

        BJCastSender sender = BJCastSender.getInstance();
        // After consent the singleton holds a session with the device's ip, port and client name
        // and the projection; the screen and the notification both show the target, and STARTED is
        // broadcast.
        assertTrue(sender.haveShareSession());
        assertEquals("127.0.0.1", sender.getIp());
        assertEquals(8000, sender.getPort());
        assertEquals("Teacher", sender.getClientName());
        assertNotNull(sender.getProjection());
        assertEquals("投屏到：Room 301", text(activity, R.id.screen_status_title));
        assertTrue(shown(activity, R.id.screen_status_stop));
        assertFalse(shown(activity, R.id.screen_status_start));
        assertEquals("投屏到：Room 301", ((TextView) notificationView(app).findViewById(R.id.tv_notif)).getText().toString());
        assertEquals("STARTED", lastBroadcast().getStringExtra("STATUS"));
    }

    @Test
    public void startSharingWithoutConsentGoesBackToReady() {
        MainActivity activity = startWithDevice();
        activity.findViewById(R.id.screen_status_start).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Cancelling consent opens no session and leaves the ready state with the start button
        // shown.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        assertFalse(BJCastSender.getInstance().haveShareSession());
        assertTrue(shown(activity, R.id.screen_status_start));
        assertEquals("已准备好发送，可以开始投屏", text(activity, R.id.screen_status_tip));
    }

    @Test
    public void stopSharingEndsTheSessionAndCloses() {
        MainActivity activity = sharing();
        // Stopping ends the session, shows the end toast, stops and unbinds MediaService and
        // finishes the activity.
        activity.findViewById(R.id.screen_status_stop).performClick();

        assertFalse(BJCastSender.getInstance().haveShareSession());
        assertEquals(app.getString(R.string.end_toast), toast());
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(activity.isFinishing());
    }

    /** What the play button's PendingIntent holds on a device (Robolectric keeps the one Intent object both share). */
    private void play() {
        app.sendBroadcast(new Intent(MainActivity.ACTION_BUTTON).putExtra(MainActivity.INTENT_BUTTONID_TAG, MainActivity.BUTTON_PALY_ID));
        idle();
    }

    @Test
    public void notificationButtonsSwitchFullScreenAndExit() {
        MainActivity activity = sharing();
        // Successive play presses alternate between the full-screen request and the exit request.
        play();
        assertEquals(MainActivity.FULL_SCREEN_REQUEST, BJCastSender.getInstance().getSessionMode());
        play();
        assertEquals(MainActivity.EXIT_FULL_SCREEN_REQUEST, BJCastSender.getInstance().getSessionMode());

        // The exit button in the notification view finishes the activity once its broadcast is
        // delivered.
        notificationView(app).findViewById(R.id.btn_notif_exit).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhileSharingAsksTwiceOtherwiseClosesAtOnce() {
        MainActivity activity = sharing();
        // While sharing, the first back press only shows the quit toast and the second one
        // finishes; without a session a single back finishes at once.
        activity.onBackPressed();
        assertEquals(app.getString(R.string.quit_app), toast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        MainActivity idle = startWithDevice();
        idle.onBackPressed();
        assertTrue(idle.isFinishing());
    }

    @Test
    public void senderEventsReachTheScreenThroughMediaService() {
        MainActivity activity = sharing();
        // Registered only now, so events from the launch are not counted.
        EventBus.getDefault().register(this);

        BJCastSenderListener listener = BJCastSender.getInstance().getListener();
        // A full-screen status from the SDK updates the activity's state, so the next play press
        // requests leaving full screen rather than entering it.
        listener.onNotifyFullScreenStatus(MainActivity.FULL_SCREEN);
        idle();
        play();
        assertEquals(MainActivity.EXIT_FULL_SCREEN_REQUEST, BJCastSender.getInstance().getSessionMode());

        // Each failure code shows its own toast; by the third failure the subscriber has counted
        // two BackMainPageEvents.
        listener.onCreateCtrlSessionFailed(MainActivity.NETWORK_FAILURE);
        idle();
        assertEquals(app.getString(R.string.call_connect_failed), toast());
        listener.onCreateCtrlSessionFailed(MainActivity.CALL_REJECTED);
        idle();
        assertEquals(app.getString(R.string.call_reject), toast());
        listener.onCreateCtrlSessionFailed(MainActivity.AUTH_FAILED);
        idle();
        assertEquals(2, posted.size());

        // Losing the render ends the session, shows the end toast and returns to the ready screen
        // with the start button.
        listener.onLostRender(new BJCastRender("id-1", "Room 301", "127.0.0.1", 8000, false));
        idle();
        assertFalse(BJCastSender.getInstance().haveShareSession());
        assertEquals(app.getString(R.string.end_toast), toast());
        assertTrue(shown(activity, R.id.screen_status_start));

        // A session is reopened directly so that onCaptureStop has one to end. The earlier toast
        // is cancelled so that the end toast checked next comes from this stop.
        BJCastSender.getInstance().createCtrlSession("127.0.0.1", 8000, "Teacher", null, "");
        ToastUtils.cancel();
        listener.onCaptureStop();
        idle();
        assertFalse(BJCastSender.getInstance().haveShareSession());
        assertEquals(app.getString(R.string.end_toast), toast());
    }

    @Test
    public void overlayPermissionDialogOrService() {
        MainActivity allowed = startWithDevice();
        // With the permission granted, launch starts and binds MediaService and shows no dialog.
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().stop().destroy();

        // Without the permission a dialog appears. Its confirm button opens the overlay-permission
        // settings and dismisses the dialog; its quit button leads to MediaService stopping and
        // the activity finishing.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity yes = startWithDevice();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.float_yes).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(yes).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        controller.pause().stop().destroy();

        MainActivity no = startWithDevice();
        ShadowDialog.getLatestDialog().findViewById(R.id.float_no).performClick();
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(no.isFinishing());
    }
}
