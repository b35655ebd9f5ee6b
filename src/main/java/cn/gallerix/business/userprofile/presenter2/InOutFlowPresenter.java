/*
 * Fetches paged in/out flow records for an InOutFlowView through two UserProfileRepository
 * endpoints, getInOutFlowPage and getInOutFlowRecordPage. Both methods take the same page,
 * pageSize, SearchModel and isLoad arguments, return immediately and report through an anonymous
 * BaseHttpObserver. Each callback returns early when the view has detached. Otherwise it either
 * shows a non-empty failure message or hands the response's records to setSuccessData.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.InOutFlowEntity;
import cn.gallerix.business.userprofile.view.InOutFlowView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class InOutFlowPresenter extends BasePresenter<InOutFlowView> {

    public InOutFlowPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * Reads through getInOutFlowPage. If this and loadInOutFlowSummary are both in flight, both
     * results arrive at the same setSuccessData call with nothing marking their source, and
     * nothing here puts them in order.
     */
    public void loadInOutFlow(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getInOutFlowPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<InOutFlowEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only non-empty messages reach showError; the numeric code is ignored.
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<InOutFlowEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

    /**
     * Uses getInOutFlowRecordPage and yields the same InOutFlowEntity type, so the view receives
     * this list by the same path as the one from loadInOutFlow.
     */
    public void loadInOutFlowSummary(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getInOutFlowRecordPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<InOutFlowEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<InOutFlowEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // isLoad passes straight from the caller to the view, because this
                        // presenter keeps no paging state of its own.
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }


}
