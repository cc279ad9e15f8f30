/*
 * Room entity for one row of the reminder table. Each field maps to the column of the same name,
 * and the DAO uses the getters and setters to bind values on insert and to fill objects when
 * reading.
 */
package com.alrovel.vbpune.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "reminder")
public class reminderGetSet {

    /**
     * With autoGenerate, a reminder left at the default 0 gets its id from SQLite on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "reminderId")
    private int reminderId;

    @ColumnInfo(name = "reminderName")
    private String reminderName;

    @ColumnInfo(name = "reminderMessage")
    private String reminderMessage;

    /**
     * Stored as plain text; nothing here checks its format.
     */
    @ColumnInfo(name = "reminderDateTime")
    private String reminderDateTime;

    public int getReminderId() {
        return reminderId;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public String getReminderName() {
        return reminderName;
    }

    public void setReminderName(String reminderName) {
        this.reminderName = reminderName;
    }

    public String getReminderMessage() {
        return reminderMessage;
    }

    public void setReminderMessage(String reminderMessage) {
        this.reminderMessage = reminderMessage;
    }

    public String getReminderDateTime() {
        return reminderDateTime;
    }

    public void setReminderDateTime(String reminderDateTime) {
        this.reminderDateTime = reminderDateTime;
    }
}
