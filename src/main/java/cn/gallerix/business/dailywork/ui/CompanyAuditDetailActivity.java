/*
 * Shows one registered company's audit detail as a list of rows and lets the reviewer pick a pass
 * or fail status and a reason in popups, then submit the decision. init reads the id, changFlag,
 * type and page extras. initData asks the presenter for the detail, and setSuccessData turns it
 * into rows and installs the adapter. The row click handler keeps examineStatus and examineBecause
 * in step with the rows, and the "确定" row checks them and calls auditWork. On success,
 * updateSuccess sends refresh events, submits a company map through submitWork and shows a dialog
 * whose confirm button closes the screen.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.detail.DetailListBuilder;
import cn.gallerix.business.dailywork.view.CompanyEntityView;
import cn.gallerix.business.dailywork.presenter.WorkAuditPresenter;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.LicenceVoBean;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册企业审核
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailywork/CompanyAuditDetailActivity")
public class CompanyAuditDetailActivity extends BaseActivity<CompanyEntityView, WorkAuditPresenter>
        implements CompanyEntityView, View.OnClickListener {
    private String changFlag;
    private String id;
    /**
     * Taken from the extras; a value of 1 or more makes the row list read-only, because the click
     * handler returns at once.
     */
    private int type;
    /**
     * Page tag of the screen that opened this one; updateSuccess sends its refresh event to this
     * tag.
     */
    private String page;
    private CompanyEntityWork companyEntityWork;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_pass)
    TextView btnPass;
    private BaseMultipleItemEditAdapter mAdapter;
    private List<EditMultipleEntity> mData;
    /**
     * Text chosen in the status popup, "通过" or "未通过"; the confirm row maps it to the status code
     * sent to the server.
     */
    private String examineStatus;
    /**
     * Reason text: cleared to null when a non-pass status is chosen, and overwritten with
     * "注册信息完整有效" on confirm when the status is pass.
     */
    private String examineBecause;
    private String examineRemarks;
    /**
     * Taken from the last licence in the loaded detail; it is sent to auditWork together with
     * audioId.
     */
    private String entId;
    private String audioId;

    @Override
    protected void init() {
        super.init();
        // The launching intent must carry extras; getExtras() returns null otherwise, and the
        // reads below would throw.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        changFlag = bundle.getString("changFlag");
        type = bundle.getInt("type");
        page = bundle.getString("page");
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the detail by id; the result comes back through setSuccessData, or showError on
        // failure.
        mPresenter.loadWorkDetail(id, true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_company_audit_detail;
    }

    @Override
    protected void initListener() {
        super.initListener();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type >= 1) {//查看  不能编辑
                    return;
                }
                // mAdapter is only created in setSuccessData, so clicks are resolved against rows
                // that already exist.
                EditMultipleEntity clickedRow = mAdapter.getData().get(position);
                String title = clickedRow.title;
                List<EditMultipleEntity> list = mAdapter.getData();
                // Rows are matched by their title, but the row to edit is found by a fixed offset
                // from the end of the list (status at size−4, reason at size−3, remarks at
                // size−2). The list built by DetailListBuilder must therefore end with those rows
                // in that order.
                switch (title) {
                    case "审核状态":
                        //弹出
                        EditMultipleEntity statusRow = list.get(list.size() - 4);
                        // The checked position 1 highlights "未通过" in the popup the first time it
                        // opens.
                        String[] items = new String[]{"通过", "未通过"};
                        new XPopup.Builder(CompanyAuditDetailActivity.this)
                                .asCenterList("请选择一项", items,
                                        null, 1,
                                        (which, text) -> onExamineStatusSelected(statusRow, position, list, which, text))
                                .show();
                        break;

                    case "审核原因":
                        // A pass always carries the fixed reason, so the reason popup is blocked
                        // once "通过" is chosen.
                        if ("通过".equals(examineStatus)) {
                            ToastUtils.showShort("审核通过无法更改审核原因");
                            return;
                        }
                        EditMultipleEntity reasonRow = list.get(list.size() - 3);
                        String[] items2 = new String[]{"信息填写错误", "注册信息完整有效", "证照不清晰", "证照过期", "注册信息不完整"};
                        new XPopup.Builder(CompanyAuditDetailActivity.this)
                                .asCenterList("请选择一项", items2,
                                        null, 1,
                                        (which, text) -> onExamineReasonSelected(reasonRow, position, which, text))
                                .show();
                        break;

                    case "备注":
                        EditMultipleEntity id3 = list.get(list.size() - 2);
                        break;

                    case "确定":
                        // Remarks are read from the row at confirm time, so the text the adapter
                        // stored in that row is what gets sent.
                        EditMultipleEntity remarksRow = list.get(list.size() - 2);
                        examineRemarks = remarksRow.content;
                        // Maps the status text to a code. For example, "未通过" becomes "2" and then
                        // needs a reason, and "通过" becomes "1" with the reason forced. With no
                        // status chosen, a toast asks for one and nothing is sent.
                        String status = "";
                        if ("未审核".equals(examineStatus)) {
                            status = "0";
                        } else if ("通过".equals(examineStatus)) {
                            examineBecause = "注册信息完整有效";
                            status = "1";
                        } else if ("未通过".equals(examineStatus)) {
                            status = "2";
                        } else {
                            ToastUtils.showShort("请选择审核状态");
                            return;
                        }

                        if ("2".equals(status)) {
                            if (StringUtil.isEmptyStr(examineBecause)) {
                                ToastUtils.showShort("请选择未通过原因");
                                return;
                            }
                        }
                        // Records a statistics event with the logged-in user id and the chosen
                        // status text.
                        com.hjq.umeng.StatisticsEvent.record("work_daily_company_audit_launch", "user_name", getLoginUserId(), "status", examineStatus);
                        // The outcome arrives through updateSuccess or showError.
                        mPresenter.auditWork(status, examineBecause, examineRemarks, audioId, entId, "1");
                        break;
                }

            }

            /**
             * 审核原因选择
             */
            private void onExamineReasonSelected(EditMultipleEntity reasonRow, int position, int which, String text) {
                // Stores the choice both in the row, for display, and in examineBecause, for
                // submission, then redraws only the clicked row.
                reasonRow.content = text;
                examineBecause = text;
                mAdapter.notifyItemChanged(position, reasonRow);
            }

            /**
             * 审核状态选择
             */
            private void onExamineStatusSelected(EditMultipleEntity statusRow, int position, List<EditMultipleEntity> list, int which, String text) {
                // 通过或未通过
                statusRow.content = text;
                // Choosing pass fills the reason row with the fixed text but leaves examineBecause
                // alone; the confirm step sets it. Any other choice empties the row and the field,
                // so a fresh failure reason must be picked.
                examineStatus = text;
                mAdapter.notifyItemChanged(position, statusRow);

                if ("通过".equals(text)) {
                    EditMultipleEntity reasonRow = list.get(list.size() - 3);
                    reasonRow.content = "注册信息完整有效";
                    mAdapter.notifyItemChanged(list.size() - 3, reasonRow);
                } else {
                    EditMultipleEntity reasonRow = list.get(list.size() - 3);
                    reasonRow.content = "";
                    examineBecause = null;
                    mAdapter.notifyItemChanged(list.size() - 3, reasonRow);
                }
            }
        });
    }

    @Override
    protected void initView() {
        setTitle("注册审核详情");
    }

    @Override
    @OnClick({R.id.btn_pass, R.id.btn_not_pass})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pass://通过
                break;
        }
    }

    @Override
    public void setSuccessData(boolean isRefresh, CompanyEntityWork data) {
        if (data != null) {
            companyEntityWork = data;
            // type is passed on so the builder can vary the rows between viewing and editing.
            mData = DetailListBuilder.buildWorkInfoList(data, TAG, activity, type);
            audioId = data.audioId;
            List<LicenceVoBean> licenseList = data.licenseList;
            if (licenseList != null && licenseList.size() > 0) {
                // Each pass overwrites entId, so the last licence wins; a null or empty list
                // leaves entId as it was.
                for (LicenceVoBean licenceVoBean : licenseList) {
                    entId = licenceVoBean.entId;
                }
            }

            // Each successful load replaces the adapter, and with it any edits made to the old
            // rows.
            mAdapter = new BaseMultipleItemEditAdapter(mData);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void showError(String message, int code) {

        // Code 100 gets the plain popup. Any other code gets a dialog that touch-outside and back
        // cannot dismiss and whose cancel button is hidden (last argument true), so confirming and
        // closing the screen is the only way out.
        if (code == 100) {
            showNormalPop(message);

        } else {

            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .asConfirm("审核失败", message, "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            }, null, true)
                    .show();

        }

    }

    @Override
    public void updateSuccess(Object data) {
        // Asks the opening page, and then the desktop page, to reload their lists.
        EventBusUtils.sendEvent(new Event(page, EventCode.REFRESH_LIST, 0));

        EventBusUtils.sendEvent(new Event("DesktopFragmentNew", EventCode.REFRESH_LIST, null));

        // The company map goes out only if a detail was loaded; its "entId" key carries the
        // detail's id, not the licence entId field.
        if (companyEntityWork!=null){
            Map<String, Object> map = new HashMap<>();
            map.put("regionCode", companyEntityWork.regionCode);
            map.put("entId", companyEntityWork.id);
            map.put("entType", companyEntityWork.entType);
            map.put("entName", companyEntityWork.entName);
            map.put("uniscid", companyEntityWork.uniscid);
            map.put("licNo", companyEntityWork.licNo);
            map.put("businessAddr", companyEntityWork.businessAddr);
            map.put("entPhone", companyEntityWork.bindPhone);
            map.put("entLinkman", companyEntityWork.director);
            mPresenter.submitWork(map);
        }

        // Shown on every success, whether or not submitWork was called; confirming closes the
        // screen.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .asConfirm("提示", "审核成功", "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, null, true)
                .show();

    }

    @Override
    protected WorkAuditPresenter createPresenter() {
        return new WorkAuditPresenter(this, this);
    }

    /**
     * The progress hooks are left empty; no spinner is shown during presenter calls.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

}
