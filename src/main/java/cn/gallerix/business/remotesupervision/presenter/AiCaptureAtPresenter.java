/*
 * Loads one page of AI capture records for the AI capture list screen and hands them to the view.
 * The request goes through the RemoteSupervisionModule singleton and its callback runs later, so
 * each handler first checks that the view is still attached before touching it.
 */
package cn.gallerix.business.remotesupervision.presenter;

import cn.gallerix.business.remotesupervision.api.RemoteSupervisionModule;
import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.ui.AiCaptureActivity;
import cn.gallerix.business.remotesupervision.view.AiCaptureAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AiCaptureAtPresenter extends BasePresenter<AiCaptureAtView> {

    /**
     * The lifecycle provider and activity go straight to BasePresenter; this presenter keeps no
     * fields of its own.
     */
    public AiCaptureAtPresenter(LifecycleProvider<ActivityEvent> provider, AiCaptureActivity aty) {
        super(provider, aty);
    }

    /**
     * pageIndex, pageSize and searchModel are forwarded unchanged. isRefresh is not sent; the
     * callback captures it and returns it to the view together with the records.
     */
    public void getAiCaptureInfoList(int pageIndex, int pageSize, SearchModel searchModel, boolean isRefresh) {
        RemoteSupervisionModule.getInstance()
                .getAiCaptureInfoList(pageIndex, pageSize, searchModel, new BaseHttpObserver<BaseResBean<BaseResListBean<AiCaptureEntity>>>() {
                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<AiCaptureEntity>> baseDataStringBaseMessageListBase) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only the records field of the response payload reaches the view.
                        getView().setSuccessData(isRefresh, baseDataStringBaseMessageListBase.getData().records);
                    }

                    @Override
                    public void onFailure(int code, String failureMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A failure with an empty message shows nothing, and the code is ignored,
                        // so the view can stay unchanged after a failed request.
                        if (!StringUtil.isEmptyStr(failureMsg)) {
                            getView().showError(failureMsg, 100);
                        }
                    }
                });

    }
}
