/*
 * Holds a single plural-string resource ID, 2131689474, and allows no instances.
 */
package cn.gallerix.business.userprofile;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689474;

  private R$plurals() {}
}
