/*
 * Loads one page of goods through UserProfileRepository.getGoodsPage and pushes the returned
 * records into a GoodsView. It has the same view type and callback shape as GoodsListPresenter but
 * calls a different repository method. Results come back asynchronously through an anonymous
 * BaseHttpObserver, and both callbacks return early if the view has detached.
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

public class GoodsPagePresenter extends BasePresenter<GoodsView> {
    public GoodsPagePresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * Returns at once with no value. On success only bean.getData().records is forwarded, together
     * with the caller's isLoad flag, untouched.
     */
    public void loadGoodsPage(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getGoodsPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Failures that carry an empty message are swallowed silently, and the
                        // failure code parameter is not used.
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
