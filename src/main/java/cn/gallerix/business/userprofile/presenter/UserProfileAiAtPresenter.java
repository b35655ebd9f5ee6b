/*
 * Fetches AI recognition statistics for a search model as a single AiInfoEntity and hands it to
 * the view. If the request fails, the view gets the error message instead. Either result is
 * delivered only while the view is attached.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.AiInfoEntity;
import cn.gallerix.business.userprofile.view.UserProfileAiAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UserProfileAiAtPresenter extends BasePresenter<UserProfileAiAtView> {

    public UserProfileAiAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }


    //获取视频AI识别统计，并返回结果
    public void toGetUserAiList(SearchModel searchModel, boolean isRefresh) {
        // The result is one statistics object, not a paged list, so no page arguments are sent.
        UserProfileModule.getInstance().getUserAIStatistics(searchModel, new BaseHttpObserver<BaseResBean<AiInfoEntity>>() {

            @Override
            public void onSuccess(BaseResBean<AiInfoEntity> resData) {
                // Returning when the view is detached prevents a late reply from acting on a
                // closed screen.
                if (!isViewAttached()) {
                    return;
                }
                // The entity is forwarded without a null check, together with the unchanged
                // isRefresh flag.
                getView().setSuccessData(isRefresh, resData.getData());
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Only a non-empty message reaches the view; an empty one ends the request
                    // silently.
                    getView().showError(msg, 100);
                }
            }
        });
    }
}
