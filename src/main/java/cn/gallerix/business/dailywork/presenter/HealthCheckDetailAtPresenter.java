/*
 * Presenter for the health-check detail screen that makes no requests of its own; it only passes
 * the lifecycle provider and activity to BasePresenter.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.view.HealthCheckDetailAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class HealthCheckDetailAtPresenter extends BasePresenter<HealthCheckDetailAtView> {
    public HealthCheckDetailAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }
}
