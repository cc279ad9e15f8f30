/*
 * Exercises the home screen under Robolectric: the slides and their typefaces, the gate dialog's
 * extra, reminders appearing from the database, and the language choice surviving recreation,
 * system configuration changes and an app restart. openMain and pick are shared with the other
 * screen tests. pick clicks a button, chooses a dialog item and returns the activity that was
 * started.
 */
package com.alrovel.vbpune;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovel.vbpune.activities.EntryGate;
import com.alrovel.vbpune.activities.HelpLine;
import com.alrovel.vbpune.activities.Main;
import com.alrovel.vbpune.database.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private final my_app app = (my_app) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the shared database, so reminders left by other test classes do not appear in the
        // list.
        AppDatabase.getDatabase(app).clearAllTables();
    }

    static Main openMain() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Idling the main looper runs posted work, such as LiveData deliveries, before the caller
        // reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Intent pick(Activity activity, int button, int item) {
        activity.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking an item in the dialog's list fires the same listener as a tap. The looper is
        // then idled, so any posted start or recreation happens before the started intent is read.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithThreeSlidesInTheAppsTypefaces() {
        ViewPager slides = openMain().findViewById(R.id.vp_slides);
        assertEquals(3, slides.getAdapter().getCount());
        assertSame(Main.tf_bold, ((TextView) slides.findViewById(R.id.t1)).getTypeface());
        // Moving to the last slide makes the pager create that page, so its views can be found.
        slides.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        TextView last = slides.findViewById(R.id.v2);
        assertEquals(app.getString(R.string.slide_thanks), last.getText().toString());
        assertSame(Main.tf_normal, last.getTypeface());
    }

    @Test
    public void pickingACategoryStartsEntryGate() {
        Intent started = pick(openMain(), R.id.btn_gate, 7);
        assertEquals(EntryGate.class.getName(), started.getComponent().getClassName());
        // Position 7 arrives as the 1-based "8".
        assertEquals("8", started.getStringExtra("category"));
    }

    @Test
    public void showsStoredRemindersAsTheyArrive() throws Exception {
        final ListView reminders = openMain().findViewById(R.id.lv_reminder);
        // The insert comes after the screen opened, so the list can only fill through the observed
        // LiveData.
        AppDatabase.getDatabase(app).dao().insertReminder(DatabaseTest.reminder("Gates open at 6"));
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reminders.getAdapter().getCount() == 1;
            }
        });
        TextView message = reminders.getAdapter().getView(0, null, reminders).findViewById(android.R.id.text1);
        assertEquals("Gates open at 6", message.getText().toString());
    }

    @Test
    public void pickedLanguageRecreatesScreensAndHoldsOverConfigurationChangesAndRestarts() {
        Locale hindi = my_app.SUPPORTED_LOCALES.get(1);
        // HelpLine is opened and paused first, so it is in the background while the language
        // changes.
        ActivityController<HelpLine> openHelp = Robolectric.buildActivity(HelpLine.class).setup().pause();
        ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
        pick(main.get(), R.id.btn_language, 1);
        assertEquals(hindi, main.get().getResources().getConfiguration().locale);
        // A screen left open is recreated in the new language when it comes back.
        main.pause().stop();
        openHelp.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hindi, openHelp.get().getResources().getConfiguration().locale);

        // Changes the system locale to US English; my_app must reapply the chosen locale, so Hindi
        // stays.
        Configuration system = new Configuration(app.getResources().getConfiguration());
        system.setLocale(Locale.US);
        app.getResources().updateConfiguration(system, null);
        app.onConfigurationChanged(system);
        assertEquals(hindi, app.getResources().getConfiguration().locale);

        // Running the application's onCreate again plays a process restart: the stored choice is
        // read back, and the button names it.
        app.onCreate();
        Button language = openMain().findViewById(R.id.btn_language);
        assertEquals(app.getString(R.string.language) + ": Hindi", language.getText().toString());
    }
}
