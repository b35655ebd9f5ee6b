/*
 * Loads one page of risk level list records through RiskLevelRepository and hands them to the
 * attached RiskListView. Each callback first checks isViewAttached, so a detached view receives no
 * calls.
 */
package cn.gallerix.business.risklevel.presenter;

import cn.gallerix.business.risklevel.RiskLevelActivity;
import cn.gallerix.business.risklevel.api.RiskLevelRepository;
import cn.gallerix.business.risklevel.bean.RiskLevelListEntity;
import cn.gallerix.business.risklevel.view.RiskListView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RiskLevelListPresenter extends BasePresenter<RiskListView> {

    /**
     * Passes the lifecycle provider and the activity unchanged to BasePresenter.
     */
    public RiskLevelListPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, RiskLevelActivity riskLevelActivity) {
        super(lifecycleProvider, riskLevelActivity);
    }

    /**
     * page and size go to the repository. loadMore is passed back unchanged so the view can tell
     * appending from replacing.
     */
    public void loadList(int page, int size, SearchModel searchModel, boolean loadMore) {
        RiskLevelRepository.getInstance().loadList(page, size, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<RiskLevelListEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                // An empty failure message shows nothing. Other messages are shown with code 100.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<RiskLevelListEntity>> response) {
                if (!isViewAttached()) return;
                // Only the records of the page wrapper are passed on, and the response and its
                // data are used without a null check.
                getView().setSuccessData(loadMore, response.getData().records);
            }
        });

    }

}
