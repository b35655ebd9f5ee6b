/*
 * Loads one company work record for CompanyEntityView and submits work forms and audit decisions,
 * all through the CompanyRepository singleton. The audit path builds the same six-key map as
 * CompanyWorkDetailPresenter.auditWorkRequest, but sends it through the repository's
 * submitAuditData and reports failures to the view. The form submission reports failures only as a
 * toast.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.b.CompanyRepository;
import cn.gallerix.business.dailywork.view.CompanyEntityView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class WorkAuditPresenter extends BasePresenter<CompanyEntityView> {

    public WorkAuditPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 加载工作详情
     * @param empId ID
     * @param isRefresh 是否刷新
     */
    public void loadWorkDetail(String empId, boolean isRefresh) {
        // empId is passed to getEnterprise as the record id; isRefresh is captured for the success
        // callback.
        CompanyRepository.getInstance().getEnterprise(empId, new BaseHttpObserver<BaseResBean<CompanyEntityWork>>() {

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // A null or empty failure message shows nothing; otherwise it goes to the view
                // with tag 100.
                if (!StringUtil.isEmptyStr(msg)) getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<CompanyEntityWork> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // The record is passed as it came, even if its data is null.
                getView().setSuccessData(isRefresh, baseHttpResult.getData());
            }

        });
    }

    /**
     * 提交工作信息
     * @param data 需填写的信息内容
     */
    public void submitWork(Map<String, Object> data) {
        // The map is sent to saveOrUpdateReport as given, with no keys added here.
        CompanyRepository.getInstance().saveOrUpdateReport(data, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                // The toast does not depend on the view, so it shows even after the view detaches.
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
    public void auditWork(String status, String reason, String remark, String id, String entId, String auditType) {
        // Six keys, each value as passed, null included, since HashMap accepts null values.
        Map<String, Object> data = new HashMap<>();
        data.put("status", status);
        data.put("reason", reason);
        data.put("remark", remark);
        data.put("auditType", auditType);
        data.put("id", id);
        data.put("entId", entId);

        // Sent through the repository, not a service built in this presenter.
        CompanyRepository.getInstance().submitAuditData(data, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                // Unlike the other failure handlers here, msg goes to the view without an
                // emptiness check, tagged 200 for the audit path.
                getView().showError(msg, 200);
            }

             @Override
             public void onSuccess(BaseResBean<Object> baseHttpResult) {
                if (!isViewAttached()) {
                    return;
                }
                // The whole response envelope is handed to the view.
                getView().updateSuccess(baseHttpResult);
            }
        });
    }
}
