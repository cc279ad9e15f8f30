/*
 * Exposes the reminder list from the app database as LiveData for UI observers; the query is made
 * once in the constructor and the same LiveData is returned by each getReData call.
 */
package com.alrovel.vbpune;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.alrovel.vbpune.database.AppDatabase;
import com.alrovel.vbpune.database.reminderGetSet;

import java.util.List;

public class AppViewModel extends AndroidViewModel
{
    private LiveData<List<reminderGetSet>> mData;

    public AppViewModel(Application application)
    {
        super(application);
        AppDatabase db = AppDatabase.getDatabase(application);
        if (mData == null)
            mData=db.dao().getAllReminder();
    }

    public LiveData<List<reminderGetSet>> getReData() {

        return mData;

    }

}
