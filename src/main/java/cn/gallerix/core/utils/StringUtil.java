package cn.gallerix.core.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * String and list helpers shared by the screens.
 */
public class StringUtil {

    /**
     * Null, "" and blanks only count as empty.
     */
    public static boolean isEmptyStr(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * For fields of no fixed type: null, or a value whose text is empty or blanks only.
     */
    public static boolean isEmptyStr(Object obj) {
        return obj == null || isEmptyStr(obj.toString());
    }

    /**
     * Never null: an empty value gives "".
     */
    public static String getString(String str) {
        return isEmptyStr(str) ? "" : str;
    }

    /**
     * A stored quantity without trailing zeros, e.g. "5.000" gives "5" and "2.50" gives "2.5". An
     * empty value gives "0"; text that is not a number is returned as it is.
     */
    public static String getDecimalFormatStr(String number) {
        if (isEmptyStr(number)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(number.trim()).stripTrailingZeros();
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * A number with exactly three decimals, e.g. "0.2" gives "0.200". Text that is not a number is
     * returned as it is.
     */
    public static String getDecimalFormatStr3(String number) {
        if (isEmptyStr(number)) {
            return number;
        }
        try {
            return new DecimalFormat("0.000").format(new BigDecimal(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * Wraps a value for Html.fromHtml so it stands out in red from the text around it.
     */
    public static String formatHtmlText(String text) {
        return "<font color=\"#FF0000\">" + getString(text) + "</font>";
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String toString(InputStream is) throws IOException {
        try (InputStream in = is; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Joins the entries with the separator, e.g. ["a","b"] and "," give "a,b". Null gives "".
     */
    public static String listToString(List<String> list, String separator) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Splits on the separator, e.g. "a,b" gives ["a","b"]. An empty value gives an empty list.
     */
    public static List<String> stringToList(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (isEmptyStr(str)) {
            return list;
        }
        for (String s : str.split(java.util.regex.Pattern.quote(separator))) {
            if (!isEmptyStr(s)) {
                list.add(s);
            }
        }
        return list;
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean noEmptyList(List<?> list) {
        return !isListEmpty(list);
    }

    /**
     * The same entries typed as objects, as the image viewer takes them.
     */
    public static List<Object> listToListObject(List<?> list) {
        return list == null ? new ArrayList<>() : new ArrayList<Object>(list);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", getString(text)));
        }
    }
}
