/*
 * This sign-in screen has no presenter. login() checks the account, disables the button and calls
 * SignInService.signIn on the IO scheduler with the resolved server, account and password. On the
 * main thread it then stores the returned record as the signed-in user, sets the login flag, opens
 * /app/MainActivity and finishes. On an error it enables the button again and toasts the error's
 * message, or 登录失败 when the message is null.
 */
package cn.gallerix.business.user.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.gallerix.business.user.R;
import cn.gallerix.core.base.app.AppConfig;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.user.UserDBHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import signin.SignInService;

/**
 * 登录：账号、密码和登录按钮。The sign-in service (SignInService, a stand-in) returns the account's
 * user record; it is stored as the signed-in user (UserDBHelper) and the main screen opens.
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends BaseActivity {
    /** The back-end that holds the user records (resolved through the gallerix.server setting). */
    private static final String SIGN_IN_SERVER = "https://api.example";

    private EditText etAccount;
    private EditText etPassword;
    private Button btnLogin;

    @Override
    protected int initLayout() {
        return R.layout.activity_login2;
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
    protected void initView() {
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.btn_login);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the lint suppression covers.
     */
    @SuppressLint("CheckResult")
    private void login() {
        String account = etAccount.getText().toString().trim();
        // The account is trimmed but the password is not, so any spaces typed in the password are
        // sent as they are.
        String password = etPassword.getText().toString();
        // Only the account is checked; an empty password is still sent.
        if (account.isEmpty()) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        // A second tap cannot start another sign-in while one is running. Only the error branch
        // enables the button again, because success finishes the screen.
        btnLogin.setEnabled(false);
        String server = RetrofitHelper.resolveUrl(SIGN_IN_SERVER);
        // fromCallable calls signIn on the IO thread when the chain is subscribed. Any exception
        // it throws goes to the error consumer below.
        Observable.fromCallable(() -> SignInService.signIn(server, account, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(record -> {
                    // The record is JSON that Gson maps onto UserInfo before it is saved as the
                    // signed-in user.
                    UserDBHelper.getInstance().saveUserInfo(new Gson().fromJson(record, UserInfo.class));
                    // The user is stored and the flag is set before navigating, so the main screen
                    // starts logged in.
                    AppConfig.INSTANCE.setLogin(true);
                    ARouterUtils.navigation("/app/MainActivity");
                    finish();
                }, error -> {
                    btnLogin.setEnabled(true);
                    // A Throwable without a message shows 登录失败 instead of an empty toast.
                    ToastUtils.showShort(error.getMessage() == null ? "登录失败" : error.getMessage());
                });
    }
}
