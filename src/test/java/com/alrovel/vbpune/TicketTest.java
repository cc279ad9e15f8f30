/*
 * Exercises ticket lookup from the home screen. open follows the home screen's ticket button into
 * GetTicket. submit fills key, email and mobile, taps submit and drains the main looper. The tests
 * then check field errors, the DisplayTicket launch and the values saved in the user preferences,
 * as well as the sorry dialog for an unknown key and the toast for a failed query. The Firestore
 * classes under stubs keep the documents added here in memory, and failQueriesWith switches their
 * queries to failing. DisplayTicket is also started directly with one image path, to check that
 * each named image gets an ImageView that loads it.
 */
package com.alrovel.vbpune;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrovel.vbpune.activities.DisplayTicket;
import com.alrovel.vbpune.activities.GetTicket;
import com.alrovel.vbpune.activities.Main;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    /** GetTicket as the home screen opens it. */
    private static GetTicket open() {
        Main main = MainTest.openMain();
        main.findViewById(R.id.btn_ticket).performClick();
        // Builds GetTicket from the intent that the home screen's button started, so it receives
        // whatever extras Main put in; getNextStartedActivity also takes that intent off the
        // shadow's queue.
        return Robolectric.buildActivity(GetTicket.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    private static void submit(GetTicket ticket, String key, String email, String mobile) {
        ((TextView) ticket.findViewById(R.id.et_ticket_number)).setText(key);
        ((TextView) ticket.findViewById(R.id.et_email)).setText(email);
        ((TextView) ticket.findViewById(R.id.et_number)).setText(mobile);
        ticket.findViewById(R.id.iv_submit).performClick();
        // The lookup's task listeners run through the main looper; idling runs them, so every
        // check after submit sees the finished outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(GetTicket ticket, int layout) {
        CharSequence error = ((TextInputLayout) ticket.findViewById(layout)).getError();
        // Gives null when the field shows no error, which lets a test see that an earlier error
        // was cleared.
        return error == null ? null : error.toString();
    }

    private static void assertNothingQueried(GetTicket ticket) {
        // Together these show the lookup never started: no screen launched, no dialog, and the
        // progress bar still GONE.
        assertNull(shadowOf(ticket).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, ticket.findViewById(R.id.progressBAr).getVisibility());
    }

    @Test
    public void invalidInputSetsTheFieldsErrorAndQueriesNothing() {
        GetTicket ticket = open();
        submit(ticket, "", "a@b.com", "9876543210");
        assertEquals("Please enter valid Key.", error(ticket, R.id.textInputLayout));
        assertNothingQueried(ticket);

        // With the key now valid its error is cleared and only the email field is marked; each
        // step makes exactly one field invalid.
        submit(ticket, "tk-1", "not-an-email", "9876543210");
        assertNull(error(ticket, R.id.textInputLayout));
        assertEquals("Please enter a valid Email address.", error(ticket, R.id.textInputLayout2));
        assertNothingQueried(ticket);

        // Nine digits fail, where the ten-digit 9876543210 above passed.
        submit(ticket, "tk-1", "a@b.com", "987654321");
        assertEquals("Please enter a valid Mobile number.", error(ticket, R.id.textInputLayout3));
        assertNothingQueried(ticket);
    }

    @Test
    public void matchingTicketIsSavedAndDisplayed() {
        Map<String, Object> devotee = new HashMap<>();
        devotee.put("transaction_id", "tk-42");
        devotee.put("email", "devotee@example.com");
        devotee.put("phone", "9876543210");
        devotee.put("image_name", "ticket-42.png");
        FirebaseFirestore.getInstance().collection("devotee_database").add(devotee);
        // Same transaction_id and email but another phone, so the lookup must match on phone as
        // well; only ticket-42.png may come back.
        Map<String, Object> other = new HashMap<>(devotee);
        other.put("phone", "9999999999");
        other.put("image_name", "someone-else.png");
        FirebaseFirestore.getInstance().collection("devotee_database").add(other);

        GetTicket ticket = open();
        // Key and email are typed in a different case from the stored ones. Since the stub queries
        // match by exact equality, the expected match and the lowercase values saved below show
        // that case is ignored for both.
        submit(ticket, "TK-42", "Devotee@Example.com", "9876543210");

        Intent display = shadowOf(ticket).getNextStartedActivity();
        assertEquals(DisplayTicket.class.getName(), display.getComponent().getClassName());
        assertEquals(Arrays.asList("ticket-42.png"), display.getStringArrayListExtra("image"));
        SharedPreferences user = ticket.getSharedPreferences("user", MODE_PRIVATE);
        assertEquals("tk-42", user.getString("ticketId", null));
        assertEquals("devotee@example.com", user.getString("email", null));
        assertEquals("9876543210", user.getString("phone", null));

        // A second open shows the saved values prefilled from the user preferences.
        GetTicket again = open();
        assertEquals("tk-42", ((TextView) again.findViewById(R.id.et_ticket_number)).getText().toString());
        assertEquals("devotee@example.com", ((TextView) again.findViewById(R.id.et_email)).getText().toString());
        assertEquals("9876543210", ((TextView) again.findViewById(R.id.et_number)).getText().toString());
    }

    @Test
    public void unknownTicketShowsSorry() {
        GetTicket ticket = open();
        submit(ticket, "no-such-key", "nobody@example.com", "9876543210");

        // No document holds this key, so a dialog explains it instead of starting DisplayTicket,
        // and the progress bar is hidden again.
        Dialog sorry = ShadowDialog.getLatestDialog();
        assertEquals("We cannot find any ticket!\nPlease try later!",
                ((TextView) sorry.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(ticket).getNextStartedActivity());
        assertEquals(View.GONE, ticket.findViewById(R.id.progressBAr).getVisibility());
    }

    @Test
    public void failedLookupStopsTheProgressAndSaysSo() {
        GetTicket ticket = open();
        // The failure is a static setting of FirebaseFirestore, so finally clears it even if
        // submit throws, and other tests' queries keep answering.
        FirebaseFirestore.failQueriesWith(new Exception("server unreachable"));
        try {
            submit(ticket, "tk-7", "devotee@example.com", "9876543210");
        } finally {
            FirebaseFirestore.failQueriesWith(null);
        }
        assertEquals("Could not look up your ticket!\nPlease try later!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ticket.findViewById(R.id.progressBAr).getVisibility());
        assertNull(shadowOf(ticket).getNextStartedActivity());
    }

    @Test
    public void displayTicketLoadsEachNamedImage() throws Exception {
        // A real 40 by 20 PNG in the cache directory gives the image loader a file it can decode;
        // its path goes in the image extra.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ticket.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayTicket.class)
                .putStringArrayListExtra("image", new ArrayList<>(Arrays.asList(image.getPath())));
        DisplayTicket display = Robolectric.buildActivity(DisplayTicket.class, intent).setup().get();

        final LinearLayout images = display.findViewById(R.id.ll_ticket);
        assertEquals(1, images.getChildCount());
        // The image loads asynchronously, so the looper is pumped until the ImageView has a
        // drawable, failing once Waits' 10-second limit passes.
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) images.getChildAt(0)).getDrawable() != null;
            }
        });
    }
}
