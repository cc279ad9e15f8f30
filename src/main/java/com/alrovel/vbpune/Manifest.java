/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.alrovel.vbpune;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.alrovel.vbpune.permission.C2D_MESSAGE";
  }
}
