/*
 * Holds the fixed int ID for one plurals entry in a non-instantiable class.
 */
package com.example.traceranking;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689474;

  private R$plurals() {
  }
}
