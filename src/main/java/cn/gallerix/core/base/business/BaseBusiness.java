/*
 * Static helpers for the app's data layer: a network check that throws on failure, and reads and
 * writes of the per-user SettingInfo row in DBHelper. Settings lookups and updates find the
 * current user through the BaseUserInfo object SaveUtils stores under AppConstant.KEY_USERINFO,
 * and match rows by its id in the userId column.
 */
package cn.gallerix.core.base.business;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.gallerix.core.base.AppConstant;
import cn.gallerix.core.base.app.BaseApplication;
import cn.gallerix.core.base.model.BaseUserInfo;
import cn.gallerix.core.base.model.SettingInfo;
import cn.gallerix.core.utils.SaveUtils;

import com.adffice.library.dbhelper.DBHelper;
import com.google.gson.Gson;

import java.util.List;

public class BaseBusiness {

    /**
     * One shared Gson instance for callers of this class.
     */
    public static Gson gson = new Gson();

    /**
     * 验证网络连接。
     */
    public static boolean checkInternetConnection() throws Exception {
        // Uses the application context, so it works without an Activity.
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A missing or unavailable network throws with a user-facing message instead of returning
        // false, so callers must catch it.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            throw new Exception("网络连接有误，请检查您的网络。");
        }
        return true;
    }

    public static SettingInfo getSettingInfo(){
        BaseUserInfo baseUserInfo = SaveUtils.getObject(AppConstant.KEY_USERINFO,BaseUserInfo.class);
        // With no user saved, no settings row is read or created.
        if(baseUserInfo == null) return null;
        String[] whereArgs = {String.valueOf(baseUserInfo.getId())};
        // The id is passed as a string bind argument for the userId=? clause.
        List<SettingInfo> list = DBHelper.getInstance().query(SettingInfo.class,"userId=?",whereArgs);
        if(list ==null || list.size()<1 ){
            // With no match, a fresh SettingInfo is passed to DBHelper.getInstance().save and returned. Its userId is
            // set to the saved user's id, as in insertUserSettingInfo.
            SettingInfo settingInfo = new SettingInfo();
            settingInfo.setUserId(baseUserInfo.getId());
            DBHelper.getInstance().save(settingInfo);
            return settingInfo;
        }
        // If several rows match the user, the first returned row is used.
        return list.get(0);
    }

    public static void insertUserSettingInfo(BaseUserInfo data) {
        SettingInfo settingInfo = new SettingInfo();
        settingInfo.setUserId(data.getId());
        DBHelper.getInstance().save(settingInfo);
    }

    public static void updateSettingInfo(SettingInfo settingInfo) {
        BaseUserInfo baseUserInfo = SaveUtils.getObject(AppConstant.KEY_USERINFO,BaseUserInfo.class);
        // With no user saved, the call returns and nothing is written.
        if(baseUserInfo == null) return ;
        String[] whereArgs = {String.valueOf(baseUserInfo.getId())};
        // Every row whose userId equals the saved user's id is overwritten with the given
        // settingInfo.
        DBHelper.getInstance().update(settingInfo,"userId=?",whereArgs);
    }

    public static BaseUserInfo getUserInfo(int version){
        BaseUserInfo info = null;
        // Reads every BaseUserInfo row and returns the first, or null when the table is empty.
        List<BaseUserInfo> list = DBHelper.getInstance().queryAll(BaseUserInfo.class);
        if(list != null && list.size()>=1 ){
            info=list.get(0);
        }
        return info;

    }
}
