/*
 * Holds two final int raw-resource IDs, 0x7F100000 and 0x7F100001, for stream lookups.
 */
package cn.gallerix.coldchain;

public final class R$raw {
    public static final int beep = 2131755008;
    public static final int music = 2131755009;

    private R$raw() {
    }
}
