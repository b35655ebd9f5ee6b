/*
 * Holds two raw-resource IDs, 2131755008 and 2131755009, as compile-time constants.
 */
package cn.gallerix.business.userprofile;

public final class R$raw {
  public static final int beep = 2131755008;

  public static final int music = 2131755009;

  private R$raw() {}
}
