/*
 * Returns a fresh random UUID string on each call and logs it at debug level.
 */
package cn.gallerix.core.utils;

import com.blankj.utilcode.util.LogUtils;

import java.util.UUID;

public class UuidUtils {
    public static String getUserUUID(){
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        LogUtils.d("debug", "----->UUID"+uuid);
        return str;
    }
}
