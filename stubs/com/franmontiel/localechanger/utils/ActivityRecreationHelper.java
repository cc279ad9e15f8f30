/*
 * Stand-in for the LocaleChanger library's ActivityRecreationHelper, which no registry here
 * serves (see LocaleChanger): recreates activities so that they show the chosen locale.
 */
package com.franmontiel.localechanger.utils;

import android.app.Activity;

import com.franmontiel.localechanger.LocaleChanger;

public final class ActivityRecreationHelper {

    private ActivityRecreationHelper() {
    }

    /**
     * Recreates an activity that was created in another locale than the chosen one, such as a
     * screen left open behind the one where the language was changed.
     */
    public static void onResume(Activity activity) {
        if (!activity.getResources().getConfiguration().locale.equals(LocaleChanger.getLocale())) {
            activity.recreate();
        }
    }

    /**
     * Nothing is held per activity, so there is nothing to release.
     */
    public static void onDestroy(Activity activity) {
    }

    /**
     * Recreates activity at once, in the chosen locale.
     */
    public static void recreate(Activity activity) {
        activity.recreate();
    }
}
