/*
 * Pages records through pageSpillegal with a SearchModel filter and forwards each page's record
 * list to AiCaptureView, ignoring any response that arrives after the view has detached.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenApi;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.contract.AiCaptureView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CaptureListPresenter extends BasePresenter<AiCaptureView> {

    public CaptureListPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * pageNo, pageSize and searchModel go to the API unchanged; isRefresh stays in the callback
     * and is passed back with the records.
     */
    public void loadCaptureList(int pageNo, int pageSize, SearchModel searchModel, boolean isRefresh) {
        BrightKitchenApi.getInstance().pageSpillegal(pageNo, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<AiCaptureEntity>>>() {
            @Override
            public void onFailure(int errCode, String errDetail) {
                if (!isViewAttached())
                    return;
                // A failure whose errDetail is empty is silent; otherwise showError gets the text
                // with code 100.
                if (!StringUtil.isEmptyStr(errDetail))
                    getView().showError(errDetail, 100);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<AiCaptureEntity>> data) {
                if (!isViewAttached())
                    return;
                // Only records is passed on, so the paging fields of the list bean are not
                // available to the view from here.
                getView().setSuccessData(isRefresh, data.getData().records);
            }
        });
    }
}
