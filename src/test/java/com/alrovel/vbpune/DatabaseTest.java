/*
 * Runs the DAO and AppViewModel against the app's shared database under Robolectric, clearing
 * every table before each test. Builders make license and reminder rows with fixed text, and
 * valueOf waits until a LiveData query holds the expected number of rows before returning them.
 * The tests cover id order and id generation, an all-or-nothing batch insert, updates by id,
 * deleteAll touching only licenses, and the reminder LiveData following new inserts.
 */
package com.alrovel.vbpune;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.database.sqlite.SQLiteConstraintException;

import com.alrovel.vbpune.database.AppDatabase;
import com.alrovel.vbpune.database.databaseDoa;
import com.alrovel.vbpune.database.licenseGetSet;
import com.alrovel.vbpune.database.reminderGetSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private databaseDoa dao;

    @Before
    public void setUp() {
        AppDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // The database is a process-wide singleton, so without this, rows from earlier tests would
        // still be there.
        db.clearAllTables();
        dao = db.dao();
    }

    /**
     * Every license gets the same validity text, so the tests tell rows apart by id, name and
     * detail.
     */
    static licenseGetSet license(int id, String name, String detail) {
        licenseGetSet license = new licenseGetSet();
        license.setLicenseId(id);
        license.setLicenseName(name);
        license.setLicenseDetail(detail);
        license.setLicenseValidFrom("01-01-2026");
        license.setLicenseValidTo("31-12-2026");
        license.setLicenseReminderDate("01-12-2026");
        return license;
    }

    static reminderGetSet reminder(String message) {
        reminderGetSet reminder = new reminderGetSet();
        reminder.setReminderMessage(message);
        reminder.setReminderDateTime("15-12-2026 06:30 PM");
        return reminder;
    }

    /**
     * Room's LiveData runs its query only while it has an active observer, so an empty
     * forever-observer is attached first.
     */
    static <T> List<T> valueOf(final LiveData<List<T>> data, final int size) throws Exception {
        data.observeForever(new Observer<List<T>>() {
            @Override
            public void onChanged(List<T> value) {
            }
        });
        // Waiting for the size, not just for a value, matters when the LiveData already holds an
        // older result, as in the view-model test's second read.
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data.getValue() != null && data.getValue().size() == size;
            }
        });
        return data.getValue();
    }

    @Test
    public void licencesComeBackOrderedByIdWithTheirFields() throws Exception {
        // Rows go in out of id order, so the assertions show the query sorts by id: 3, 7, then the
        // generated 8.
        dao.insert(license(7, "Shop", "second"));
        dao.insertAll(Arrays.asList(license(3, "Stall", "first"), license(0, "Kiosk", "third")));

        List<licenseGetSet> all = valueOf(dao.getAllLicence(), 3);
        assertEquals(3, all.get(0).getLicenseId());
        assertEquals("Stall", all.get(0).getLicenseName());
        assertEquals("first", all.get(0).getLicenseDetail());
        assertEquals("01-01-2026", all.get(0).getLicenseValidFrom());
        assertEquals("31-12-2026", all.get(0).getLicenseValidTo());
        assertEquals("01-12-2026", all.get(0).getLicenseReminderDate());
        assertEquals(7, all.get(1).getLicenseId());
        // id 0 lets SQLite pick the next id after the largest.
        assertEquals(8, all.get(2).getLicenseId());
        assertEquals("Kiosk", all.get(2).getLicenseName());
    }

    @Test
    public void insertAllWithADuplicateIdWritesNothing() throws Exception {
        dao.insert(license(1, "Shop", "kept"));
        try {
            // The batch's first row (id 2) is new and its second repeats id 1. Finding a single
            // row afterwards proves the whole batch rolled back instead of keeping id 2.
            dao.insertAll(Arrays.asList(license(2, "Stall", "new"), license(1, "Again", "dup")));
            fail("duplicate id inserted");
        } catch (SQLiteConstraintException expected) {
        }
        List<licenseGetSet> all = valueOf(dao.getAllLicence(), 1);
        assertEquals("Shop", all.get(0).getLicenseName());
    }

    @Test
    public void updatesChangeTheRightRowOnly() throws Exception {
        dao.insertAll(Arrays.asList(license(1, "Shop", "a"), license(2, "Stall", "b")));
        // updateLicense replaces every column of the row with id 2.
        dao.updateLicense(license(2, "Big stall", "c"));
        // This changes only row 1's detail column. The next call names id 9, which matches no row,
        // and the list still holding exactly two rows shows it inserted nothing.
        dao.updateLicenseDetail(1, "d");
        dao.updateLicenseDetail(9, "nowhere");

        List<licenseGetSet> all = valueOf(dao.getAllLicence(), 2);
        assertEquals("Shop", all.get(0).getLicenseName());
        assertEquals("d", all.get(0).getLicenseDetail());
        assertEquals("Big stall", all.get(1).getLicenseName());
        assertEquals("c", all.get(1).getLicenseDetail());
    }

    @Test
    public void deleteAllClearsLicencesAndKeepsReminders() throws Exception {
        dao.insert(license(1, "Shop", "a"));
        dao.insertReminder(reminder("Gates open at 6"));
        // deleteAll must empty only the license table; the reminder row has to survive.
        dao.deleteAll();

        // valueOf returns only once the list is empty, so this line is itself the check.
        valueOf(dao.getAllLicence(), 0);
        assertEquals("Gates open at 6", valueOf(dao.getAllReminder(), 1).get(0).getReminderMessage());
    }

    @Test
    public void viewModelGivesRemindersNewestFirstAndUpdates() throws Exception {
        dao.insertReminder(reminder("first"));
        // The model is built directly, not through ViewModelProviders, and reads the same shared
        // database.
        AppViewModel model = new AppViewModel(RuntimeEnvironment.getApplication());
        assertEquals("first", valueOf(model.getReData(), 1).get(0).getReminderMessage());

        dao.insertReminder(reminder("second"));
        // Waiting for two rows catches the LiveData update after the second insert; the order
        // checks newest first.
        List<reminderGetSet> reminders = valueOf(model.getReData(), 2);
        assertEquals("second", reminders.get(0).getReminderMessage());
        assertEquals("first", reminders.get(1).getReminderMessage());
    }
}
