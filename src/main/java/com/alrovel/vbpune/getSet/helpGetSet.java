/*
 * A plain holder for one contact row: name, address, phone and icon. Nothing is checked, and unset
 * text stays null.
 */
package com.alrovel.vbpune.getSet;

/**
 * One helpline contact as HelpLine lists it.
 */
public class helpGetSet {

    private String name;

    private String address;

    /**
     * Drawable id of the contact's icon.
     */
    private int image_id;

    /**
     * The number is kept as text, so a leading plus and country code pass through unchanged.
     */
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
