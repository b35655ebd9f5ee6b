/*
 * Holds two raw resource IDs, beep and music, as consecutive constants.
 */
package cn.gallerix.business.risklevel;

public final class R$raw {
  public static final int beep = 2131755008;
  
  public static final int music = 2131755009;
  
  private R$raw() {}
}
