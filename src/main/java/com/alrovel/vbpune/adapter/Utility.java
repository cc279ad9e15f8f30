/*
 * Turns a 1-based numeric string into the matching entry of a string-array resource, for
 * categories or languages.
 */
package com.alrovel.vbpune.adapter;

import android.app.Activity;

import com.alrovel.vbpune.R;

public class Utility {

    /**
     * For i = "3" the entry at index 2 is returned. Non-numeric text throws NumberFormatException,
     * and "0" or a value past the end throws ArrayIndexOutOfBoundsException.
     */
    public static String getCategory(String i, Activity activity){
        return activity.getResources().getStringArray(R.array.listArrayCat)[Integer.parseInt(i) -1];
    }

    public static String getLan(String i, Activity activity){
        return activity.getResources().getStringArray(R.array.listArrayLan)[Integer.parseInt(i) -1];
    }

}
