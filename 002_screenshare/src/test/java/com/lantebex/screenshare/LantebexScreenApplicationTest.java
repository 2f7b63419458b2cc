/*
 * Checks what starting the application sets up, and how getconfBr turns bitrate names into bits
 * per second.
 */
package com.lantebex.screenshare;

import static org.junit.Assert.*;

import android.app.NotificationManager;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LantebexScreenApplicationTest {

    @Test
    public void appStartSetsUpUtilsLoggingEventBusAndServiceChannel() {
        // Robolectric creates the manifest's application class before the test, so the cast holds
        // and start-up has already run.
        LantebexScreenApplication app = (LantebexScreenApplication) RuntimeEnvironment.getApplication();

        assertSame(app, LantebexScreenApplication.instance);
        assertSame(app, LantebexScreenApplication.getContext());
        assertSame(app, Utils.getApp());
        assertEquals("BJ_DEBUG", LogUtils.getConfig().getGlobalTag());
        assertSame(EventBus.getDefault(), app.getEventBus());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification channel must exist under the service channel id, since MediaService uses
        // it on Android O and later.
        assertNotNull(manager.getNotificationChannel(LantebexScreenApplication.NOTIFICATION_CHANNEL_ID_SERVICE));
    }

    @Test
    public void bitrateNamesMapToBitsPerSecond() {
        assertEquals(2000000, LantebexScreenApplication.getconfBr("2M"));
        assertEquals(1000000, LantebexScreenApplication.getconfBr("1M"));
        assertEquals(4000000, LantebexScreenApplication.getconfBr("4M"));
        // A name outside the three known ones falls back to 4000000, the same as 4M, while null
        // throws instead of falling back.
        assertEquals(4000000, LantebexScreenApplication.getconfBr("512K"));
        assertThrows(NullPointerException.class, () -> LantebexScreenApplication.getconfBr(null));
    }
}
