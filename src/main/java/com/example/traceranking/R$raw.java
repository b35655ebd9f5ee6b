/*
 * Holds fixed int IDs for two raw entries in a non-instantiable class.
 */
package com.example.traceranking;

public final class R$raw {
  public static final int beep = 2131755008;

  public static final int music = 2131755009;

  private R$raw() {
  }
}
