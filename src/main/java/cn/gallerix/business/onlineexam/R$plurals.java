/*
 * Holds a single int handle for a plurals resource, 2131689474.
 */
package cn.gallerix.business.onlineexam;

public final class R$plurals {

    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}
