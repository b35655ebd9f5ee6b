/*
 * Presenter behind the sampling screen. It fetches a sample number, adds, updates and deletes
 * samples, and loads result and option lists, reporting to a SampleView. Each request has a fixed
 * code, and the same code goes to both the success and the error callback. Codes and requests pair
 * up as 100 sample number, 300 add, 400 update, 500 results, 600 test methods, 700 test projects,
 * 800 sample types and 900 delete. The view uses the code to tell responses apart on a screen
 * where several may be in flight. Every failure hides the progress dialog and shows a fixed
 * fallback text when the message is empty; success paths never hide it here.
 */
package cn.gallerix.business.dailysupervision.presenter;

import android.text.TextUtils;

import cn.gallerix.business.dailysupervision.api.DailySupervisionModule;
import cn.gallerix.business.dailysupervision.bean.SampleAddBean;
import cn.gallerix.business.dailysupervision.bean.SampleCheckVo;
import cn.gallerix.business.dailysupervision.bean.SampleUploadBean;
import cn.gallerix.business.dailysupervision.view.SampleView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.SampleMethodVo;
import cn.gallerix.core.net.BaseHttpObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class SamplingAddAtPresenter extends BasePresenter<SampleView> {
    public SamplingAddAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * This method does not show the dialog, yet its failure path hides it, which closes any dialog
     * an earlier call left open.
     */
    public void getRiceSampleNo(String entId, boolean isRefresh) {
        DailySupervisionModule.getInstance().getSuperviseSampleNo(entId, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> data) {
                if (!isViewAttached())
                    return;
                // The returned sample number string goes to setSuccessNumber with code 100.
                getView().setSuccessNumber(isRefresh, data.getData(), 100);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                // The fallback text replaces a null or empty message, so unlike the other
                // presenters an error is always shown.
                getView().showError(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg, 100);
            }
        });
    }

    /**
     * showProgressDialog is called without an attach check, so the view must be attached when this
     * method is invoked or getView may fail.
     */
    public void addSuperviseSample(SampleAddBean sampleAddBean, boolean isRefresh) {
        getView().showProgressDialog();
        DailySupervisionModule.getInstance().addSuperviseSample(sampleAddBean, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> data) {
                if (!isViewAttached())
                    return;
                // Only the server message is passed on; the Object payload is ignored. Code 300
                // marks this as the add response.
                getView().setSuccessData(isRefresh, data.getMsg(), 300);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg, 300);
            }
        });
    }

    /**
     * Same precondition as addSuperviseSample: the view is used before the request without an
     * attach check.
     */
    public void updateSuperviseSample(SampleUploadBean sampleCheckVo, boolean isRefresh) {
        getView().showProgressDialog();
        DailySupervisionModule.getInstance().updateSuperviseSample(sampleCheckVo, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> data) {
                if (!isViewAttached())
                    return;
                // Code 400 distinguishes the update response from the add response, which uses the
                // same setSuccessData callback with code 300.
                getView().setSuccessData(isRefresh, data.getMsg(), 400);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg, 400);
            }
        });
    }

    /**
     * Results arrive as a list routed through setSuccessResultList; no dialog is shown first.
     */
    public void getSuperviseSampleResult(String caseId, boolean isRefresh) {
        DailySupervisionModule.getInstance().getSuperviseSampleResult(caseId, new BaseHttpObserver<BaseResBean<List<SampleCheckVo>>>() {
            @Override
            public void onSuccess(BaseResBean<List<SampleCheckVo>> data) {
                if (!isViewAttached())
                    return;
                getView().setSuccessResultList(isRefresh, data.getData(), 500);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg, 500);
            }
        });
    }

    /**
     * Test methods, projects and sample types all share setSuccessList and the SampleMethodVo
     * type, so their codes 600, 700 and 800 are the only way the view can tell which list arrived.
     */
    public void getSuperviseSampleTestMethod(boolean isRefresh) {
        DailySupervisionModule.getInstance().getSuperviseSampleTestMethod(new BaseHttpObserver<BaseResBean<List<SampleMethodVo>>>() {
            @Override
            public void onSuccess(BaseResBean<List<SampleMethodVo>> data) {
                if (!isViewAttached())
                    return;
                getView().setSuccessList(isRefresh, data.getData(), 600);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg, 600);
            }
        });
    }

    /**
     * Unlike the method and type lists, this lookup shows the dialog first, without an attach
     * check.
     */
    public void getSuperviseSampleTestProject(boolean isRefresh) {
        getView().showProgressDialog();
        DailySupervisionModule.getInstance().getSuperviseSampleTestProject(new BaseHttpObserver<BaseResBean<List<SampleMethodVo>>>() {
            @Override
            public void onSuccess(BaseResBean<List<SampleMethodVo>> data) {
                if (!isViewAttached())
                    return;
                getView().setSuccessList(isRefresh, data.getData(), 700);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg, 700);
            }
        });
    }

    /**
     * No dialog is shown before the request, though the failure path still hides one.
     */
    public void getSuperviseSampleType(boolean isRefresh) {
        DailySupervisionModule.getInstance().getSuperviseSampleType(new BaseHttpObserver<BaseResBean<List<SampleMethodVo>>>() {
            @Override
            public void onSuccess(BaseResBean<List<SampleMethodVo>> data) {
                if (!isViewAttached())
                    return;
                getView().setSuccessList(isRefresh, data.getData(), 800);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg, 800);
            }
        });
    }

    /**
     * The view must be attached at call time because the dialog is shown before the request.
     */
    public void deleteSampleRecord(String recordId, String userId, boolean isRefresh) {
        getView().showProgressDialog();
        DailySupervisionModule.getInstance().deleteSampleRecord(recordId, userId, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> data) {
                if (!isViewAttached())
                    return;
                // As with add and update, only the message is forwarded, here tagged 900.
                getView().setSuccessData(isRefresh, data.getMsg(), 900);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg, 900);
            }
        });
    }
}
