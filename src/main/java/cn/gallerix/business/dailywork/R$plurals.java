/*
 * Holds one int resource id, for a plurals entry, as a compile-time constant.
 */
package cn.gallerix.business.dailywork;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689474;

  private R$plurals() {
  }
}
