/*
 * Holds one plurals resource ID as a constant in a non-instantiable class.
 */
package cn.gallerix.business.risklevel;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689474;
  
  private R$plurals() {}
}
