/*
 * Loads one page of morning check records from UserProfileRepository.getMorningCheckPage and
 * delivers them to a MorningCheckView. The request runs asynchronously, and an anonymous
 * BaseHttpObserver receives the result. Each of its callbacks first confirms that the view is
 * still attached and discards the response otherwise.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.MorningCheckEntity;
import cn.gallerix.business.userprofile.view.MorningCheckView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MorningCheckPresenter extends BasePresenter<MorningCheckView> {

    public MorningCheckPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * Nothing is returned. The presenter stores no page or filter state, so the caller keeps track
     * of the page number and passes it on each call.
     */
    public void loadMorningCheck(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getMorningCheckPage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<MorningCheckEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty message skips showError, so that failure is invisible to the
                        // view.
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<MorningCheckEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The records from the response body go to the view with the caller's
                        // isLoad flag exactly as given.
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }


}
