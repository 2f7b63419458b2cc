/*
 * Checks each Java peer against two shared records: TypeManager.peers, which gets an entry when a
 * constructor activates its managed type, and Runtime.calls, which gets an entry when an override
 * forwards a callback. assertActivated looks only at the newest peer. assertCall indexes calls
 * from zero, which works because clearRecord empties both lists before each test. Broadcasts and
 * handler messages reach the peers only after idle drains the main looper. Expected managed names
 * are built from the screen-share namespace plus the assembly suffix in APP.
 */
package dranetia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.Message;

import com.bjnet.project.media.egl.MediaEncoder;
import com.bjnet.project.sender.BJCastRender;
import com.bjnet.project.sender.BJCastSenderListener;
import com.xs.impl.ResultListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import mono.android.Runtime;
import mono.android.TypeManager;
import mono.com.bjnet.project.media.egl.MediaEncoder_MediaEncoderListenerImplementor;
import mono.com.bjnet.project.sender.BJCastSenderListenerImplementor;
import mono.com.core.HttpDnsListenerImplementor;
import mono.com.huawei.hms.ml.camera.CameraManager_CameraSizeListenerImplementor;
import mono.com.huawei.hms.ml.camera.CameraManager_CameraStatusListenerImplementor;
import mono.com.xs.impl.ResultListenerImplementor;
import mono.com.xs.impl.UploadLogListenerImplementor;
import valvito.VoiceEvalRequestItemWrap_VoiceAudioInfoAndroid;
import valvito.VoiceEvaluationEngine;

