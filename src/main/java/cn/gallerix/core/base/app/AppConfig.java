/*
 * An enum singleton that runs app-wide startup and tracks login state. initConfig takes the
 * Application and initialises the utility libraries, screen adaptation, lifecycle callbacks, the
 * stored login flag and then ARouter, in that order. setLogin writes the flag to preferences and
 * the field, while isLogin answers from whether UserDBHelper holds user info.
 */
package cn.gallerix.core.base.app;

import android.app.Application;

import cn.gallerix.core.base.AppConstant;
import cn.gallerix.core.base.adaptScreen.ScreenAdaptManager;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.callback.BaseLifecycleCallback;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.ResourceUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

public enum AppConfig {

    INSTANCE ;

    private boolean isLogin;

    public void initConfig(Application mContext){
        Utils.init(mContext);
        ResourceUtil.init(mContext);
        //屏幕适配框架初始化
        initScreenAdapt();
        //生命周期监听回调
        BaseLifecycleCallback.getInstance().init(mContext);
        //bugly
        initBugly(mContext);
        // Reads the saved flag from the AppConstant.SP_NAME preferences, false if it was never
        // stored.
        isLogin = SPUtils.getInstance(AppConstant.SP_NAME).getBoolean(AppConstant.KEY_IS_LOGIN,false);
        //router
        initARouter();
    }

    private void initBugly(Application mContext){
    }

    private void initARouter(){
        // Uses BaseApplication.getInstance() rather than the Application passed to initConfig, so
        // that instance must already exist.
        ARouter.init(BaseApplication.getInstance());
        ARouterUtils.registerRouteGroups();
    }

    private void initScreenAdapt() {
        //surface适配屏幕的类型，满足正常展示要求
        ScreenAdaptManager.newBuild()
                .designedHeight(667)
                .designedWidth(375)
                .build();
    }

    public boolean isLogin() {
        // A stored user record counts as logged in, whatever setLogin last saved.
        return UserDBHelper.getInstance().getUserInfo() != null;
    }

    public void setLogin(boolean login) {
        SPUtils.getInstance(AppConstant.SP_NAME).put(AppConstant.KEY_IS_LOGIN,login);
        isLogin = login;
    }
}
