/*
 * Holds int resource ids for two raw resources, beep and music, as constants.
 */
package cn.gallerix.business.dailywork;

public final class R$raw {
  public static final int beep = 2131755008;

  public static final int music = 2131755009;

  private R$raw() {
  }
}
