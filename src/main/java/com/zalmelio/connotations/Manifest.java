/*
 * Permission name strings exposed as constants for use in code.
 */
package com.zalmelio.connotations;

public final class Manifest {
  public static final class permission {
    public static final String WRITE_MEDIA_STORAGE = "android.permission.WRITE_MEDIA_STORAGE";
  }
}
