/*
 * Runs every sample-related request for one SampleView: adding, deleting and uploading samples,
 * fetching a sample image URL string, and loading several method and type lists. Each method pairs
 * its request with a fixed number that goes to the view on success and on failure alike, so one
 * view callback can serve several requests: 300 add, 900 deleteRecord, 400 upload, 100 image, 500
 * check list, 600, 700 and 800 for the three method lists. Every failure hides the progress dialog
 * and shows the server message or a fallback text, while no success handler hides it.
 */
package cn.gallerix.business.dailysupervision.presenter;

import android.text.TextUtils;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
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

public class SamplePresenter extends BasePresenter<SampleView> {

    public SamplePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                           BaseActivity activity) {
        super(lifecycleProvider, activity);
    }

    /**
     * Shows the dialog through getView() before the request, with no attach check, so it must be
     * called while the view is attached.
     */
    public void addSample(SampleAddBean param, boolean isRefresh) {
        getView().showProgressDialog();
        SupervisionApi.getInstance().addSample(param, new BaseHttpObserver<BaseResBean<Object>>() {

            @Override
            public void onSuccess(BaseResBean<Object> result) {
                if (!isViewAttached()) return;
                // Delivers the server's message text rather than a data body, tagged 300. This
                // handler does not hide the dialog.
                getView().setSuccessData(isRefresh, result.getMsg(), 300);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 300);
            }

        });
    }

    /**
     * Calls deleteRecord with the table and sample ids, shows the dialog first, and reports both
     * outcomes under 900.
     */
    public void sendSampleInfo(String checkTableId, String sampleId, boolean isRefresh) {
        getView().showProgressDialog();
        SupervisionApi.getInstance().deleteRecord(checkTableId, sampleId, new BaseHttpObserver<BaseResBean<Object>>() {

            @Override
            public void onSuccess(BaseResBean<Object> result) {
                if (!isViewAttached()) return;
                getView().setSuccessData(isRefresh, result.getMsg(), 900);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 900);
            }

        });
    }

    /**
     * Fetches a string from getSampleImageUrl and hands it to setSuccessNumber under 100. No
     * dialog is shown first, but failure still calls hideProgressDialog.
     */
    public void loadSampleNumber(String param, boolean isRefresh) {
        SupervisionApi.getInstance().getSampleImageUrl(param, new BaseHttpObserver<BaseResBean<String>>() {

            @Override
            public void onSuccess(BaseResBean<String> result) {
                if (!isViewAttached()) return;
                getView().setSuccessNumber(isRefresh, result.getData(), 100);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 100);
            }

        });
    }

    /**
     * Loads SampleCheckVo entries for param through getSampleMethods. They are delivered through
     * setSuccessResultList, a different view method from the one used for the SampleMethodVo lists
     * below.
     */
    public void loadSampleCheckList(String param, boolean isRefresh) {
        SupervisionApi.getInstance().getSampleMethods(param, new BaseHttpObserver<BaseResBean<List<SampleCheckVo>>>() {

            @Override
            public void onSuccess(BaseResBean<List<SampleCheckVo>> result) {
                if (!isViewAttached()) return;
                getView().setSuccessResultList(isRefresh, result.getData(), 500);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 500);
            }

        });
    }

    /**
     * loadSampleMethods, loadSampleItems and loadSampleTypes all return List<SampleMethodVo> to
     * setSuccessList. Only the tag (600, 700 or 800) tells the view which request answered.
     */
    public void loadSampleMethods(boolean isRefresh) {
        SupervisionApi.getInstance().getAllSampleMethods(new BaseHttpObserver<BaseResBean<List<SampleMethodVo>>>() {

            @Override
            public void onSuccess(BaseResBean<List<SampleMethodVo>> result) {
                if (!isViewAttached()) return;
                getView().setSuccessList(isRefresh, result.getData(), 600);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 600);
            }

        });
    }

    public void loadSampleItems(boolean isRefresh) {
        // Of the three SampleMethodVo list loads, only this one shows the dialog before the
        // request.
        getView().showProgressDialog();
        SupervisionApi.getInstance().getSampleMethodPage(new BaseHttpObserver<BaseResBean<List<SampleMethodVo>>>() {

            @Override
            public void onSuccess(BaseResBean<List<SampleMethodVo>> result) {
                if (!isViewAttached()) return;
                getView().setSuccessList(isRefresh, result.getData(), 700);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 700);
            }

        });
    }

    /**
     * Calls getSampleMethodList with no parameters and tags both outcomes 800.
     */
    public void loadSampleTypes(boolean isRefresh) {
        SupervisionApi.getInstance().getSampleMethodList(new BaseHttpObserver<BaseResBean<List<SampleMethodVo>>>() {

            @Override
            public void onSuccess(BaseResBean<List<SampleMethodVo>> result) {
                if (!isViewAttached()) return;
                getView().setSuccessList(isRefresh, result.getData(), 800);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 800);
            }

        });
    }

    /**
     * Uploads a SampleUploadBean. Like addSample, it shows the dialog up front and reports the
     * server message under 400.
     */
    public void uploadSample(SampleUploadBean param, boolean isRefresh) {
        getView().showProgressDialog();
        SupervisionApi.getInstance().uploadSample(param, new BaseHttpObserver<BaseResBean<Object>>() {

            @Override
            public void onSuccess(BaseResBean<Object> result) {
                if (!isViewAttached()) return;
                getView().setSuccessData(isRefresh, result.getMsg(), 400);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(TextUtils.isEmpty(msg) ? "未知错误" : msg, 400);
            }

        });
    }


}
