/*
 * Holds the app's custom permission name as a string constant.
 */
package com.jj.mngccdj.mi;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.jj.mngccdj.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
