/*
 * Loads one company work record together with its change information, and sends form and audit
 * submissions, for CompanyDetailView. The detail load and the audit submission use a
 * CompanyApiService built in the constructor through RetrofitHelper. Each request runs on the io
 * scheduler and delivers on the Android main thread. The form submission and updateWorkStatus go
 * through the CompanyRepository singleton instead. loadWorkWithCompany issues two requests
 * together and zips them, so the view gets one result only after both arrive; an error in either
 * goes to onWorkLoadError.
 */
package cn.gallerix.business.dailywork.presenter;

import android.annotation.SuppressLint;

import cn.gallerix.business.dailywork.b.CompanyApiService;
import cn.gallerix.business.dailywork.b.CompanyRepository;
import cn.gallerix.business.dailywork.view.CompanyDetailView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CompanyWorkDetailPresenter extends BasePresenter<CompanyDetailView> {

    /**
     * Set once in the constructor and shared by loadWorkWithCompany and postAuditRequest.
     */
    CompanyApiService workApi;
    
    public CompanyWorkDetailPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
        // Built from a fixed base address; every workApi call relies on this having run first.
        workApi = RetrofitHelper.getInstance("https://audit-api.example").create(CompanyApiService.class);
    }

    /**
     * This is the success target of the zipped load. A null data field becomes the fixed "no data"
     * message with tag 100 instead of a call to setSuccessData.
     */
    private void onWorkLoaded(CompanyEntityWork work) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        if (work != null) getView().setSuccessData(work);
        else getView().showError("暂无数据", 100); 
    } 

    /**
     * The error path of the zip: if either request fails, the stream ends here.
     */
    private void onWorkLoadError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        // A throwable with a null or empty message shows nothing; otherwise its message is
        // appended to the fixed error prefix.
        if (!StringUtil.isEmptyStr(throwable.getMessage())) getView().showError("发生错误" + throwable.getMessage(), 100);
    }

    /**
     * Subscribes and unsubscribes on io and observes on the main thread, so the observer's
     * callbacks may touch the view.
     */
    private void postAuditRequest(Map<String, Object> data, BaseHttpObserver<BaseResBean<Object>> observer) {
        workApi.submitAuditData(data)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * recordId and status go to updateUserRegion; both callbacks are empty, so the outcome reaches
     * no one.
     */
    public void updateWorkStatus(String recordId, String status) {
        CompanyRepository.getInstance().updateUserRegion(recordId, status, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(BaseResBean<Object> baseHttpResult) {

            }
        });
    }

    /**
     * 加载企业信息及其变更信息
     */
    @SuppressLint("CheckResult")
    public void loadWorkWithCompany(String workId) {
        // 同时请求两个接口，将变更信息合并到企业信息中
        Observable.zip(workApi.getEnterprise(workId),
            workApi.getChangeInfo(workId),
            (companyEntityWork, workChangeInfo) -> {
                // Either response may carry null data. The change info is merged only when both
                // are present; otherwise the enterprise envelope passes through as it came.
                if (workChangeInfo.getData() != null && companyEntityWork.getData() != null) {
                    // The change data is attached to the enterprise data in place, so subscribers
                    // see one object.
                    companyEntityWork.getData().companyChangeAfter = workChangeInfo.getData();
                }
                // The enterprise envelope is returned, so the subscriber below unwraps it with
                // getData().
                return companyEntityWork;
            })

            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(workWithCompany -> onWorkLoaded(workWithCompany.getData()),
                throwable -> onWorkLoadError(throwable));
    }

    /**
     * 提交工作信息
     * @param data 需填写的信息内容
     */
    public void submitWorkForm(Map<String, Object> data) {
        // Goes through the repository rather than workApi.
        CompanyRepository.getInstance().saveOrUpdateReport(data, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                // The toast does not depend on the view, so a failure is shown even after the view
                // detaches.
                ToastUtils.showShort("发生错误" + msg);
            }

            @Override
            public void onSuccess(BaseResBean<Object> baseHttpResult) {
                if (!isViewAttached()) {
                }
            }
        });
    }

    /**
     * 提交审批结果
     * @param status 审批状态
     * @param reason 审批原因
     * @param remark 备注
     * @param id ID
     * @param entId 企业ID
     * @param auditType 审批类型
     */
    public void auditWorkRequest(String status, String reason, String remark, String id, String entId, String auditType) {
        // Six keys are sent to the server, each value exactly as passed, including null, which
        // HashMap accepts.
        Map<String, Object> data = new HashMap<>();
        data.put("status", status);
        data.put("reason", reason);
        data.put("remark", remark);
        data.put("auditType", auditType);
        data.put("id", id);
        data.put("entId", entId);

        // Sent through workApi and scheduled by postAuditRequest, not through the repository.
        postAuditRequest(data, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                // The failure goes only to a toast, never to the view.
                ToastUtils.showShort("发生错误" + msg);
            }

            @Override
            public void onSuccess(BaseResBean<Object> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // The whole response envelope goes to the view, not just its data.
                getView().updateSuccess(baseHttpResult);
            }
        });
    }

}
