/*
 * Holds two int identifiers for raw resources, entries 0 and 1 of the 0x7f100000 range.
 */
package cn.gallerix.business.brightkitchen;

public final class R$raw {
  public static final int beep = 0x7f100000;
  public static final int music = 0x7f100001;

  private R$raw() {}
}
