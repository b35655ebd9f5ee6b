/*
 * Holds two raw resource ids, for calls that open raw resource files by id.
 */
package cn.gallerix.business.user;

public final class R$raw {
    public static final int beep = 2131755008;
    public static final int music = 2131755009;

    private R$raw() {
    }
}
