/*
 * Launches MainActivity under Robolectric, types content, taps the share button and checks that
 * the newest popup is showing with its title, then closes it through the cancel view.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void formShowsAndShareOpensThePicker() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.et_content)).setText("hello");
        activity.findViewById(R.id.btn_share).performClick();

        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        // 'Share to' is the English text expected for words_share_to, the title MainActivity
        // passes to the picker.
        assertEquals("Share to", ((TextView) window.getContentView().findViewById(R.id.tv_title)).getText().toString());
        window.getContentView().findViewById(R.id.tv_cancel).performClick();
    }
}
