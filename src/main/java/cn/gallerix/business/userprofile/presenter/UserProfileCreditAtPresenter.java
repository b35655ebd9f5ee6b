/*
 * Loads one page of credit records for a search model and hands the records to the view. If the
 * request fails, the view gets the error message instead. Either result is delivered only while
 * the view is still attached.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.CheckInfoEntity;
import cn.gallerix.business.userprofile.view.UserProfileCreditAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.response.ResponseCompany;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserProfileCreditAtPresenter extends BasePresenter<UserProfileCreditAtView> {

    public UserProfileCreditAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    // 获取用户档案列表缓存
    public void toGetUserProfileListCache(boolean isRefresh) {
        String json = SaveUtils.getString("UserProfileResponse");
        if (json.equals("")) return;
        try {
            ResponseCompany responseCompany = new Gson().fromJson(json, ResponseCompany.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 获取用户档案信用列表数据
    public void toGetUserProfileCreditList(int pageNum, int pageSize, SearchModel searchModel, boolean isRefresh) {
        // The credit reply is typed with CheckInfoEntity, the same record type the check list
        // uses, and pageNum, pageSize and searchModel are forwarded unchanged.
        UserProfileModule.getInstance().getUserCreditInfo(pageNum, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<CheckInfoEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<CheckInfoEntity>> resData) {
                // A reply arriving after the view detached is dropped here.
                if (!isViewAttached()) {
                    return;
                }
                // Only the records of the page reach the view, not the total, and isRefresh is
                // echoed back as given.
                getView().setSuccessData(isRefresh, resData.getData().records);
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // An empty message means the failure ends without any view callback.
                    getView().showError(msg, 100);
                }
            }
        });
    }
}
