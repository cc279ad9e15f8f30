/*
 * Holds one gate's display data for a list row: category and gate names, a photo drawable and two
 * coordinate strings. Every field stays null or 0 until set, and nothing is checked on the way in.
 */
package com.alrovel.vbpune.getSet;

/**
 * One entry gate as EntryGate lists it. Coordinates stay strings, as they go into the navigation
 * URI unchanged.
 */
public class gateGetSet {

    private String categoryName;

    /**
     * Drawable id of the gate's photo.
     */
    private int picGate;

    /**
     * Nothing checks the coordinate text; an unset value stays null.
     */
    private String latatitude;

    private String gateName;

    private String longitude;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getPicGate() {
        return picGate;
    }

    /**
     * 0 is never a valid Android resource id, so an unset picture stays recognisable as 0.
     */
    public void setPicGate(int picGate) {
        this.picGate = picGate;
    }

    public String getLatatitude() {
        return latatitude;
    }

    public void setLatatitude(String latatitude) {
        this.latatitude = latatitude;
    }

    public String getGateName() {
        return gateName;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
