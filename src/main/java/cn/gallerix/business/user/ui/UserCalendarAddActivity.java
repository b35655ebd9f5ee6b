/*
 * Screen reached from the calendar's add icon through its route; it supplies only a layout and a
 * title, with no data loading, listeners or presenter of its own.
 */
package cn.gallerix.business.user.ui;

import cn.gallerix.business.user.R;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/UserCalendarAddActivity")
public class UserCalendarAddActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_user_calendar_add;
    }

    @Override
    protected void initView() {
        setTitle("新建日程");
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
