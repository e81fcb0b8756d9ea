/*
 * Drives ShareUtils through the picker and through share(activity, id, content), reading
 * Robolectric's record of started activities and toasts: 1 to 3 are WeChat, SMS and email, 4 to 7
 * send text pinned to one installed app each, 8 builds a chooser over every text/plain SEND
 * activity, and 0 or 9 do nothing. Packages and activities are added to the shadow package manager
 * per test.
 */
package com.quavatec.android.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Parcelable;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.MainActivity;
import com.quavatec.android.client.R;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Removes and returns the oldest start not yet read, or null when none is left, so each call
     * consumes one intent.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Registers a PackageInfo with one signature in the shadow package manager, so lookups of that
     * package name succeed afterwards.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature("00")};
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * RecyclerView creates its child rows only during layout, so the picker content is measured
     * and laid out by hand, 1000 by 1000, before any test reads rows with getChildAt.
     */
    private PopupWindow showPicker(String content) {
        ShareUtils.showChooseWindow(activity, activity.findViewById(R.id.btn_share), R.string.words_share_to, content);
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        window.getContentView().measure(0, 0);
        window.getContentView().layout(0, 0, 1000, 1000);
        return window;
    }

    @Test
    public void pickerShowsFourItemsAndTappingOneShares() {
        // A second activity opens its own picker and is then destroyed with that picker still
        // open; the picker shown next from the main activity must still fill, show and respond
        // normally.
        ActivityController<MainActivity> earlier = Robolectric.buildActivity(MainActivity.class).setup();
        ShareUtils.showChooseWindow(earlier.get(), earlier.get().findViewById(R.id.btn_share), R.string.words_share, "earlier");
        earlier.pause().stop().destroy(); // leaving its picker open
        PopupWindow window = showPicker("hello");
        RecyclerView grid = window.getContentView().findViewById(R.id.recycler_grid_view);
        // Rows must read WeChat, SMS, Email and More in this order, the last being ShareItem's
        // default entry, and each needs a top icon, index 1 of the start, top, end, bottom array.
        String[] labels = {"WeChat", "SMS", "Email", "More"};
        for (int i = 0; i < labels.length; i++) {
            TextView item = (TextView) grid.getChildAt(i);
            assertEquals(labels[i], item.getText().toString());
            assertNotNull(item.getCompoundDrawablesRelative()[1]);
        }
        // Tapping the SMS row closes the picker and shares with no phone number, so the data is
        // the bare 'smsto:' with the content as sms_body.
        grid.getChildAt(1).performClick();
        assertFalse(window.isShowing());
        Intent intent = started();
        assertEquals("smsto:", intent.getDataString());
        assertEquals("hello", intent.getStringExtra("sms_body"));
    }

    @Test
    public void pickerCancelClosesItAndAFinishingActivityGetsNone() {
        PopupWindow window = showPicker("hello");
        window.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(window.isShowing());

        // After finish, showChooseWindow must not put a window on screen, so whichever popup is
        // latest must not be showing.
        activity.finish();
        ShareUtils.showChooseWindow(activity, activity.findViewById(R.id.btn_share), R.string.words_share_to, "hello");
        assertFalse(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void weChatShareNeedsWeChat() {
        // With no WeChat package installed, id 1 only shows the not-installed toast.
        ShareUtils.share(activity, 1, "hello");
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        install("com.tencent.mm");
        // After com.tencent.mm is installed no toast appears; what is then sent to WeChat is not
        // checked here.
        ShareUtils.share(activity, 1, "hello");
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void smsAndEmailShares() {
        ShareUtils.share(activity, 2, "hello");
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("hello", sms.getStringExtra("sms_body"));

        // Email goes through a chooser titled 'Choose an email app', whose EXTRA_INTENT holds the
        // SENDTO intent to bare 'mailto:' with the content as EXTRA_TEXT.
        ShareUtils.share(activity, 3, "hello");
        Intent chooser = started();
        assertEquals("Choose an email app", chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("hello", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void smsShareWithNoMessagingAppShowsTheMessage() {
        // Makes the SMS intent unresolvable, so starting it fails and share must show the toast
        // instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        ShareUtils.share(activity, 2, "hello");
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appSharesArePinnedToTheInstalledApp() {
        // Ids 4 to 7 map in order onto these packages by index id - 4, so id 6 installs and
        // expects jp.naver.line.android; each intent must be SEND with its package set to that
        // app.
        String[] packages = {"com.facebook.orca", "com.whatsapp", "jp.naver.line.android", "com.kakao.talk"};
        for (int id = 4; id <= 7; id++) {
            install(packages[id - 4]);
            ShareUtils.share(activity, id, "hello");
            Intent intent = started();
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            assertEquals(packages[id - 4], intent.getPackage());
            assertEquals("hello", intent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void appSharesWithoutTheAppShowTheMessage() {
        // With nothing installed each id must toast and start nothing; the reset before each id
        // keeps the assertion to that id's own toast.
        for (int id = 4; id <= 7; id++) {
            ShadowToast.reset();
            ShareUtils.share(activity, id, "hello");
            assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
            assertNull(started());
        }
    }

    @Test
    public void systemShareTargetsEachTextActivity() throws Exception {
        // With no text/plain SEND activity registered yet, id 8 starts nothing at all.
        ShareUtils.share(activity, 8, "hello");
        assertNull(started());

        // Two activities handle SEND text/plain; one must become the chooser's main intent and the
        // other its first initial intent, compared as a set since the test leaves the order open.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        ComponentName first = new ComponentName("com.example.one", "com.example.one.Send");
        ComponentName second = new ComponentName("com.example.two", "com.example.two.Send");
        for (ComponentName name : new ComponentName[]{first, second}) {
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(name);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(name, filter);
        }
        ShareUtils.share(activity, 8, "hello");
        Intent chooser = started();
        Intent main = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Parcelable[] initial = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(Set.of(first, second), Set.of(main.getComponent(), ((Intent) initial[0]).getComponent()));
        assertEquals("hello", main.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unknownIdsDoNothing() {
        // 0 and 9 lie outside every handled id, so neither a start nor a toast may follow.
        ShareUtils.share(activity, 0, "hello");
        ShareUtils.share(activity, 9, "hello");
        assertNull(started());
        assertNull(ShadowToast.getLatestToast());
    }
}
