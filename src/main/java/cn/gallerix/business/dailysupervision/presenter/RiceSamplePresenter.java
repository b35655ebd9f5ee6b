/*
 * Handles a single rice sample: saving it, loading it by id, fetching a string result for a sample
 * number, and updating its status by a type code. Each request reports to RiceAddResultView after
 * checking that the view is still attached. Both success and failure hide the progress dialog
 * first. Entity results go through setSuccessData and string results through setSuccessNumber,
 * each with its own tag: 300 for save, 200 for load, 100 for the number lookup and 400 for the
 * status update. A failure whose message is empty closes the dialog but shows no error.
 */
package cn.gallerix.business.dailysupervision.presenter;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.view.RiceAddResultView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RiceSamplePresenter extends BasePresenter<RiceAddResultView> {

    public RiceSamplePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    // 最后一个参数为请求标识，视图据此区分回调来源
    public void addRiceSample(RiceSampleEntity riceSampleEntity, boolean isRefreshing){
        // The entity is sent through the API's updateRiceSample. The view then receives the entity
        // from the response, not the one passed in.
        SupervisionApi.getInstance().updateRiceSample(riceSampleEntity,new BaseHttpObserver<BaseResBean<RiceSampleEntity>>() {
            @Override
            public void onSuccess(BaseResBean<RiceSampleEntity> BaseResBean) {
                if(!isViewAttached())return;
                // The dialog is closed before data is delivered, so the view's success handler
                // runs with it already hidden.
                getView().hideProgressDialog();
                getView().setSuccessData(isRefreshing,BaseResBean.getData(),300);
            }

            @Override
            public void onFailure(int code, String message) {
                if(!isViewAttached())return;
                getView().hideProgressDialog();
                // With an empty message the user sees the dialog close and no error text, unlike
                // InspectAuditPresenter, which falls back to a fixed message.
                if(!StringUtil.isEmptyStr(message))getView().showError(message,300);
            }
        });

    }

    /**
     * Loads one sample by id and delivers the response entity with tag 200.
     */
    public void loadRiceSample(String id, boolean isRefreshing) {
        SupervisionApi.getInstance().getRiceSample(id, new BaseHttpObserver<BaseResBean<RiceSampleEntity>>() {
            @Override
            public void onSuccess(BaseResBean<RiceSampleEntity> BaseResBean) {
                if(!isViewAttached())return;
                getView().hideProgressDialog();
                getView().setSuccessData(isRefreshing,BaseResBean.getData(),200);
            }

            @Override
            public void onFailure(int code, String message) {
                if(!isViewAttached())return;
                getView().hideProgressDialog();
                if(!StringUtil.isEmptyStr(message))getView().showError(message,200);
            }
        });

    }

    /**
     * The request made is getSampleReportUrl for the given number, and its string payload goes to
     * setSuccessNumber with tag 100.
     */
    public void deleteRiceSample(String number, boolean isRefreshing){
        SupervisionApi.getInstance().getSampleReportUrl(number,new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> darkRoomBean) {
                if(!isViewAttached())return;
                getView().hideProgressDialog();
                getView().setSuccessNumber(isRefreshing,darkRoomBean.getData(),100);
            }

            @Override
            public void onFailure(int code, String message) {
                if(!isViewAttached())return;
                getView().hideProgressDialog();
                if(!StringUtil.isEmptyStr(message))getView().showError(message,100);
            }
        });
    }

    /**
     * type and the entity are forwarded to updateRiceSampleStatus unchanged. The returned string
     * reaches the view with tag 400.
     */
    public void updateRiceSample(int type,RiceSampleEntity city, boolean isRefreshing){
        SupervisionApi.getInstance().updateRiceSampleStatus(type,city,new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> darkRoomBean) {
                if(!isViewAttached())return;
                getView().hideProgressDialog();
                getView().setSuccessNumber(isRefreshing,darkRoomBean.getData(),400);
            }

            @Override
            public void onFailure(int code, String message) {
                if(!isViewAttached())return;
                getView().hideProgressDialog();
                if(!StringUtil.isEmptyStr(message))getView().showError(message,400);
            }
        });
    }
}
