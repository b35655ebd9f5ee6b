/*
 * Gives int identifiers to nine array resources, numbered one apart from 2130903042 through
 * 2130903050 in alphabetical order of their names. A private constructor blocks instantiation.
 */
package cn.gallerix.business.dailysupervision;

public final class R$array {
    public static final int lunar_first_of_month = 2130903042;
    public static final int lunar_str = 2130903043;
    public static final int month_string_array = 2130903044;
    public static final int solar_festival = 2130903045;
    public static final int solar_term = 2130903046;
    public static final int tradition_festival = 2130903047;
    public static final int week_string_array = 2130903048;
    public static final int western_festival = 2130903049;
    public static final int whether = 2130903050;

    private R$array() {
    }
}
