/*
 * Drives each kind of peer once, in a fixed order, and then prints what the peers recorded. It
 * lists every TypeManager activation with its signature and arguments, then every Runtime call
 * with its method name and arguments. Nothing is asserted, so the output has to be read by eye.
 */
package dranetia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;

import com.bjnet.project.media.egl.MediaEncoder;
import com.bjnet.project.sender.BJCastRender;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import mono.android.Runtime;
import mono.android.TypeManager;
import mono.com.bjnet.project.media.egl.MediaEncoder_MediaEncoderListenerImplementor;
import mono.com.bjnet.project.sender.BJCastSenderListenerImplementor;
import mono.com.core.HttpDnsListenerImplementor;
import mono.com.huawei.hms.ml.camera.CameraManager_CameraSizeListenerImplementor;
import mono.com.huawei.hms.ml.camera.CameraManager_CameraStatusListenerImplementor;
import mono.com.xs.impl.ResultListenerImplementor;
import mono.com.xs.impl.UploadLogListenerImplementor;
import valvito.VoiceEvaluationEngine;

/**
 * The example (README): the host's part under Robolectric, with the Mono runtime stand-in behind the peers. It
 * launches the status screen, sends the broadcasts and a handler message, calls each listener as its SDK would,
 * then prints the stand-in's record.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs the whole create-start-resume lifecycle, so the status activity's managed
        // onCreate is called here.
        Robolectric.buildActivity(ScreenSharedStatusActivity.class).setup();
        app.sendBroadcast(new Intent("com.lantebex.wisdomclassroom.ScreenShare.ACTION").putExtra("MSGTYPE", "STATUS").putExtra("STATUS", "STARTED"));
        app.sendBroadcast(new Intent(app, ScreenShareNotificationBroadcastReceiver.class));
        // Constructing the handler and the context activates both before the message with what 1
        // is queued.
        new ScreenShareContext_BackgroundMsgHandler(Looper.getMainLooper(), new ScreenShareContext()).sendEmptyMessage(1);
        // Robolectric's main looper holds the two broadcasts and the message until it is idled, so
        // without this the receivers and handleMessage would not appear in the record.
        shadowOf(Looper.getMainLooper()).idle();

        BJCastRender render = new BJCastRender("id-1", "Room 301", "127.0.0.1", 8000, false);
        BJCastSenderListenerImplementor sender = new BJCastSenderListenerImplementor();
        sender.onDiscoverRender(render);
        sender.onNotifyFullScreenStatus(1);
        // The activity is only built, not created, because it just serves as the constructor
        // argument.
        new ScreenShareServiceInSide(Robolectric.buildActivity(ScreenSharedStatusActivity.class).get()).onLostRender(render);
        MediaEncoder encoder = new MediaEncoder();
        new MediaEncoder_MediaEncoderListenerImplementor().onPrepared(encoder);
        VoiceEvaluationEngine engine = new VoiceEvaluationEngine();
        engine.onBegin();
        engine.onResult(new JSONObject());
        new ResultListenerImplementor().onEnd(0, "ok");
        new UploadLogListenerImplementor().uploadLogCallback(200, "uploaded");
        new HttpDnsListenerImplementor().httpDNSDataSuccess("{}");
        new CameraManager_CameraSizeListenerImplementor().postPreviewSize(new Point(1280, 720));
        new CameraManager_CameraStatusListenerImplementor().onOpened();

        // Peers are listed first in activation order, then calls in the order they were forwarded;
        // deepToString prints array arguments by content.
        for (TypeManager.Peer peer : TypeManager.peers) {
            System.out.println("activated: " + peer.managedType + " (" + peer.signature + ") " + Arrays.deepToString(peer.args));
        }
        for (Runtime.Call call : Runtime.calls) {
            System.out.println("called: " + call.managedType + " " + call.method + " " + Arrays.deepToString(call.args));
        }
    }
}
