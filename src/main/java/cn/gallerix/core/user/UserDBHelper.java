package cn.gallerix.core.user;

import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.utils.SaveUtils;

/**
 * Keeps the signed-in user. The user is stored as JSON in the app's preferences (SaveUtils, key
 * "user_info"), so it survives a restart; a stored user means signed in.
 */
public class UserDBHelper {
    private static final String KEY_USER_INFO = "user_info";
    private static UserDBHelper instance;

    private UserDBHelper() {
    }

    public static synchronized UserDBHelper getInstance() {
        if (instance == null) {
            instance = new UserDBHelper();
        }
        return instance;
    }

    /**
     * Stores userInfo as the signed-in user, replacing any earlier one.
     */
    public void saveUserInfo(UserInfo userInfo) {
        SaveUtils.saveObject(KEY_USER_INFO, userInfo);
    }

    /**
     * The stored user, or null when nobody is signed in.
     */
    public UserInfo getUserInfo() {
        String json = SaveUtils.getString(KEY_USER_INFO, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        return SaveUtils.getObject(KEY_USER_INFO, UserInfo.class);
    }

    /**
     * The stored user's id, or null when nobody is signed in.
     */
    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.userId : null;
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * Signs out: the stored user is removed.
     */
    public void clearUserInfo() {
        SaveUtils.remove(KEY_USER_INFO);
    }
}
