/*
 * Holds seven int constants that share the upper half 0x7f14 and rise in name order. The value
 * after file_paths (0x7f140000) is 0x7f140002, which leaves a gap.
 */
package cn.gallerix.business.dailysupervision;

public final class R$xml {
  public static final int file_paths=0x7f140000;

  public static final int standalone_badge=0x7f140002;

  public static final int standalone_badge_gravity_bottom_end=0x7f140003;

  public static final int standalone_badge_gravity_bottom_start=0x7f140004;

  public static final int standalone_badge_gravity_top_start=0x7f140005;

  public static final int standalone_badge_offset=0x7f140006;

  /**
   * util_code_provider_paths is 0x7f140007, the highest value in this class.
   */
  public static final int util_code_provider_paths=0x7f140007;

  private R$xml() {}
}
