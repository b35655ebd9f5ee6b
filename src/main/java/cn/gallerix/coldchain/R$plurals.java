/*
 * Holds one final int ID, 0x7F0F0002, for Android quantity-string lookups.
 */
package cn.gallerix.coldchain;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}
