/*
 * Serves a UserLicenceView with paged licence data from two UserProfileRepository calls,
 * getUserLicencePage and getUserLicenceList, both of which return UserLicenceEntity lists. Each
 * load method fires its request and returns, leaving an anonymous BaseHttpObserver to report back.
 * The observers check that the view is attached before touching it and show non-empty failure
 * messages. On success they pass the records, with the caller's isLoad flag, to setSuccessData.
 */
package cn.gallerix.business.userprofile.presenter2;

import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.UserLicenceEntity;
import cn.gallerix.business.userprofile.view.UserLicenceView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserLicencePresenter extends BasePresenter<UserLicenceView> {

    public UserLicencePresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * The page, page size and SearchModel go to the repository unchanged, and their ranges are not
     * checked here.
     */
    public void loadUserLicence(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getUserLicencePage(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<UserLicenceEntity>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The failure code is dropped, and an empty message produces no call on
                        // the view.
                        if (!StringUtil.isEmptyStr(msg)) {
                            getView().showError(msg, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<UserLicenceEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }

    /**
     * Calls getUserLicenceList, and its results land in the same setSuccessData as those of
     * loadUserLicence. If both requests overlap, nothing in this call tells the view which one
     * answered.
     */
    public void loadUserLicenceRecords(int page, int pageSize, SearchModel model, boolean isLoad) {
        UserProfileRepository.getInstance().getUserLicenceList(page, pageSize, model,
                new BaseHttpObserver<BaseResBean<BaseResListBean<UserLicenceEntity>>>() {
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
                    public void onSuccess(BaseResBean<BaseResListBean<UserLicenceEntity>> bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only bean.getData().records is forwarded; no other field of the list
                        // wrapper is passed on.
                        getView().setSuccessData(isLoad, bean.getData().records);
                    }
                });
    }


}
