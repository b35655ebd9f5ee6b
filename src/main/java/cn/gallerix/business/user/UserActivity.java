/*
 * Routed user-center screen that inflates activity_user, sets its title from a string resource and
 * creates no presenter.
 */
package cn.gallerix.business.user;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/UserActivity")
public class UserActivity extends BaseActivity {
    @Override
    protected int initLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void initView() {
        setTitle(R.string.user_center);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
