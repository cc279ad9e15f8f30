/*
 * Opens EntryGate the way a user would, by picking a category in Main's gate dialog, then inspects
 * the rows its gate list builds. One test checks how many gates two categories have and the text
 * on their rows. The other clicks a row's map button twice: first with no navigation app
 * installed, expecting a toast and no started screen, then after one is registered with
 * Robolectric's package manager, expecting a navigation intent.
 */
package com.alrovel.vbpune;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovel.vbpune.activities.EntryGate;
import com.alrovel.vbpune.activities.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntryGateTest {

    /** EntryGate as the home screen starts it for the category at that list position. */
    private static EntryGate open(int position) {
        // Going through Main tests the extra EntryGate really receives, instead of an intent built
        // by hand.
        Main main = MainTest.openMain();
        Intent intent = MainTest.pick(main, R.id.btn_gate, position);
        return Robolectric.buildActivity(EntryGate.class, intent).setup().get();
    }

    private static View row(EntryGate gate, int position) {
        ListView list = gate.findViewById(R.id.lv_gate);
        // Asking the adapter for a fresh view, with no recycled one, gives the row at that
        // position without laying the list out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheGatesOfTheCategory() {
        // Position 7 is sent as category "8"; position 6 below is sent as "7".
        EntryGate media = open(7);
        assertEquals(1, ((ListView) media.findViewById(R.id.lv_gate)).getAdapter().getCount());
        assertEquals("Gate 4", text(row(media, 0), R.id.tv_gate_number));

        EntryGate guests = open(6);
        assertEquals(2, ((ListView) guests.findViewById(R.id.lv_gate)).getAdapter().getCount());
        assertEquals("Block A - Gate 2", text(row(guests, 0), R.id.tv_gate_number));
        assertEquals("Block B - Gate 6", text(row(guests, 1), R.id.tv_gate_number));
        // The category line joins the category_extention string and the category's name from
        // listArrayCat at the position the dialog showed.
        assertEquals(guests.getString(R.string.category_extention) + " "
                + guests.getResources().getStringArray(R.array.listArrayCat)[6],
                text(row(guests, 1), R.id.tv_category));
    }

    @Test
    public void mapButtonNavigatesWithGoogleMapsOrAsksForIt() {
        EntryGate media = open(7);
        // With nothing able to handle the intent, the button must fall back to a toast.
        row(media, 0).findViewById(R.id.btn_map).performClick();
        assertEquals("Please install google maps", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(media).getNextStartedActivity());

        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=18.57518932,73.7611089"))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "com.google.android.maps.MapsActivity";
        // Registering a resolver for exactly this intent makes the package manager report the maps
        // app as installed, so the next click starts it.
        shadowOf(media.getPackageManager()).addResolveInfoForIntent(navigation, maps);

        row(media, 0).findViewById(R.id.btn_map).performClick();
        Intent started = shadowOf(media).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("google.navigation:q=18.57518932,73.7611089", started.getDataString());
        assertEquals("com.google.android.apps.maps", started.getPackage());
    }
}
