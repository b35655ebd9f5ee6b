package cn.gallerix.core.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells names from codes in search input, and reads the length out of a field size rule.
 */
public class PatternUtils {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern DIGITS = Pattern.compile("\\d+");

    /**
     * True when the text holds a Chinese character, so it is a name (of a company, goods or
     * person) rather than a code such as a credit code, barcode, ID or phone number.
     */
    public static boolean isHasWord(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * The first number in a size rule, e.g. "N10" or "N10,2" gives 10 and "C200" gives 200. A rule
     * without a number sets no limit.
     */
    public static int comeNumber(String size) {
        if (size != null) {
            Matcher m = DIGITS.matcher(size);
            if (m.find()) {
                try {
                    return Integer.parseInt(m.group());
                } catch (NumberFormatException e) {
                    return Integer.MAX_VALUE;
                }
            }
        }
        return Integer.MAX_VALUE;
    }
}
