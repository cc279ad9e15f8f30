/*
 * Application subclass that sets up multidex, in-app locale switching among four fixed locales,
 * and OneSignal push handling at startup. Pushes whose additional data carry a "vb" key are saved
 * as reminders: NotificationReceiver reads that value, and handleNow stamps it with the current
 * time and inserts it through the AppDatabase DAO. Room then updates the reminder LiveData that
 * AppViewModel exposes.
 */
package com.alrovel.vbpune;

import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.alrovel.vbpune.database.AppDatabase;
import com.alrovel.vbpune.database.reminderGetSet;
import com.franmontiel.localechanger.LocaleChanger;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class my_app extends MultiDexApplication {

    /**
     * Arrays.asList returns a fixed-size list, so no locale can be added at runtime.
     */
    public static final List<Locale> SUPPORTED_LOCALES =
            Arrays.asList(
                    new Locale("en","US"),
                    new Locale("hi","IN"),
                    new Locale("gu","IN"),
                    new Locale("mr","IN"));

    static {
        // Runs once when the class loads, before onCreate, so AppCompat can load vector drawables
        // from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    public void onCreate()
    {
        //Language init
        super.onCreate();
        MultiDex.install(this);

        // Application.onCreate runs before any activity starts, so the locale is set before any
        // screen is drawn.
        LocaleChanger.initialize(getApplicationContext(), SUPPORTED_LOCALES);

        //Onesignal init
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationReceivedHandler(new NotificationReceiver())
                .init();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Reapplies the chosen locale, because a system configuration change would otherwise reset
        // it.
        LocaleChanger.onConfigurationChanged();
    }

    public class NotificationReceiver implements OneSignal.NotificationReceivedHandler {

        @Override
        public void notificationReceived(OSNotification notification) {

            JSONObject data = notification.payload.additionalData;
            if (data != null) {
                // With a null fallback, a missing "vb" key gives null, so only pushes that carry
                // it become reminders.
                String customKey = data.optString("vb", null);
                if (customKey != null) {
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                    handleNow(customKey);

                }
            }

        }

        private void  handleNow(String data){
            Log.d("Constraints", "Short lived task is done.");
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => "+c.getTime());
            // hh is a 12-hour clock and a adds the marker, so 15:05 is written as 03:05 PM.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            String time = df.format(c.getTime());

            reminderGetSet reminder_no= new reminderGetSet();
            reminder_no.setReminderDateTime(time);
            reminder_no.setReminderMessage(data);
            AppDatabase
                    .getDatabase(getApplicationContext())
                    .dao().insertReminder(reminder_no);
        }
    }
}
