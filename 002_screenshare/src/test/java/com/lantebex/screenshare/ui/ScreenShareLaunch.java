/*
 * Boots MainActivity under Robolectric, with a plain launch intent or a VIEW intent that carries
 * the -Duri value, and prints text read back from the running app. The text, shown and
 * notificationView helpers are shared with MainActivityTest, so they look up views the same way
 * the tests do.
 */
package com.lantebex.screenshare.ui;

import static com.lantebex.screenshare.ui.MainActivityTest.notificationView;
import static com.lantebex.screenshare.ui.MainActivityTest.shown;
import static com.lantebex.screenshare.ui.MainActivityTest.text;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lantebex.screenshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, with Robolectric as its Android: starts LantebexScreenApplication and MainActivity, with the
 * connection URI given as -Duri=..., and prints what the screen and the notification show (README).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareLaunch {

    @Test
    public void launch() {
        // An unset or empty uri property falls back to an ACTION_MAIN intent with no data.
        String uri = System.getProperty("uri", "");
        Intent intent = uri.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before they are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        System.out.println("title: " + text(activity, R.id.screen_status_title));
        System.out.println("tip: " + text(activity, R.id.screen_status_tip));
        // Hidden buttons are skipped, so only the actions that the current state offers are
        // printed.
        for (int id : new int[]{R.id.screen_status_start, R.id.screen_status_stop, R.id.start_wisdomclassroom}) {
            if (shown(activity, id)) {
                System.out.println("button: " + text(activity, id));
            }
        }
        // getLatestDialog gives null when no dialog was created and may give one already
        // dismissed, hence both checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + ((TextView) dialog.findViewById(R.id.float_message)).getText());
        }
        // The notification view is looked up from the application rather than the activity.
        System.out.println("notification: " + ((TextView) notificationView(RuntimeEnvironment.getApplication())
                .findViewById(R.id.tv_notif)).getText());
    }
}
