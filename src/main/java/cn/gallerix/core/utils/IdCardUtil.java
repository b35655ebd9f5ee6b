package cn.gallerix.core.utils;

/**
 * Masks an ID card number for display.
 */
public class IdCardUtil {

    /**
     * A 15- or 18-character ID number keeps its first 6 and last 4 characters, the birth date and
     * sequence between them become stars, e.g. "36010219900101123X" gives "360102********123X".
     * Anything else is shown as it is; null gives "".
     */
    public static String getNewIdCardNo(String idCardNo) {
        if (idCardNo == null) {
            return "";
        }
        String id = idCardNo.trim();
        if (id.matches("\\d{15}|\\d{17}[\\dXx]")) {
            StringBuilder sb = new StringBuilder(id.substring(0, 6));
            for (int i = 6; i < id.length() - 4; i++) {
                sb.append('*');
            }
            return sb.append(id.substring(id.length() - 4)).toString();
        }
        return id;
    }
}
