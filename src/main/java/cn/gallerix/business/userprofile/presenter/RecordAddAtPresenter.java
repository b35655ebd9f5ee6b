/*
 * Backs the record-adding screen with three separate network calls: a license lookup by company
 * name, a dictionary lookup by type for the illegal-type choices, and the submission of a
 * PatrolEntity. Each call hands an anonymous BaseHttpObserver to a module singleton. That observer
 * reports back to the view only if the view is still attached when the reply arrives. Lookup
 * failures reach the view with code 100 and submission failures with code 200. The calls share no
 * state and need no order among themselves.
 */
package cn.gallerix.business.userprofile.presenter;

import cn.gallerix.business.userprofile.api.UserProfileModule;
import cn.gallerix.business.userprofile.bean.PatrolEntity;
import cn.gallerix.business.userprofile.view.RecordAddAtView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class RecordAddAtPresenter extends BasePresenter<RecordAddAtView> {

    public RecordAddAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 获取档案信息
     */
    public void toGetRecordDetails(String companyName, boolean isRefresh) {
        CommonModule.getInstance().getLicenseInfo(companyName, new BaseHttpObserver<BaseResBean<LicenseEntity>>() {
            @Override
            public void onSuccess(BaseResBean<LicenseEntity> resData) {
                // The reply arrives some time after the request, when the screen may already be
                // gone; returning here keeps the callback from reaching a detached view.
                if (!isViewAttached()) {
                    return;
                }
                // The response data is passed through without a null check, so
                // getLicenseInfoSuccess receives whatever the module delivered.
                getView().getLicenseInfoSuccess(resData.getData());
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // A failure with an empty message is dropped, and the view then gets no callback
                // at all for this request.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }
        });
    }

    /**
     * 获取违法类型
     */
    public void toGetIllegalType(String type, boolean isRefresh) {
        // The type argument chooses which dictionary is requested, and the returned list reaches
        // getIllegalTypeSuccess unfiltered.
        CommonModule.getInstance().getDictByType(type, new BaseHttpObserver<BaseResBean<List<DictEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<List<DictEntity>> resData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().getIllegalTypeSuccess(resData.getData());
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }
        });
    }

    /**
     * 添加档案信息
     */
    public void toAddRecordData(PatrolEntity data, boolean isRefresh) {
        // isRefresh is not sent with the data; it is only echoed back through addDataSuccess so
        // the view knows how it started the submission.
        UserProfileModule.getInstance().addRecordData(data, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> resData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().addDataSuccess(isRefresh);
            }

            @Override
            public void onFailure(int state, final String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Code 200 here, against 100 in the two lookups, lets one showError handler
                    // tell a failed submission from a failed lookup.
                    getView().showError(msg, 200);
                }
            }
        });
    }
}
