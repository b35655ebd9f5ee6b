/*
 * Presenter that adds nothing to BasePresenter: it uses Object as its view type and only forwards
 * the lifecycle provider and activity to the base constructor.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class EmptyWorkPresenter extends BasePresenter<Object>{

    public EmptyWorkPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }
}
