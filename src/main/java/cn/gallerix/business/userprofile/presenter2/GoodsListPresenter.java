/*
 * Requests a page of goods statistics from the UserProfileRepository singleton through
 * getGoodsStatPage and delivers the records to the attached GoodsView. The repository makes the
 * call and reports back through an anonymous BaseHttpObserver. Both of its callbacks return early
 * when the view is no longer attached, so late responses are dropped.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.business.userprofile.view.GoodsView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class GoodsListPresenter extends BasePresenter<GoodsView> {
    public GoodsListPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * page and pageSize select the slice and the SearchModel carries the filters. isLoad is never
     * inspected here; it only travels, unchanged, to setSuccessData.
     */
    public void loadGoods(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getGoodsStatPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty message suppresses the error call entirely, which leaves the
                        // view with no notice of the failure.
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<GoodsEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

}
