package com.zendatia.hxsdcrm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The permission string ends with the application id, so it changes if the id changes.
   */
  public static final class permission {
    public static final String hxsdcrm = "getui.permission.GetuiService.com.hxsd.hxsdcrm";
  }
}
