/*
 * Declares the database operations for licenses and reminders. In Room's implementation each write
 * runs in its own transaction, and the two list queries return LiveData that refreshes when its
 * table changes.
 */
package com.alrovel.vbpune.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface databaseDoa {

    @Insert
    void insert(licenseGetSet licenseGetSet);

    @Insert
    void insertReminder(reminderGetSet reminderGetSet);

    @Insert
    void insertAll(List<licenseGetSet> licenseGetSetList);

    @Update
    void updateLicense(licenseGetSet licenseGetSet);

    /**
     * Clears only the license table; reminders are left alone.
     */
    @Query("DELETE FROM license")
    void deleteAll();

    @Query("SELECT * from license ORDER BY licenseId ASC")
    LiveData<List<licenseGetSet>> getAllLicence();

    @Query("SELECT * from reminder ORDER BY reminderId DESC")
    LiveData<List<reminderGetSet>> getAllReminder();

    /**
     * If no row has the given id, nothing changes and no error is raised.
     */
    @Query("UPDATE license SET licenseDetail = :detail  WHERE licenseId = :id")
    void updateLicenseDetail(int id, String detail);
}
