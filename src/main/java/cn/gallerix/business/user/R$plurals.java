/*
 * Holds the single plurals resource id, for Android quantity-string lookups.
 */
package cn.gallerix.business.user;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}
