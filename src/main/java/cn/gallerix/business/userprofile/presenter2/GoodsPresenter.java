/*
 * Presenter that searches goods one page at a time through UserProfileRepository and passes each
 * page to a GoodsView. Replies are handled asynchronously, and the view is updated only while it
 * is attached.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.bean.GoodsEntity;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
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

public class GoodsPresenter extends BasePresenter<GoodsView> {

    public GoodsPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * Uses getGoodsSearchPage; searchModel carries the query, and isRefresh goes back to the view
     * with the result.
     */
    public void loadGoods(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        UserProfileRepository.getInstance().getGoodsSearchPage(pageNum, pageSize, searchModel,
                new BaseHttpObserver<BaseResBean<BaseResListBean<GoodsEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewAttached()) {
                            // Failures with a null or empty message show nothing; others show the
                            // message with code 100.
                            if (!StringUtil.isEmptyStr(msg))
                                getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<GoodsEntity>> bean) {
                        if (isViewAttached()) {
                            // Only the page's records are forwarded.
                            getView().setSuccessData(isRefresh, bean.getData().records);
                        }
                    }
                });
    }
}
