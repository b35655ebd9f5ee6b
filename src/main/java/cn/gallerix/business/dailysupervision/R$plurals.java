package cn.gallerix.business.dailysupervision;

/**
 * Plural string IDs. Resolve them with getQuantityString so the count selects the form.
 */
public final class R$plurals {
  /**
   * Content Description for given badge's number when the badge's
   *         number is not 0. Usually used when TalkBack traverse on badge. The TalkBack
   *         default description for badge is "has notification" if developer doesn't
   *         provide.
   */
  public static final int mtrl_badge_content_description=0x7f0f0002;

  private R$plurals() {}
}
