package cn.gallerix.business.remotesupervision.presenter;

import cn.gallerix.business.remotesupervision.view.RemoteSupervisionAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Presenter bound to RemoteSupervisionAtView. The provider and activity go straight to
 * BasePresenter.
 */
public class RemoteSupervisionAtPresenter extends BasePresenter<RemoteSupervisionAtView> {

    public RemoteSupervisionAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity aty) {
        super(provider, aty);
    }

    public void toGetRemoteSupervisionData(boolean isRefresh) {

    }
}
