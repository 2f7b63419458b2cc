/*
 * Covers three rules. ConfHelper stores settings with their defaults and fallbacks.
 * DeviceConnectInfo is built from a URI or from an intent. BaseActivity guards against fast
 * clicks.
 */
package com.lantebex.screenshare.base;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import com.bjnet.project.sender.PlayMode;
import com.bjnet.project.sender.Resolution;
import com.bjnet.project.sender.TranType;
import com.lantebex.screenshare.R;
import com.lantebex.screenshare.model.DeviceConnectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void settingsAreStoredAndReadBackWithTheirFallbacks() {
        ConfHelper conf = ConfHelper.getInstance();
        String media = RuntimeEnvironment.getApplication().getString(R.string.media);

        // Before anything is set, the defaults are TCP, the media play mode, 1080p and 4000000
        // bits per second.
        assertEquals(TranType.TCP, conf.getTranType());
        assertEquals(media, conf.getPlayerModeString());
        assertEquals(PlayMode.MEDIA, conf.getPlayerMode());
        assertEquals(Resolution.RESOLUTION_1080P, conf.getResolution());
        assertEquals(4000000, conf.getBitrate());

        // Each setter stores a string that the matching getter maps back, for example 1280*720 to
        // 720p and 512K to 512000. This differs from getconfBr, which maps 512K to its fallback.
        conf.setTranString(TranType.UDP.getDesc());
        conf.setPlayerModeString(RuntimeEnvironment.getApplication().getString(R.string.realtime));
        conf.setResolutionString("1280*720");
        conf.setBitrateString("512K");
        assertEquals(TranType.UDP, conf.getTranType());
        assertEquals(PlayMode.REALTIME, conf.getPlayerMode());
        assertEquals(Resolution.RESOLUTION_720P, conf.getResolution());
        assertEquals(512000, conf.getBitrate());

        // Unknown strings fall back to TCP, 1080p and 4000000, but the play mode falls back to
        // NORMAL, not to the MEDIA default seen above.
        conf.setTranString("QUIC");
        conf.setPlayerModeString("fast");
        conf.setResolutionString("640*480");
        conf.setBitrateString("3M");
        assertEquals(TranType.TCP, conf.getTranType());
        assertEquals(PlayMode.NORMAL, conf.getPlayerMode());
        assertEquals(Resolution.RESOLUTION_1080P, conf.getResolution());
        assertEquals(4000000, conf.getBitrate());
    }

    @Test
    public void connectionInfoFromUriAndIntent() {
        // Server, ip and port are all needed, so without port fromUri returns null; a missing
        // client only leaves the client name null.
        DeviceConnectInfo fromUri = DeviceConnectInfo.fromUri(Uri.parse("lantebex://screenshare?server=Room&ip=127.0.0.1&port=8000"));
        assertEquals("Room", fromUri.getName());
        assertEquals("127.0.0.1", fromUri.getIp());
        assertEquals(8000, fromUri.getPort());
        assertNull(fromUri.getClientName());
        assertNull(DeviceConnectInfo.fromUri(Uri.parse("lantebex://screenshare?server=Room&ip=127.0.0.1")));

        // Here the port is a string extra, which reads back as -1, yet an object is still built;
        // removing ClientName makes fromIntent return null.
        Intent all = new Intent().putExtra("ServerName", "Room").putExtra("Ip", "127.0.0.1")
                .putExtra("Port", "8000").putExtra("ClientName", "Teacher");
        DeviceConnectInfo fromIntent = DeviceConnectInfo.fromIntent(all);
        assertEquals("Teacher", fromIntent.getClientName());
        assertEquals(-1, fromIntent.getPort());
        all.removeExtra("ClientName");
        assertNull(DeviceConnectInfo.fromIntent(all));
    }

    /**
     * The first call is accepted and records its time, and a call within 300 ms of it counts as
     * fast. After waiting past 300 ms, the next call is accepted again.
     */
    @Test
    public void fastClickWithin300MsOfTheLastAcceptedClick() throws InterruptedException {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).get();
        assertFalse(activity.isFastClick());
        assertTrue(activity.isFastClick());
        Thread.sleep(310);
        assertFalse(activity.isFastClick());
    }
}
