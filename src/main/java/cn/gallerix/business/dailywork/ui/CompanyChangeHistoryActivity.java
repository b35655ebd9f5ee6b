/*
 * Shows a company's change-registration audit: on start it loads the work item whose id came in
 * the intent, then lays out each stored history value beside the company's current value, and
 * current against history licence entries in paired columns. The reviewer picks a pass or fail
 * status and a reason from popups, and confirm sends the audit plus a form built from the loaded
 * company to the presenter. A success callback posts a list-refresh event tagged with the caller's
 * page and closes the screen. The int type from the extras makes the screen read-only: from 1
 * upward every click is refused and the stored result is shown instead.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.presenter.CompanyWorkDetailPresenter;
import cn.gallerix.business.dailywork.view.CompanyDetailView;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.ApiHelpClass;
import cn.gallerix.core.bean.CompanyChangeAfter;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.LicenceVoBean;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.UIUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the MVP view that the presenter reports to and as the click listener that the
 * generated binding forwards the three clickable views to.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailywork/CompanyChangeHistoryActivity")
public class CompanyChangeHistoryActivity extends BaseActivity<CompanyDetailView, CompanyWorkDetailPresenter>
        implements View.OnClickListener, CompanyDetailView {
    /**
     * Value of the "id" extra, and the only input to the initial load.
     */
    private String workId;
    private String changFlag;
    /**
     * Value of the "page" extra, passed as the first argument of the REFRESH_LIST event that
     * updateSuccess posts.
     */
    private String page;
    /**
     * Set only by a non-null setSuccessData; while it is null, confirm still sends the audit
     * request but skips the company form and the region update.
     */
    private CompanyEntityWork companyEntityWork;
    @BindView(R.id.li_change_layout)
    LinearLayout liChangeLayout;
    /**
     * li_left holds current licences of every type but "1" and li_right the history ones, four
     * cells per licence, lining up with the four li_title headers.
     */
    @BindView(R.id.li_left)
    LinearLayout li_left, li_right;
    //证照信息
    @BindView(R.id.li_title)
    LinearLayout li_title;
    /**
     * The bottom group does the same for licType "1": headers in li_bottom_title, current entries
     * on the left, history entries on the right.
     */
    @BindView(R.id.li_bottom_title)
    LinearLayout li_bottom_title, li_bottom_right, li_bottom_left;
    //选着信息
    @BindView(R.id.tv_choose_status)
    TextView tv_choose_status;
    @BindView(R.id.tv_choose_because)
    TextView tv_choose_because;
    @BindView(R.id.tv_choose_remarks)
    EditText tv_choose_remarks;
    //填写信息
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R.id.li_layout)
    LinearLayout li_layout, li_because;
    //是否已审核
    private int type;
    /**
     * Line count of the last tv_after measured; a row's tv_before listener reads it to decide
     * whether the before text still needs measuring. All rows share it, so it only holds the value
     * from the most recent after-text pre-draw.
     */
    private int afterLineCount;
    /**
     * Audit record id and company id taken from the loaded entAudit in setChangeData; they stay
     * null when the change data or its history record is absent, and confirm sends them as they
     * are.
     */
    private String audioId, entId;

    @Override
    protected int initLayout() {
        return R.layout.activity_company_change_historyl;
    }

    @Override
    protected void init() {
        super.init();
        // getExtras is used without a null check, so the screen must be opened with a bundle;
        // getInt gives 0 when "type" is absent, which leaves the screen editable.
        Bundle bundle = getIntent().getExtras();
        workId = bundle.getString("id");
        changFlag = bundle.getString("changFlag");
        type = bundle.getInt("type");
        page = bundle.getString("page");
    }

    @Override
    protected CompanyWorkDetailPresenter createPresenter() {
        return new CompanyWorkDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The waiting dialog shown here is hidden again in setSuccessData, in showError or at the
        // end of setChangeData.
        showWaitingDialog();
        mPresenter.loadWorkWithCompany(workId);
    }

    @Override
    protected void initView() {

        setTitle("变更注册审核详情");
        // A type of 1 hides the confirm button; onClick refuses every click for any type of 1 or
        // more in any case.
        if (type == 1) {
            btn_confirm.setVisibility(View.GONE);
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A type of 1 or more means the work was already audited, so every clickable view, confirm
        // included, only shows a toast.
        if (type >= 1) {
            ToastUtils.showShort("已审核不可再次审核");
            return;
        }
        if (i == R.id.tv_choose_status) {
            String[] strings = new String[]{"通过", "未通过"};
            // The 1 passed to asCenterList marks the second entry as checked when the list opens;
            // the chosen entry goes to onStatusChosen.
            new XPopup.Builder(CompanyChangeHistoryActivity.this)
                    .asCenterList("请选择一项",
                            strings,
                            null, 1,
                            (position, text) -> {
                                onStatusChosen(position, text);
                            })
                    .show();
        } else if (i == R.id.tv_choose_because) {
            String status = tv_choose_status.getText().toString();
            // A pass always carries the fixed reason that onStatusChosen sets, so only a failed or
            // unset status may pick a reason.
            if ("通过".equals(status)) {
                ToastUtils.showShort("审核通过无法更改审核原因");
                return;
            }
            String[] strings = new String[]{"信息填写错误", "注册信息完整有效", "证照不清晰", "证照过期", "注册信息不完整"};
            new XPopup.Builder(CompanyChangeHistoryActivity.this)
                    .asCenterList("请选择一项",
                            strings,
                            null, 1,
                            (position, text) -> {
                                onBecauseChosen(position, text);
                            })
                    .show();
        } else if (i == R.id.btn_confirm) {
            String why;
            String remarks = tv_choose_remarks.getText().toString();
            String text = tv_choose_status.getText().toString();
            String status;
            // Maps the shown status to the code that is sent: 通过 becomes "1" with a fixed reason
            // and 未通过 becomes "2" with the reason picked below. The untouched placeholder falls
            // through to the toast.
            if ("未审核".equals(text)) {
                status = "0";
                why = "";
            } else if ("通过".equals(text)) {
                status = "1";
                why = "注册信息完整有效";
            } else if ("未通过".equals(text)) {
                status = "2";
                why = "";
            } else {
                ToastUtils.showShort("请选择审核状态");
                return;
            }
            // A fail needs a reason other than the 请选择 placeholder, which onStatusChosen puts back
            // whenever fail is picked.
            if ("2".equals(status)) {
                if ("请选择".equals(tv_choose_because.getText().toString())) {
                    ToastUtils.showShort("请选择未通过原因");
                    return;
                }
                why = tv_choose_because.getText().toString();
            }
            // The audit request goes out first and on its own; the company form below is submitted
            // right after, and nothing here waits for either result.
            mPresenter.auditWorkRequest(status, why, remarks, audioId, entId, "2");
            // The form is built from the company as loaded. When companyChangeAfter.entAudit is
            // present, its regionCode also goes into the form and to updateWorkStatus together
            // with entId.
            if (companyEntityWork != null){
                Map<String, Object> entMap=new HashMap<>();

                //更新企业地址注册代码
                if(companyEntityWork.companyChangeAfter!=null&&
                        companyEntityWork.companyChangeAfter.entAudit!=null){
                    entMap.put("regionCode",companyEntityWork.companyChangeAfter.entAudit.regionCode);
                    mPresenter.updateWorkStatus(entId,companyEntityWork.companyChangeAfter.entAudit.regionCode);
                }
                entMap.put("entId",companyEntityWork.id);
                entMap.put("entType",companyEntityWork.entType);
                entMap.put("entName",companyEntityWork.entName);
                entMap.put("uniscid",companyEntityWork.uniscid);
                entMap.put("licNo",companyEntityWork.licNo);
                entMap.put("businessAddr",companyEntityWork.businessAddr);
                entMap.put("entPhone",companyEntityWork.bindPhone);
                entMap.put("entLinkman",companyEntityWork.director);
                mPresenter.submitWorkForm(entMap);
            }
        }
    }

    /**
     * Choosing pass fills the reason with the same text that confirm sends for a pass. Any other
     * choice resets the reason to the grey 请选择 placeholder, so confirm forces a new pick.
     */
    private void onStatusChosen(int which, String text) {
        tv_choose_status.setText(text);
        tv_choose_status.setTextColor(getResources().getColor(R.color.black));
        if ("通过".equals(text)) {
            tv_choose_because.setText("注册信息完整有效");
            tv_choose_because.setTextColor(getResources().getColor(R.color.black));
        } else {
            tv_choose_because.setText("请选择");
            tv_choose_because.setTextColor(getResources().getColor(R.color.color9));
        }
    }

    private void onBecauseChosen(int which, String text) {
        tv_choose_because.setText(text);
        tv_choose_because.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void setSuccessData(CompanyEntityWork work) {
        // A null result hides the content area. Otherwise the work is cached for confirm and
        // rendered before the area is shown.
        if (null == work) {
            li_layout.setVisibility(View.GONE);
            return;
        }
        companyEntityWork=work;
        setChangeData(work);
        li_layout.setVisibility(View.VISIBLE);
        hideWaitingDialog();
    }

    @Override
    public void showError(String error, int errorCode) {
        ToastUtils.showShort("页面加载失败" + error);
        li_layout.setVisibility(View.GONE);
        hideWaitingDialog();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void updateSuccess(Object  o) {
        ToastUtils.showShort("审核成功");
        // The event carries the page extra and REFRESH_LIST so a subscriber can reload its list;
        // the screen then finishes.
        EventBusUtils.sendEvent(new Event<>( page, EventCode.REFRESH_LIST, 0));
        finish();
    }

    /**
     * Fills four things in order: comparison rows into liChangeLayout, current licences from
     * work.licenseList, history licences from companyChangeAfter, and last the read-only audit
     * state.
     */
    private void setChangeData(CompanyEntityWork work) {
        CompanyChangeAfter companyChangeAfter = work.companyChangeAfter;
        if (companyChangeAfter != null) {
            CompanyChangeAfter.EntInfoHistoryDTO entInfoHistory = companyChangeAfter.entInfoHistory;
            // Comparison rows and the audit ids are built only when the change data has a history
            // record; entAudit is read from the same change data.
            if (entInfoHistory != null) {
                CompanyChangeAfter.EntAuditDTO entAudit = companyChangeAfter.entAudit;
                audioId = entAudit.id;
                entId = entAudit.entId;
                // Rows of type 1 are section headers, added only when their after text is
                // non-empty. Rows of type 0 become comparison rows labelled with their position
                // number. Business-type codes pass through getBusinessTypeNew so both sides show
                // labels.
                List<ApiHelpClass> apiFiles = new ArrayList<>();
                apiFiles.add(new ApiHelpClass("企业基本信息", "", "企业基本信息", "", 1, -1));
                apiFiles.add(new ApiHelpClass("企业名称", entInfoHistory.createTime, entInfoHistory.entName, work.entName, 0, 1));
                apiFiles.add(new ApiHelpClass("经营地址", entInfoHistory.createTime, entInfoHistory.businessAddr, work.businessAddr, 0, 2));
                apiFiles.add(new ApiHelpClass("经营业态", entInfoHistory.createTime, getBusinessTypeNew(entInfoHistory.entType), getBusinessTypeNew(work.entType), 0, 3));
                apiFiles.add(new ApiHelpClass("联系人", entInfoHistory.createTime, entInfoHistory.contact, work.contact, 0, 4));
                apiFiles.add(new ApiHelpClass("联系电话", entInfoHistory.createTime, entInfoHistory.contactTel, work.contactTel, 0, 5));
                apiFiles.add(new ApiHelpClass("负责人", entInfoHistory.createTime, entInfoHistory.director, work.director, 0, 6));
                apiFiles.add(new ApiHelpClass("邮箱", entInfoHistory.createTime, entInfoHistory.email, work.email, 0, 7));
                apiFiles.add(new ApiHelpClass("监管机构", entInfoHistory.createTime, entInfoHistory.regionCode, work.regionCode, 0, 9));
                apiFiles.add(new ApiHelpClass("统一社会信用代码", entInfoHistory.createTime, entInfoHistory.uniscid, work.uniscid, 0, 10));
                apiFiles.add(new ApiHelpClass("修改人", entInfoHistory.createTime, entInfoHistory.updateBy, work.updateBy, 0, 11));
                apiFiles.add(new ApiHelpClass("许可证信息", "", "许可证信息", "", 1, -1));
                for (int i = 0; i < apiFiles.size(); i++) {
                    ApiHelpClass helpClass = apiFiles.get(i);
                    if (helpClass.type == 1 && !TextUtils.isEmpty(helpClass.after)) {
                        View view = UIUtil.inflate(this, R.layout.view_company_title_txt);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        setTextView(tv_title, helpClass.title);
                        liChangeLayout.addView(view);
                    }
                    if (helpClass.type == 0) {
                        addChangeDataView(helpClass.position, helpClass.title, helpClass.time, helpClass.after, helpClass.before);
                    }
                }
            }
        }
        if (work != null) {
            List<LicenceVoBean> licenseList = work.licenseList;
            // Headers for both licence tables are added once, and only when the current list is
            // non-empty; each licence then adds four cells (type, number, expiry, images) that
            // line up with them.
            if (licenseList != null && licenseList.size() > 0) {
                li_bottom_title.addView(UIUtil.getTextItemView("证照类型："));
                li_bottom_title.addView(UIUtil.getTextItemView("统一社会信用代码："));
                li_bottom_title.addView(UIUtil.getTextItemView("失效时间："));
                li_bottom_title.addView(UIUtil.getTextItemView("营业执照："));
                li_title.addView(UIUtil.getTextItemView("证照类型："));
                li_title.addView(UIUtil.getTextItemView("证照号："));
                li_title.addView(UIUtil.getTextItemView("失效时间："));
                li_title.addView(UIUtil.getTextItemView("许可证图片："));
                for (int i = 0; i < licenseList.size(); i++) {
                    LicenceVoBean licenceVoBean = licenseList.get(i);
                    String licType = licenceVoBean.licType;
                    String type = "";
                    // licType "1" goes to the bottom table and shows the company's uniscid as its
                    // number; every other type goes to the upper table with its own licNo.
                    switch (licType) {
                        case "1":
                            type = CommonDataUtils.getCompanyLicTypeByType(licType);
                            li_bottom_left.addView(UIUtil.getTextItemView(type));
                            li_bottom_left.addView(UIUtil.getTextItemView(work.uniscid));
                            li_bottom_left.addView(UIUtil.getTextItemView(licenceVoBean.expireTime));
                            showPinPath(licenceVoBean.picPathPro1, li_bottom_left);
                            break;
                        default:
                            type = CommonDataUtils.getCompanyLicTypeByType(licType);
                            li_left.addView(UIUtil.getTextItemView(type));
                            li_left.addView(UIUtil.getTextItemView(licenceVoBean.licNo));
                            li_left.addView(UIUtil.getTextItemView(TimeUtil.cutTime(licenceVoBean.expireTime)));
                            showPinPath(licenceVoBean.picPathPro1, li_left);
                            break;
                    }
                }
            }
        }
        // History licences fill the right-hand columns of the same two tables, and their images
        // come from picPath1Host rather than picPathPro1.
        if (companyChangeAfter != null) {
            List<CompanyChangeAfter.EntLicenseHistoryListDTO> entLicenseHistoryListVo = companyChangeAfter.entLicenseHistoryListVo;
            if (entLicenseHistoryListVo != null && entLicenseHistoryListVo.size() > 0) {
                for (int i = 0; i < entLicenseHistoryListVo.size(); i++) {
                    CompanyChangeAfter.EntLicenseHistoryListDTO licenceVoBean = entLicenseHistoryListVo.get(i);
                    String licType = licenceVoBean.licType;
                    String type = "";
                    switch (licType) {
                        case "1":
                            type = CommonDataUtils.getCompanyLicTypeByType(licType);
                            li_bottom_right.addView(UIUtil.getTextItemView(type));
                            li_bottom_right.addView(UIUtil.getTextItemView(work.uniscid));
                            li_bottom_right.addView(UIUtil.getTextItemView(TimeUtil.cutTime(licenceVoBean.expireTime)));
                            showPinPath(licenceVoBean.picPath1Host, li_bottom_right);
                            break;
                        default:
                            type = CommonDataUtils.getCompanyLicTypeByType(licType);
                            li_right.addView(UIUtil.getTextItemView(type));
                            li_right.addView(UIUtil.getTextItemView(licenceVoBean.licNo));
                            li_right.addView(UIUtil.getTextItemView(TimeUtil.cutTime(licenceVoBean.expireTime)));
                            showPinPath(licenceVoBean.picPath1Host, li_right);
                            break;
                    }
                }
            }
        }
        // Here type is the int field again, since the String type locals above live only inside
        // their loops. For audited work the stored result, reason and remark are shown, and the
        // remark field no longer takes focus.
        if (type >= 1) {
            if (type == 1) {
                tv_choose_status.setText("审核通过");
            } else if (type == 2) {
                tv_choose_status.setText("审核不通过");
            } else {
                tv_choose_status.setText("未审核");
            }
            tv_choose_because.setText(work.reason);
            tv_choose_remarks.setText(work.remark);
            tv_choose_remarks.setFocusable(false);
            tv_choose_remarks.setFocusableInTouchMode(false);
        }
        hideWaitingDialog();
    }

    /**
     * Strips the commas from the code list and looks the joined string up in the business-type
     * dictionary. The labels found are joined with no separator; when none are found, the joined
     * code string comes back. Empty input gives an empty string.
     */
    private String getBusinessTypeNew(String uniSoc) {
        if (StringUtil.isEmptyStr(uniSoc)) {
            return "";
        }
        StringBuilder cardNo = new StringBuilder();
        String[] unis = uniSoc.split(",");
        if (unis == null) {
            return uniSoc;
        }
        for (int i = 0; i < unis.length; i++) {
            cardNo.append(unis[i]);
        }
        List<DictEntity> dictEntities = CommonDataUtils.getCompanyBusinessTypeList(cardNo.toString());
        if (dictEntities == null || dictEntities.size() == 0) {
            return cardNo.toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < dictEntities.size(); n++) {
            sb.append(dictEntities.get(n).label);
        }
        return sb.toString();
    }


    /**
     * An empty value shows the 空~ placeholder, so a missing field appears as that text and not as
     * a blank cell.
     */
    private void setTextView(TextView textView, String title) {
        if (StringUtil.isEmptyStr(title)) {
            textView.setText("空~");
        } else {
            textView.setText(title);
        }
    }

    /**
     * The expand arrow depends on line counts that exist only after layout, so each text view gets
     * a pre-draw listener that reads its count once the row is measured.
     */
    private void addChangeDataView(int position, String title, String time, String after, String before) {
        View view = UIUtil.inflate(this, R.layout.view_company_change);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_after = view.findViewById(R.id.tv_after);
        TextView tv_before = view.findViewById(R.id.tv_before);
        ImageView org_description_after_expend = view.findViewById(R.id.org_description_after_expend);
        TextView tv_sort = view.findViewById(R.id.tv_sort);
        tv_sort.setText(String.valueOf(position));
        setTextView(tv_time, time);
        setTextView(tv_title, title);
        setTextView(tv_after, after);
        setTextView(tv_before, before);
        tv_after.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        //remove到保证只被执行一次
                        tv_after.getViewTreeObserver().removeOnPreDrawListener(this);
                        //计算tv_after里一共多少行
                        afterLineCount = tv_after.getLineCount();
                        // Returning false cancels this drawing pass, so the row is drawn again
                        // with the arrow state already set.
                        setTextViewLines(afterLineCount, org_description_after_expend, tv_after, tv_before);
                        return false;
                    }
                });
        tv_before.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        //remove到保证只被执行一次
                        tv_after.getViewTreeObserver().removeOnPreDrawListener(this);
                        //计算tv_before里一共多少行
                        if (afterLineCount <= 4) {
                            // Reached only while the shared afterLineCount is at most 4, so a
                            // longer before text can still switch the arrow on.
                            int beforeLineCount = tv_before.getLineCount();
                            setTextViewLines(beforeLineCount, org_description_after_expend, tv_after, tv_before);
                        }
                        return false;
                    }
                });
        liChangeLayout.addView(view);
    }

    /**
     * From 4 lines up the arrow shows and expands or collapses both texts together: if either is
     * at 40 max lines both go to 4, otherwise both go to 40. For example, a 6-line after text
     * shows the arrow; the first tap sets both to 40 with the up icon, and the next sets both back
     * to 4.
     */
    private void setTextViewLines(int lineCount, ImageView imageView, TextView afterText, TextView beforeText) {
        if (lineCount >= 4) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(view -> {
                if (beforeText.getMaxLines() == 40 || afterText.getMaxLines() == 40) {
                    beforeText.setMaxLines(4);
                    afterText.setMaxLines(4);
                    imageView.setImageResource(R.mipmap.icon_business_triangle_down);
                } else {
                    beforeText.setMaxLines(40);
                    afterText.setMaxLines(40);
                    imageView.setImageResource(R.mipmap.icon_business_triangle_up);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * pinPath is a comma-separated list. Each entry becomes one image view, e.g. "a.jpg,b.jpg"
     * gives two; a missing list gives none.
     */
    private void showPinPath(String pinPath, LinearLayout liLayout) {
        // An empty string still splits into one empty entry, so it adds one image view with an
        // empty path; only null adds none.
        String[] picPaths = pinPath == null ? new String[0] : pinPath.split(",");
        if (picPaths != null) {
            for (String p : picPaths) {
                liLayout.addView(UIUtil.getImageItemView(p, this));
            }
        }
    }
}
