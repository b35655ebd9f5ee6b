package cn.gallerix.core.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

/**
 * Reads the JSON files shipped in assets (menus, forms).
 */
public class Json2ListUtils {
    private static final String TAG = "Json2ListUtils";

    /**
     * The text of the asset at fileName, e.g. "json/user_classify2.json"; "" when it cannot be
     * read.
     */
    public static String getJson(Context context, String fileName) {
        try {
            return StringUtil.toString(context.getAssets().open(fileName));
        } catch (IOException e) {
            Log.e(TAG, "getJson: " + fileName + ": " + e.getMessage());
            return "";
        }
    }
}