@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
    /**
     * Assembly part of every app-owned managed type name, appended after the type.
     */
    static final String APP = ", Lantebex.Mobile.WisdomClassroom.Android";
    static final String SCREEN_SHARE = "Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.";
    static final String ACTION = "com.lantebex.wisdomclassroom.ScreenShare.ACTION";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both records are static and shared by every test, so they are cleared here; otherwise call
     * indices would carry over from an earlier test.
     */
    @Before
    public void clearRecord() {
        Runtime.calls.clear();
        TypeManager.peers.clear();
    }

    /**
     * Compares the call at the given position, checking the forwarding instance by identity and
     * the arguments element by element, so a callback without arguments must have recorded an
     * empty array.
     */
    private static void assertCall(int index, String managedType, Object instance, String method, Object... args) {
        Runtime.Call call = Runtime.calls.get(index);
        assertEquals(managedType, call.managedType);
        assertSame(instance, call.instance);
        assertEquals(method, call.method);
        assertArrayEquals(args, call.args);
    }

    /**
     * Only the most recent activation is examined, so this must run right after the constructor
     * under test, before any other peer is built.
     */
    private static void assertActivated(Object instance, String managedType, String signature, Object... args) {
        TypeManager.Peer peer = TypeManager.peers.get(TypeManager.peers.size() - 1);
        assertSame(instance, peer.instance);
        assertEquals(managedType, peer.managedType);
        assertEquals(signature, peer.signature);
        assertArrayEquals(args, peer.args);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent that the receiver's managed onReceive got, with a context. */
    private Intent received(String receiver) {
        // Idles first because the broadcast is delivered through the main looper; index 0 is the
        // receiver's call since the record was cleared before the test.
        idle();
        Runtime.Call call = Runtime.calls.get(0);
        assertEquals(SCREEN_SHARE + receiver + APP, call.managedType);
        assertEquals("onReceive", call.method);
        assertTrue(call.args[0] instanceof Context);
        return (Intent) call.args[1];
    }

    @Test
    public void hostMessageReceiverForwardsBroadcastsOnTheAction() {
        // An implicit broadcast on the action reaches the host message receiver, and the MSGTYPE
        // extra shows the same intent was passed on.
        app.sendBroadcast(new Intent(ACTION).putExtra("MSGTYPE", "QUERY"));
        assertEquals("QUERY", received("ScreenShareHostMessageReceiver").getStringExtra("MSGTYPE"));
    }

    @Test
    public void notificationReceiverForwardsItsBroadcast() {
        // An explicit broadcast naming the receiver class; the int extra 3 checks that the intent
        // arrives intact.
        app.sendBroadcast(new Intent(app, ScreenShareNotificationBroadcastReceiver.class).putExtra("id", 3));
        assertEquals(3, received("ScreenShareNotificationBroadcastReceiver").getIntExtra("id", 0));
    }

    @Test
    public void statusActivityLaunchesThroughTheManagedOnCreate() {
        ScreenSharedStatusActivity activity = Robolectric.buildActivity(ScreenSharedStatusActivity.class).setup().get();
        // Launch records onCreate with a null bundle, and the no-argument constructor records the
        // empty signature.
        assertCall(0, SCREEN_SHARE + "ScreenSharedStatusActivity" + APP, activity, "onCreate", (Object) null);
        assertActivated(activity, SCREEN_SHARE + "ScreenSharedStatusActivity" + APP, "");

        // The int constructor records the signature System.Int32, mscorlib and the same value as
        // its only argument.
        ScreenSharedStatusActivity withLayout = new ScreenSharedStatusActivity(0x7f0b001c);
        assertActivated(withLayout, SCREEN_SHARE + "ScreenSharedStatusActivity" + APP, "System.Int32, mscorlib", 0x7f0b001c);
    }

    @Test
    public void backgroundHandlerForwardsMessagesAndActivatesEachConstructor() {
        // The nested managed type is named with a plus sign between the outer and inner class.
        String handler = SCREEN_SHARE + "ScreenShareContext+BackgroundMsgHandler" + APP;
        Looper looper = Looper.getMainLooper();
        ScreenShareContext_BackgroundMsgHandler plain = new ScreenShareContext_BackgroundMsgHandler();
        assertActivated(plain, handler, "");
        ScreenShareContext_BackgroundMsgHandler withLooper = new ScreenShareContext_BackgroundMsgHandler(looper);
        assertActivated(withLooper, handler, "Android.OS.Looper, Mono.Android", looper);
        ScreenShareContext context = new ScreenShareContext();
        assertActivated(context, SCREEN_SHARE + "ScreenShareContext" + APP, "");
        ScreenShareContext_BackgroundMsgHandler withContext = new ScreenShareContext_BackgroundMsgHandler(looper, context);
        // With two parameters the signature joins the two type names with a colon, and the
        // arguments keep constructor order.
        assertActivated(withContext, handler, "Android.OS.Looper, Mono.Android:" + SCREEN_SHARE + "ScreenShareContext" + APP, looper, context);

        // Message.obtain ties what 7 to withLooper, so handleMessage runs on that handler and
        // receives the same Message object.
        Message message = Message.obtain(withLooper, 7);
        withLooper.sendMessage(message);
        idle();
        assertCall(0, handler, withLooper, "handleMessage", message);
    }

    /** The five sender events, as the sender SDK calls them. */
    private static void senderEvents(BJCastSenderListener listener, String managedType) {
        BJCastRender render = new BJCastRender("id-1", "Room 301", "127.0.0.1", 8000, false);
        listener.onCaptureStop();
        listener.onCreateCtrlSessionFailed(-6);
        listener.onDiscoverRender(render);
        listener.onLostRender(render);
        listener.onNotifyFullScreenStatus(1);
        assertCall(0, managedType, listener, "onCaptureStop");
        assertCall(1, managedType, listener, "onCreateCtrlSessionFailed", -6);
        assertCall(2, managedType, listener, "onDiscoverRender", render);
        assertCall(3, managedType, listener, "onLostRender", render);
        assertCall(4, managedType, listener, "onNotifyFullScreenStatus", 1);
    }

    @Test
    public void serviceInSideForwardsTheSenderEvents() {
        // The activity is built but not created; the service only needs it as its constructor
        // argument.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ScreenShareServiceInSide service = new ScreenShareServiceInSide(activity);
        assertActivated(service, SCREEN_SHARE + "ScreenShareServiceInSide" + APP, "Android.App.Activity, Mono.Android", activity);
        senderEvents(service, SCREEN_SHARE + "ScreenShareServiceInSide" + APP);
    }

    /** The eleven speech-result callbacks, as the speech SDK calls them. */
    private static void resultCallbacks(ResultListener listener, String managedType) {
        byte[] buffer = {1, 2, 3};
        JSONObject result = new JSONObject();
        listener.onBackVadTimeOut();
        listener.onBegin();
        listener.onEnd(0, "ok");
        listener.onFrontVadTimeOut();
        listener.onPlayCompeleted();
        listener.onReady();
        listener.onRecordLengthOut();
        listener.onRecordStop();
        listener.onRecordingBuffer(buffer, 3);
        listener.onResult(result);
        listener.onUpdateVolume(42);
        String[] methods = {"onBackVadTimeOut", "onBegin", "onEnd", "onFrontVadTimeOut", "onPlayCompeleted", "onReady",
                "onRecordLengthOut", "onRecordStop", "onRecordingBuffer", "onResult", "onUpdateVolume"};
        Object[][] args = {{}, {}, {0, "ok"}, {}, {}, {}, {}, {}, {buffer, 3}, {result}, {42}};
        for (int i = 0; i < methods.length; i++) {
            assertCall(i, managedType, listener, methods[i], args[i]);
        }
    }

    @Test
    public void voiceEvaluationEngineForwardsTheSpeechResults() {
        resultCallbacks(new VoiceEvaluationEngine(), "Lantebex.Mobile.WisdomClassroom.Droid.Services.Evaluation.VoiceEvaluationEngine" + APP);
        // Clearing resets the index, so the second listener's eleven calls are read from 0 again.
        Runtime.calls.clear();
        resultCallbacks(new ResultListenerImplementor(), "Com.XS.Impl.IResultListenerImplementor, Ssound.Android");
    }

    @Test
    public void uploadLogAndHttpDnsListenersForward() {
        // Calls from different listener instances share one record, so indices 0 to 2 run across
        // both objects.
        UploadLogListenerImplementor upload = new UploadLogListenerImplementor();
        upload.uploadLogCallback(200, "uploaded");
        HttpDnsListenerImplementor dns = new HttpDnsListenerImplementor();
        dns.httpDNSDataFail();
        dns.httpDNSDataSuccess("{}");
        assertCall(0, "Com.XS.Impl.IUploadLogListenerImplementor, Ssound.Android", upload, "uploadLogCallback", 200, "uploaded");
        assertCall(1, "Com.Core.IHttpDnsListenerImplementor, Ssound.Android", dns, "httpDNSDataFail");
        assertCall(2, "Com.Core.IHttpDnsListenerImplementor, Ssound.Android", dns, "httpDNSDataSuccess", "{}");
    }

    @Test
    public void senderAndEncoderListenersForward() {
        senderEvents(new BJCastSenderListenerImplementor(), "Com.Bjnet.Project.Sender.IBJCastSenderListenerImplementor, BjCastSenderBinding.Android");
        // Cleared so that the encoder calls start at index 0.
        Runtime.calls.clear();
        MediaEncoder_MediaEncoderListenerImplementor listener = new MediaEncoder_MediaEncoderListenerImplementor();
        MediaEncoder encoder = new MediaEncoder();
        listener.onPrepared(encoder);
        listener.onStopped(encoder);
        String type = "Com.Bjnet.Project.Media.Egl.MediaEncoder+IMediaEncoderListenerImplementor, BjCastSenderBinding.Android";
        assertCall(0, type, listener, "onPrepared", encoder);
        assertCall(1, type, listener, "onStopped", encoder);
    }

    @Test
    public void cameraListenersForward() {
        CameraManager_CameraSizeListenerImplementor size = new CameraManager_CameraSizeListenerImplementor();
        Point point = new Point(1280, 720);
        size.postPreviewSize(point);
        CameraManager_CameraStatusListenerImplementor status = new CameraManager_CameraStatusListenerImplementor();
        status.onOpened();
        status.onFailed();
        status.onClosed();
        // The size listener's type name differs from the status listener's only in the word
        // Status, so replace derives it.
        String camera = "Huawei.Hms.ML.Camera.CameraManager+ICameraStatusListenerImplementor, Xamarin.Android.Huawei.Hms.ML.Camera";
        assertCall(0, camera.replace("Status", "Size"), size, "postPreviewSize", point);
        assertCall(1, camera, status, "onOpened");
        assertCall(2, camera, status, "onFailed");
        assertCall(3, camera, status, "onClosed");
    }

    @Test
    public void peerActivatesAndKeepsReferencesUntilCleared() throws Exception {
        VoiceEvalRequestItemWrap_VoiceAudioInfoAndroid info = new VoiceEvalRequestItemWrap_VoiceAudioInfoAndroid();
        assertActivated(info, "Lantebex.Mobile.WisdomClassroom.Droid.Services.Evaluation.VoiceEvalRequestItemWrap+VoiceAudioInfoAndroid" + APP, "");

        // refList is private, so it is read by reflection.
        Field refList = info.getClass().getDeclaredField("refList");
        refList.setAccessible(true);
        // Clearing before any add finds the list null and does nothing. After one add the list
        // holds exactly that object. Clearing then empties the list without dropping it, so it
        // equals an empty list rather than null.
        info.monodroidClearReferences();
        Object kept = new Object();
        info.monodroidAddReference(kept);
        assertEquals(List.of(kept), refList.get(info));
        info.monodroidClearReferences();
        assertEquals(List.of(), refList.get(info));
    }
}
