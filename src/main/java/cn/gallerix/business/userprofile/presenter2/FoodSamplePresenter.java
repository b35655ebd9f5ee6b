/*
 * Presenter that fetches one page of food sample records via UserProfileRepository and delivers it
 * to a FoodSampleView. Both observer callbacks check that the view is still attached before using
 * it.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.bean.FoodSampleEntity;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.view.FoodSampleView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class FoodSamplePresenter extends BasePresenter<FoodSampleView> {

    public FoodSamplePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * Calls getFoodSamplePage with the arguments as given; isRefresh is only passed back to the
     * view with the rows.
     */
    public void loadFoodSamples(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getFoodSamplePage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<FoodSampleEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            // A blank message is ignored; otherwise showError gets it with code
                            // 100.
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<FoodSampleEntity>> bean) {
                        if (isViewAttached()) {
                            // The view gets the records list of the returned page.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }
}
