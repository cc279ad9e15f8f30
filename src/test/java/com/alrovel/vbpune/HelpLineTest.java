/*
 * Opens HelpLine from Main's help button and checks its six rows: the first is a centred header
 * with no call button or icon, and the rest show both. It also checks that a header view recycled
 * for a later row gets its button, icon and text gravity back, and that a row's call button starts
 * a dial intent with a tel URI.
 */
package com.alrovel.vbpune;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovel.vbpune.activities.HelpLine;
import com.alrovel.vbpune.activities.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpLineTest {

    @Test
    public void listsSixContactsAndDialsARowsNumber() {
        Main main = MainTest.openMain();
        main.findViewById(R.id.btn_help).performClick();
        HelpLine help = Robolectric.buildActivity(HelpLine.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        ListView list = help.findViewById(R.id.lv_helpLine);
        assertEquals(6, list.getAdapter().getCount());

        // Expected titles in list order; one is a literal rather than a string resource.
        String[] names = {help.getString(R.string.help_1), help.getString(R.string.help4),
                help.getString(R.string.help5), "Kiran", help.getString(R.string.help3),
                help.getString(R.string.help2)};
        for (int i = 0; i < names.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_tittle)).getText().toString());
            // Only position 0 hides the call button and the icon.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.btn_call).getVisibility());
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.iv_image).getVisibility());
        }
        View header = list.getAdapter().getView(0, null, list);
        assertEquals(Gravity.CENTER, ((TextView) header.findViewById(R.id.tv_tittle)).getGravity());
        // A scrolled list hands the header's view on to a later row, which must get its button back.
        View recycled = list.getAdapter().getView(3, header, list);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.btn_call).getVisibility());
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.iv_image).getVisibility());
        // Gravity is compared with a freshly inflated row, so the adapter must restore the
        // layout's default and not only the visibility.
        assertEquals(((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.tv_tittle)).getGravity(),
                ((TextView) recycled.findViewById(R.id.tv_tittle)).getGravity());

        // ACTION_DIAL only fills in the dialer, so no call permission is involved.
        list.getAdapter().getView(3, null, list).findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("+910000000000", dial.getData().getSchemeSpecificPart());
    }
}
