/*
 * Declares the Room database over the license and reminder tables and hands out one lazily built
 * instance along with its DAO.
 */
package com.alrovel.vbpune.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * The app's one database. Room finds the generated AppDatabase_Impl beside this class.
 */
@Database(entities = {licenseGetSet.class, reminderGetSet.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase INSTANCE;

    public abstract databaseDoa dao();

    /**
     * One shared instance for the whole app. Main-thread queries are allowed because the push
     * handler inserts on whatever thread the push SDK calls it on.
     */
    public static AppDatabase getDatabase(Context context) {
        // Double-checked locking: because the field is volatile, the unlocked first check skips
        // the lock once the instance is built, and the second check stops two threads from both
        // building it.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used instead of the caller's, so the shared
                    // instance never keeps an activity alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "vb_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
