package cn.gallerix.business.user.ui;

import cn.gallerix.business.user.R;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 帮助: opened from the 我的 tab; the help text is the layout's (app_help_text).
 */
@Route(path = "/user/AppHelpActivity")
public class AppHelpActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_app_help;
    }

    @Override
    protected void initView() {
        setTitle("帮助");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
