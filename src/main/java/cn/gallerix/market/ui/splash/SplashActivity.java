/*
 * Shows the start screen, locks portrait orientation except on API 26, and starts
 * AppInitIntentService. After 500 ms it opens the main screen when a user is logged in, otherwise
 * the login screen, and then finishes. The enter button skips the wait and goes straight to login.
 */
package cn.gallerix.market.ui.splash;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.business.user.AppInitIntentService;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.user.UserDBHelper;

/**
 * <b>类名称：</b>SplashActivity<br/>
 * <b>类描述：</b>启动页<br/>
 */
public class SplashActivity extends BaseActivity {

    TextView enterButton;

    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //android 8.0 除外，固定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // App start: the SDKs (umeng, AMap privacy consent, ...) are set up on the service's worker thread.
        AppInitIntentService.startInitService(false, this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        enterButton = findViewById(R.id.button);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtils.navigation("/user/LoginActivity");
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Login state is read once here, before the delay, so a change during the wait does not
        // alter the destination.
        boolean login = UserDBHelper.getInstance().isLogin();
        // The Handler is bound to the Looper of the thread calling initView, and the posted
        // runnable stays queued even after the activity ends; the isFinishing check covers that
        // case.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the enter button has already navigated and called finish, this check stops a
                // second navigation.
                if (SplashActivity.this.isFinishing()) {
                    return;
                }
                if (login) {
                    ARouterUtils.navigation("/app/MainActivity");
                } else {
                    ARouterUtils.navigation("/user/LoginActivity");
                }
                SplashActivity.this.finish();
            }
        }, 500);    //延迟0.5S执行
    }

}
