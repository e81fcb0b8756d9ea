/*
 * Checks the direct share helpers by reading the next activity start Robolectric recorded: SMS and
 * email go out as SENDTO intents addressed to the given number or address, a finished Activity
 * starts nothing, an unresolvable intent gives the not-installed toast, and the mini-program share
 * shows only through a failure log line.
 */
package com.quavatec.android.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavatec.android.client.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EKeyShareUtilsTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own fully created
     * MainActivity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void smsShareAddressesThePhone() {
        EKeyShareUtils.smsShare(activity, "123456", "key");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:123456", intent.getDataString());
        assertEquals("key", intent.getStringExtra("sms_body"));

        // Once finish is called the Activity is finishing, so smsShare must start nothing and the
        // started-activity queue stays empty.
        activity.finish();
        EKeyShareUtils.smsShare(activity, "123456", "key");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emailShareAddressesTheEmail() {
        EKeyShareUtils.emailShare(activity, "a@b.com", "key");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:a@b.com", intent.getDataString());
        assertEquals("key", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emailOrSmsShareWithNoAppShowsTheMessage() {
        // With checkActivities on, startActivity throws when no activity resolves the intent,
        // which is how a missing messaging or mail app is imitated here.
        shadowOf(activity.getApplication()).checkActivities(true);
        EKeyShareUtils.emailShare(activity, "a@b.com", "key");
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());

        // Clearing the toast record makes the next assertion see only the SMS toast, not the one
        // left by the email call.
        ShadowToast.reset();
        EKeyShareUtils.smsShare(activity, "123456", "key");
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void miniProgramShareReachesTheSdk() {
        EKeyShareUtils.miniProgramShare();
        // Without WeChat the SDK refuses the request, after the cover image has been decoded.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }
}
