/*
 * A plain Room entity. Room reads and writes each private field through its getter and setter, and
 * the ColumnInfo names fix the SQL columns. The validity and reminder dates are kept as text, so
 * the table neither parses nor compares them.
 */
package com.alrovel.vbpune.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Row of the license table. Column names must stay as they are, because AppDatabase_Impl checks
 * them on every open.
 */
@Entity(tableName = "license")
public class licenseGetSet {

    /**
     * 0 means not yet stored: insertion maps it to NULL so SQLite picks the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "licenseId")
    private int licenseId;

    /**
     * Text columns accept null, because no field is marked non-null; a row with only an id set is
     * valid.
     */
    @ColumnInfo(name = "licenseName")
    private String licenseName;

    @ColumnInfo(name = "licenseDetail")
    private String licenseDetail;

    /**
     * The validity fields are free text in whatever format the caller writes. DatabaseTest uses
     * day-month-year.
     */
    @ColumnInfo(name = "licenseValidFrom")
    private String licenseValidFrom;

    @ColumnInfo(name = "licenseValidTo")
    private String licenseValidTo;

    /**
     * Stored as text like the validity fields, so nothing here can schedule or sort by it.
     */
    @ColumnInfo(name = "licenseReminderDate")
    private String licenseReminderDate;

    public int getLicenseId() {
        return licenseId;
    }

    /**
     * Setting an id that is already stored makes insert fail with a constraint error. DatabaseTest
     * shows updateLicense finding the row to change by this id.
     */
    public void setLicenseId(int licenseId) {
        this.licenseId = licenseId;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getLicenseDetail() {
        return licenseDetail;
    }

    public void setLicenseDetail(String licenseDetail) {
        this.licenseDetail = licenseDetail;
    }

    public String getLicenseValidFrom() {
        return licenseValidFrom;
    }

    public void setLicenseValidFrom(String licenseValidFrom) {
        this.licenseValidFrom = licenseValidFrom;
    }

    public String getLicenseValidTo() {
        return licenseValidTo;
    }

    public void setLicenseValidTo(String licenseValidTo) {
        this.licenseValidTo = licenseValidTo;
    }

    public String getLicenseReminderDate() {
        return licenseReminderDate;
    }

    public void setLicenseReminderDate(String licenseReminderDate) {
        this.licenseReminderDate = licenseReminderDate;
    }
}
