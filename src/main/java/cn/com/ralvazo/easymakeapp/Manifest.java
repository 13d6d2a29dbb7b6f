/*
 * Declares one permission name constant as a nested static string.
 */
package cn.com.ralvazo.easymakeapp;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.tjrmtzx.app.hebei.permission.MIPUSH_RECEIVE";
  }
}
