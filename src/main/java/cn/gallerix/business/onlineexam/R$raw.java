/*
 * Holds two int handles for raw resources, 2131755008 and 2131755009.
 */
package cn.gallerix.business.onlineexam;

public final class R$raw {

    public static final int beep = 2131755008;

    public static final int music = 2131755009;

    private R$raw() {
    }
}
