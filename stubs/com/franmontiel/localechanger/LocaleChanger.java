/*
 * Stand-in for the LocaleChanger library (com.franmontiel.localechanger), which no registry here
 * serves: a small replacement written from the app's calls only. It remembers the chosen locale
 * across restarts, hands out contexts whose configuration carries it, and reapplies it to the
 * application after a configuration change.
 */
package com.franmontiel.localechanger;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.List;
import java.util.Locale;

public final class LocaleChanger {

    private static final String PREFERENCES = "LocaleChanger";
    private static final String KEY_LOCALE = "locale";

    private static Context appContext;
    private static Locale locale;

    private LocaleChanger() {
    }

    /**
     * Picks the saved locale, else the first supported one in the system's language, else the
     * first supported one, and applies it to the application.
     */
    public static void initialize(Context context, List<Locale> supportedLocales) {
        appContext = context.getApplicationContext();
        String saved = preferences().getString(KEY_LOCALE, null);
        String systemLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        locale = supportedLocales.get(0);
        for (Locale supported : supportedLocales) {
            if (supported.toString().equals(saved)) {
                locale = supported;
                break;
            }
            if (saved == null && supported.getLanguage().equals(systemLanguage)) {
                locale = supported;
                break;
            }
        }
        applyToApplication();
    }

    public static Locale getLocale() {
        return locale;
    }

    /**
     * Saves and applies locale; open activities take it on when they are recreated.
     */
    public static void setLocale(Locale locale) {
        LocaleChanger.locale = locale;
        preferences().edit().putString(KEY_LOCALE, locale.toString()).apply();
        applyToApplication();
    }

    /**
     * A context over base whose configuration carries the chosen locale.
     */
    public static Context configureBaseContext(Context base) {
        return base.createConfigurationContext(withLocale(base.getResources().getConfiguration()));
    }

    /**
     * The system configuration has changed, and with it maybe the application's locale: the
     * chosen one is put back.
     */
    public static void onConfigurationChanged() {
        applyToApplication();
    }

    private static void applyToApplication() {
        Locale.setDefault(locale);
        Resources resources = appContext.getResources();
        resources.updateConfiguration(withLocale(resources.getConfiguration()),
                resources.getDisplayMetrics());
    }

    private static Configuration withLocale(Configuration configuration) {
        Configuration localized = new Configuration(configuration);
        localized.setLocale(locale);
        return localized;
    }

    private static SharedPreferences preferences() {
        return appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
