/*
 * Loads one page of waste records through UserProfileRepository.getWastePage and hands them to a
 * WasteView. The asynchronous response arrives at an anonymous BaseHttpObserver, whose callbacks
 * touch the view only while it is still attached.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.WasteEntity;
import cn.gallerix.business.userprofile.view.WasteView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class WastePresenter extends BasePresenter<WasteView> {

    public WastePresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * page, pageSize and the SearchModel go to the repository as given. isLoad is never read here
     * and is returned to the view alongside the records.
     */
    public void loadWaste(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getWastePage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<WasteEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            // A failure is shown only when its message is non-empty, and the error
                            // code argument goes unused.
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<WasteEntity>> bean) {
                        // The attachment check runs at callback time because the view may be gone
                        // by the time the response arrives.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }
}
