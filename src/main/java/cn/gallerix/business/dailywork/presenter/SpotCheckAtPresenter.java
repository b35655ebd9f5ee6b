/*
 * Loads spot-check data through the DailyWorkModule singleton, either as a paged list filtered by
 * a search model or as a single entry by id. Each callback returns early when the view has been
 * detached. Otherwise it passes the data, or a non-empty error message, to SpotCheckAtView. Errors
 * from both requests carry code 100.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.bean.SpotCheckEntity;
import cn.gallerix.business.dailywork.view.SpotCheckAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SpotCheckAtPresenter extends BasePresenter<SpotCheckAtView> {
    public SpotCheckAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /*
    获取抽查检测列表
     */
    public void getSpotCheckList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // Page number, size and filter go to the module unchanged; isRefresh only travels with the
        // callback to setSuccessData.
        DailyWorkModule.getInstance().getSpotCheckList(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<SpotCheckEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<SpotCheckEntity>> baseBean) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the records list from the paged wrapper is handed on to the view.
                getView().setSuccessData(isRefresh, baseBean.getData().records);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(errMsg)) {
                    getView().showError(errMsg, 100);
                }
            }
        });
    }

    /**
     * 获取抽查检测详情
     */
    public void getSpotCheckDetailList(String id, boolean isRefresh) {
        // Despite the method name, this fetches one SpotCheckEntity by id, and the view receives
        // it through setSuccessDataDetail rather than setSuccessData.
        DailyWorkModule.getInstance().getSpotCheckDetail(id, new BaseHttpObserver<BaseResBean<SpotCheckEntity>>() {
            @Override
            public void onSuccess(BaseResBean<SpotCheckEntity> resultBean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessDataDetail(isRefresh, resultBean.getData());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                // This shares code 100 with list failures, so the view cannot tell from the code
                // which of the two requests failed.
                if (!StringUtil.isEmptyStr(errMsg)) {
                    getView().showError(errMsg, 100);
                }
            }
        });
    }
}
