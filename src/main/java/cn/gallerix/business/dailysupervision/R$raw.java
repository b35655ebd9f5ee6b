/*
 * Holds two distinct int constants, beep and music, in a final class.
 */
package cn.gallerix.business.dailysupervision;

public final class R$raw {
  public static final int beep=0x7f100000;

  public static final int music=0x7f100001;

  private R$raw() {}
}
