/*
 * Drives a RiceAddResultView through four requests for a rice sample record: previewing a report
 * number, loading details, adding and updating. Each observer returns early if the view has
 * detached; otherwise it hides the progress dialog and then reports success or a non-empty error.
 * A per-call tag lets the view route results: 100 number preview, 200 detail, 300 add, 400 update.
 * String results go to setSuccessNumber and RiceSampleEntity results to setSuccessData, and each
 * call uses the same tag for its success and its failure.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.view.RiceAddResultView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SuperviseRiceAddAtPresenter extends BasePresenter<RiceAddResultView> {

    public SuperviseRiceAddAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * 获取预览食用农产品检测报告编号
     *
     * @param checkProjectId
     *
     */
    public void getRiceSampleNo(String checkProjectId, final boolean isRefresh) {
        // The request sends only checkProjectId; isRefresh never leaves the client and is just
        // echoed back with the reply.
        DailySupervisionModule.getInstance().getSuperviseRiceSampleNo(checkProjectId, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> result) {
                if (!isViewAttached()) {
                    return;
                }
                // Hiding the dialog comes first in both callbacks, so it is dismissed on success
                // and on failure alike.
                getView().hideProgressDialog();
                //获取编号成功
                getView().setSuccessNumber(isRefresh, result.getData(), 100);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // An empty message still hides the dialog but shows no error, so the view only
                // sees the call end.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }
        });
    }

    /**
     * 获取食用农产品检测报告详情
     *
     * @param checkTableId
     *
     */
    public void getRiceSampleDetail(String checkTableId, final boolean isRefresh) {
        // Returns a whole RiceSampleEntity, delivered through setSuccessData with tag 200 to tell
        // it apart from an add reply.
        DailySupervisionModule.getInstance().getSuperviseRiceSampleDetail(checkTableId, new BaseHttpObserver<BaseResBean<RiceSampleEntity>>() {
            @Override
            public void onSuccess(BaseResBean<RiceSampleEntity> result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                //获取详情数据
                getView().setSuccessData(isRefresh, result.getData(), 200);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 200);
                }
            }
        });
    }

    /**
     * 新增食用农产品检测报告
     *
     * @param entity
     *
     */
    public void addSuperviseRiceSample(RiceSampleEntity entity, final boolean isRefresh) {
        // The server answers an add with a RiceSampleEntity, which is passed to setSuccessData
        // under tag 300.
        DailySupervisionModule.getInstance().addSuperviseRiceSample(entity, new BaseHttpObserver<BaseResBean<RiceSampleEntity>>() {
            @Override
            public void onSuccess(BaseResBean<RiceSampleEntity> result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                //新增成功
                getView().setSuccessData(isRefresh, result.getData(), 300);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 300);
                }
            }
        });
    }

    /**
     * 编辑食用农产品检测报告
     *
     * @param entity
     *
     */
    public void updateSuperviseRiceSample(int id, RiceSampleEntity entity, final boolean isRefresh) {
        // An update replies with a String, not an entity, so it goes through setSuccessNumber like
        // the number preview, but tagged 400.
        DailySupervisionModule.getInstance().updateSuperviseRiceSample(id, entity, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                //编辑成功
                getView().setSuccessNumber(isRefresh, result.getData(), 400);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                if (!StringUtil.isEmptyStr(msg)) {
                    // Tag 400 matches the success path, so the view can pair this failure with the
                    // update call.
                    getView().showError(msg, 400);
                }
            }
        });
    }
}
