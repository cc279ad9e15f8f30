/*
 * Drives the app's push handling end to end under Robolectric. push builds a RECEIVE intent whose
 * custom extra carries a random id under i and, when given, additional data under a. It sends the
 * intent to the app's own package and drains the main looper. The tests then read the reminder
 * table, which setUp empties before each one, and check that only additional data holding vb
 * becomes a reminder, stored with its text and its time of arrival.
 */
package com.alrovel.vbpune;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alrovel.vbpune.database.AppDatabase;
import com.alrovel.vbpune.database.reminderGetSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push delivered as Google's service would: an ordered RECEIVE broadcast that reaches the push
 * SDK's own receiver, which calls the handler that my_app registered.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReminderTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppDatabase.getDatabase(app).clearAllTables();
    }

    private void push(String additionalData) {
        // For {"vb":"x"} this gives {"i":"<uuid>","a":{"vb":"x"}}; for null the a key is left out
        // entirely, which is the second case in pushWithoutVbStoresNothing.
        String custom = "{\"i\":\"" + UUID.randomUUID() + "\""
                + (additionalData == null ? "" : ",\"a\":" + additionalData) + "}";
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(app.getPackageName())
                .putExtra("custom", custom)
                .putExtra("alert", "Reminder")
                .putExtra("title", "VB Pune")
                .putExtra("from", "123456789")
                .putExtra("google.message_id", UUID.randomUUID().toString());
        app.sendOrderedBroadcast(intent, null);
        // Runs the queued broadcast delivery, so the receiver has been called by the time push
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushWithVbStoresOneReminder() throws Exception {
        long before = System.currentTimeMillis();
        push("{\"vb\":\"Gate 4 opens at 6 PM\"}");

        List<reminderGetSet> reminders = DatabaseTest.valueOf(AppDatabase.getDatabase(app).dao().getAllReminder(), 1);
        assertEquals("Gate 4 opens at 6 PM", reminders.get(0).getReminderMessage());
        String time = reminders.get(0).getReminderDateTime();
        // The pattern keeps only minutes, so the stored time is truncated: a push at 18:05:59.5
        // reads back as 18:05:00.0, 59.5 s earlier than the before stamp, hence the 60000 ms slack
        // below. The format round trip checks that the string is in exactly this form.
        long stored = new SimpleDateFormat("dd-MM-yyyy hh:mm a").parse(time).getTime();
        assertEquals(time, new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(stored));
        assertTrue(time, stored > before - 60000 && stored <= System.currentTimeMillis());
    }

    @Test
    public void pushWithoutVbStoresNothing() throws Exception {
        push("{\"other\":\"x\"}");
        push(null);
        push("{\"vb\":\"marker\"}");

        // Pushes are handled in order, so once the last one is stored the others are done.
        List<reminderGetSet> reminders = DatabaseTest.valueOf(AppDatabase.getDatabase(app).dao().getAllReminder(), 1);
        assertEquals("marker", reminders.get(0).getReminderMessage());
    }
}
