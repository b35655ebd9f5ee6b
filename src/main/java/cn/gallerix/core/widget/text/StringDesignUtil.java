package cn.gallerix.core.widget.text;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours fixed phrases inside a text so the values between them stand apart.
 */
public class StringDesignUtil {

    /**
     * The text with every occurrence of keys[i] in colors[i] (e.g. "#333333"); the rest keeps the
     * view's own colour. A key without a colour, or with one that does not parse, is left as it is.
     */
    public static Spanned getSpanned(String text, String[] keys, String[] colors) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || keys == null || colors == null) {
            return spannable;
        }
        for (int i = 0; i < keys.length && i < colors.length; i++) {
            String key = keys[i];
            if (key == null || key.isEmpty()) {
                continue;
            }
            int color;
            try {
                color = Color.parseColor(colors[i]);
            } catch (IllegalArgumentException | NullPointerException e) {
                continue;
            }
            for (int from = text.indexOf(key); from >= 0; from = text.indexOf(key, from + key.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
