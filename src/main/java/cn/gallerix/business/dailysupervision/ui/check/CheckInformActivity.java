/*
 * Runs the notice page of a supervision check in one of three modes, chosen by the "from" extra: a
 * new check, a check resumed from the cache, or a read-only view of an existing record. In the new
 * and cached modes it first asks for the company's recent self-check tables, then builds the form
 * rows with CheckFormBuilder and sends side requests that fill the last-login and last-self-check
 * rows. In view mode it asks the presenter for the record, and setSuccessData, which receives a
 * CheckTableEntity, rebuilds the form from it. Law-enforcement person slots live in personList and
 * are filled through events that carry the slot's sort number, while edits to form rows come back
 * as events that overwrite entries in mData. On "next", submit validates the page, copies its
 * values into checkTableEntity, saves that under "daily_check" and opens the check table screen.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.LawPersonAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.LastLoginTime;
import cn.gallerix.business.dailysupervision.builder.CheckCacheUtils;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.business.dailysupervision.presenter.CheckTableDetailPresenter;
import cn.gallerix.business.dailysupervision.view.CheckInformView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CheckLastTableBean;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the notice step of a check; it is its own view for CheckTableDetailPresenter and
 * handles the ButterKnife-bound clicks in onClick.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/CheckInformActivity")
public class CheckInformActivity extends BaseActivity<CheckInformView, CheckTableDetailPresenter> implements CheckInformView, View.OnClickListener {
    @BindView(R.id.etAnswer)
    EditText etAnswer;
    @BindView(R.id.tvCheckOrg)
    TextView tvCheckOrg;

    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radioButtonLic1)
    RadioButton radioButtonLic1;
    @BindView(R.id.radioButtonLic2)
    RadioButton radioButtonLic2;

    @BindView(R.id.recyclerViewCheck)
    RecyclerView recyclerViewCheck;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.personAdd)
    ImageView personAdd;
    /**
     * Holds "add" for a new check, "cache" for a resumed one, and any other value for view mode;
     * it is also forwarded to the next screens.
     */
    private String from;
    private String page;
    /**
     * Certificate type shown to the inspected party, "1" or "2", set by the radio group; submit
     * refuses to continue while it is empty.
     */
    private String licType;
    private String answer;
    private String checkType;

    /**
     * Numeric check type from the extras; the title falls back to it when checkType is empty, and
     * 1 together with entType "3" enables reloading the table when the table-choice row changes.
     */
    private int type = 0;
    /**
     * Indexes into mData of the start-time, end-time and location rows, found by title in
     * initDataTable; if no row matches, an index keeps its default of 0.
     */
    private int reviewTimePosition;
    private int reviewEndTimePosition;
    private int reviewAddrPosition;
    private List<SuperviseBean> personList;
    private LawPersonAdapter mPersonAdapter;
    /**
     * True for both "add" and "cache"; it makes the page editable, shows the add-person and prompt
     * buttons and routes "next" through submit.
     */
    private boolean isAddData = false;
    /**
     * True only when resuming from the cache, where the form is filled from the cached
     * checkTableEntity instead of company defaults.
     */
    private boolean isCacheData = false;
    /**
     * Set in initData when entType is "1", channel is "2" and checkType is "4"; it decides whether
     * the end time is saved and which screen view mode opens.
     */
    private boolean isSpecialCheck = false;
    private boolean isSchoolFood;
    private CheckTableEntity checkTableEntity;

    /**
     * Menu of tables offered in the table-choice row; server tables are appended first, and the
     * three defaults are added only when it is still empty.
     */
    private List<CommonMenu> checkTableList = new ArrayList<>();
    /**
     * Tables the company most recently used for self-checks; the first one picks the
     * self-examination table, and a table choice indexes into it.
     */
    private List<CheckLastTableBean> checkLastTableBeanList;
    private String checkTableType;
    private String entType;
    private String entId;
    private String channel;
    /**
     * Trimmed time of the last self-check, kept so submit can stamp it onto selfCheckData.
     */
    private String selfCheckTime;
    /**
     * Self-examination table from the latest request; it stays null until a response with data
     * arrives and is passed to the next screen as "self_check".
     */
    private CheckTableEntity selfCheckData;
    private CompanyEntity companyEntity;

    private BaseMultipleItemEditAdapter mAdapter;
    /**
     * Form rows behind mAdapter; row 1 holds the last login time and the last row holds the last
     * self-check time, and adapter positions are one higher because of the header view.
     */
    private List<EditMultipleEntity> mData;
    private String checkRecordId;
    /**
     * Header title view; setSuccessData fills it with the table name only if addHeadView left it
     * empty.
     */
    private TextView topTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_check_inform;
    }

    @Override
    protected CheckTableDetailPresenter createPresenter() {
        return new CheckTableDetailPresenter(this, this);
    }

    @Override
    protected void init() {
        // Clears the saved check object and image key first, so a new entry into this screen does
        // not carry over data from an earlier check.
        super.init();
        SaveUtils.saveObject("daily_check","");
        SaveUtils.save("check_image","");
        Bundle bundle = getIntent().getExtras();
        // The "from" extra is required, because equals is called on it directly below.
        from = bundle.getString("from");
        checkRecordId = bundle.getString("id");
        type = bundle.getInt("type");
        entType = bundle.getString("entType");
        entId = bundle.getString("entId");
        checkType = bundle.getString("checkType");
        channel = bundle.getString("channel");
        isSchoolFood = bundle.getBoolean("isSchoolFood");
        // A new check defaults the certificate type to "1", so the radio group starts out valid.
        if (from.equals("add")) {
            checkTableType = bundle.getString("checkTableType");
            licType = "1";
            isAddData = true;
            companyEntity = (CompanyEntity) bundle.getSerializable("bean");

        } else if (from.equals("cache")) {
            isAddData = true;
            isCacheData = true;
            checkTableEntity = CheckCacheUtils.read(activity, "daily_check");
            if (checkTableEntity == null) {
                ToastUtils.showShort("缓存数据加载失败");
                finish();
                return;
            }
            checkTableType = bundle.getString("checkTableType");
            companyEntity = (CompanyEntity) bundle.getSerializable("bean");
        } else {
            isAddData = false;
        }
        // The page key is this activity's TAG, sent to the person picker and matched in
        // onClickEvent so only events for this screen are handled.
        page = TAG;
    }

    @Override
    protected void initData() {
        super.initData();
        // In add mode the form is built only after the last-tables request completes, on success
        // or failure; view mode disables the answer field and asks the presenter for the record by
        // id.
        if (isAddData) {
            //获取新增检查的数据
            getCompanySelfCheckingLastTable();
        } else {
            //获取查看检查的数据
            etAnswer.setEnabled(false);
            mPresenter.loadCheckTable(checkRecordId, true);
        }
        // All three values must match exactly; a null value simply leaves the flag false.
        if ("1".equals(entType) &&
                "2".equals(channel) &&
                "4".equals(checkType)
        ) {
            isSpecialCheck = true;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Removes the red border that submit sets when no certificate type was chosen, as
                // soon as one is picked.
                radioGroup1.setBackgroundResource(0);
                if (R.id.radioButtonLic1 == checkedId) {
                    licType = "1";
                    radioButtonLic1.setTextColor(getResources().getColor(R.color.blue));
                    radioButtonLic2.setTextColor(getResources().getColor(R.color.color3));
                } else if (R.id.radioButtonLic2 == checkedId) {
                    licType = "2";
                    radioButtonLic1.setTextColor(getResources().getColor(R.color.color3));
                    radioButtonLic2.setTextColor(getResources().getColor(R.color.blue));
                }
            }
        });
        // In view mode the radio buttons are disabled one by one, so the certificate type loaded
        // from the record cannot be changed.
        if (!isAddData) {
            for (int i = 0; i < radioGroup1.getChildCount(); i++) {
                radioGroup1.getChildAt(i).setEnabled(false);
            }
        }
        // The toolbar back button goes through onBackPressed, so in add mode it also asks for
        // confirmation.
        btnBaseBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void initView() {
        String title = "校园专项检查";
        // With no checkType, the numeric type picks the title, 1 to 3; otherwise the string code
        // does, with "1", "4" and "5" matching those same titles, for example type 2 and checkType
        // "4" give the same title.
        if (StringUtils.isEmpty(checkType)) {
            switch (type) {
                case 1:
                    title = "日常检查";
                    break;
                case 2:
                    title = "飞行检查";
                    break;
                case 3:
                    title = "校园专项检查";
                    break;
                default:
                    title = "其他检查";
                    break;
            }

        } else {
            switch (checkType) {
                case "1":
                    title = "日常检查";
                    break;
                case "4":
                    title = "飞行检查";
                    break;
                case "5":
                    title = "校园专项检查";
                    break;
                default:
                    title = "其他检查";
                    break;
            }
        }
        // View mode adds a "view" suffix to the title; add mode leaves it as is.
        setTitle(title + (isAddData ? "" : "查看"));
        btnCancel.setText("取消");
        btnConfirm.setText("下一步");

        // The form list uses the project's scroll-speed manager, and item animations are switched
        // off so single-row refreshes do not flicker.
        LinearLayoutManager mLayoutManager = new ScrollSpeedLinearLayoutManger(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(null);
        initCheckRecyclerView();
        // The prompt button, which opens CheckPromptActivity for entType, is shown only while
        // adding.
        rightBaseBtn1.setVisibility(isAddData ? View.VISIBLE : View.GONE);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void notifyEntityChanged(EditMultipleEntity entity) {
        // Adds 1 because the header view takes adapter position 0, so row n of mData sits at
        // adapter position n + 1.
        mAdapter.notifyItemChanged(entity.position + 1);
    }

    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every position gets a span equal to the current number of rows.
        return mData.size();
    }

    private void addHeadView() {
        String title = null;
        View view = getLayoutInflater().inflate(R.layout.adapter_head_title_view,
                (ViewGroup) mRecyclerView.getParent(), false);
        topTitle = view.findViewById(R.id.adapter_head_title);
        // Cached checks use the stored table name and view mode uses the loaded one; new checks
        // derive it from checkType, then entType or checkTableType.
        if (isAddData) {
            if (isCacheData) {
                title = checkTableEntity.tableName;
            } else {
                // checkType is switched on directly here, so it must not be null in this branch; a
                // combination with no match leaves the title null, and setSuccessData fills it
                // later.
                switch (checkType) {
                    case "1":
                        if (entType.equals("1")) {
                            title = "食品生产日常监督检查结果要点表";
                        } else if (entType.equals("2")) {
                            title = "食品销售日常监督检查结果要点表";
                        } else if (entType.equals("3")) {
                            title = "餐饮企业日常监督检查结果要点表";
                        }
                        break;
                    case "4":
                        if (checkTableType.equals("1")) {
                            title = "日常检查表";
                        } else if (checkTableType.equals("2")) {
                            title = "大中型社会餐饮检查表";
                        } else if (checkTableType.equals("3")) {
                            title = "中央厨房和集体用餐检查表";
                        } else if (checkTableType.equals("4")) {
                            title = "学校食堂检查表";
                        }
                        break;
                    case "5":
                        if (entType.equals("2")) {
                            title = "食品销售日常监督检查记录表";
                        } else if (entType.equals("3")) {
                            // For example checkType "5", entType "3" and checkTableType "2" reach
                            // the else branch and get the central kitchen record title.
                            if (checkTableType.equals("1")) {
                                title = "学校食堂食品安全监督检查记录表";
                            } else {
                                title = "中央厨房和集体用餐配送单位食品安全监督检查记录表";
                            }
                        }
                        break;
                    default:
                        title = "监督检查表";
                        break;
                }
            }
        } else {
            title = checkTableEntity.tableName;
        }

        // The second header line is fixed to the notice-page label whatever the table is.
        topTitle.setText(title);
        ((TextView) view.findViewById(R.id.adapter_head_title_second)).setText("告知页");
        // The header view is what shifts every row down by one adapter position.
        mAdapter.addHeaderView(view);
    }

    private void initCheckRecyclerView() {
        personList = new ArrayList<>();
        recyclerViewCheck.setLayoutManager(new LinearLayoutManager(this));
        mPersonAdapter = new LawPersonAdapter(isAddData, activity);
        mPersonAdapter.setEnableLoadMore(false);
        mPersonAdapter.openLoadAnimation(null);
        recyclerViewCheck.setAdapter(mPersonAdapter);
        recyclerViewCheck.setNestedScrollingEnabled(false);
        // Deleting a slot and choosing a person are allowed only in add or cache mode; in view
        // mode clicks are ignored.
        mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (isAddData || isCacheData) {
                    if (view.getId() == R.id.ivDel) {
                        // After a removal the remaining slots are renumbered from 1, for example
                        // sorts 1, 2, 3 with slot 2 removed become 1, 2, so sort always matches
                        // list order.
                        personList.remove(position);
                        int x = 0;
                        for (SuperviseBean bean : personList) {
                            bean.sort = ++x;
                        }
                        mPersonAdapter.notifyDataSetChanged();
                    } else {
                        //选择执法人员
                        Bundle bundle = new Bundle();
                        // The picker gets this page key and the slot's sort, and its result comes
                        // back through onClickEvent with the sort as the event type.
                        bundle.putString("from", "check");
                        bundle.putString("page", page);
                        bundle.putInt("sort", personList.get(position).sort);
                        ARouterUtils.navigation("/dailysupervision/DailyLawPersonActivity", bundle);
                    }
                }
            }
        });
        if (isAddData) {
            if (isCacheData) {
                // Restores certificate type, organisation and answer from the cache, then rebuilds
                // the slots from the saved reviewers, numbered from 1.
                licType = checkTableEntity.licType;
                setCheckerData();
                List<CheckTableEntity.ReviewerLicNo> reviewerLicNos = checkTableEntity.reviewerList;
                if (reviewerLicNos != null) {
                    for (int i = 0; i < reviewerLicNos.size(); i++) {
                        CheckTableEntity.ReviewerLicNo reviewerLicNo = reviewerLicNos.get(i);
                        personList.add(new SuperviseBean(i + 1,
                                reviewerLicNos.get(i).userId,
                                reviewerLicNo.reviewer,
                                reviewerLicNo.reviewerLicNo,
                                false,
                                reviewerLicNo.resignPic));
                    }
                }
            } else {
                // A new check starts with the logged-in user in slot 1 and an empty, non-deletable
                // slot 2, matching the two-person minimum in submit.
                personList.add(new SuperviseBean(1, getLoginUserId(), getUserName(), getUserEmpNo(), false));
                personList.add(new SuperviseBean(2, false));

            }
            mPersonAdapter.setNewData(personList);
            personAdd.setVisibility(View.VISIBLE);
            personAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At most five slots are allowed; slots added here can be deleted.
                    if (personList.size() >= 5) {
                        ToastUtils.showShort("最多添加5个执法人员");
                        return;
                    }
                    personList.add(new SuperviseBean(personList.size() + 1, true));
                    mPersonAdapter.notifyDataSetChanged();
                    // Scrolls to the bottom, computed as the content height minus the viewport
                    // height, so the new slot is visible.
                    nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
                }
            });
        }
    }

    private void initDataTable() {
        List<CommonMenu> data = new ArrayList<>();
        // Options for the check-manner row, with codes "1" and "2".
        data.add(new CommonMenu("现场检查", "1"));
        data.add(new CommonMenu("其他检查", "2"));

        // The three default tables are used only when the last-tables request added none.
        if (checkTableList.size() == 0) {
            checkTableList.add(new CommonMenu("日常检查表", "1"));
            checkTableList.add(new CommonMenu("学校食堂检查表", "2"));
            checkTableList.add(new CommonMenu("中央厨房检查表", "3"));
        }

        String reviewAddr = "";
        String reviewTime = "";
        String reviewEndTime = "";
        // A cached check takes organisation, address and times from the cached entity, and builds
        // a minimal CompanyEntity from it if none came with the intent.
        if (isCacheData) {
            tvCheckOrg.setText(checkTableEntity.orgname);
            if (companyEntity == null) {
                companyEntity = new CompanyEntity();
                companyEntity.entName = checkTableEntity.entName;
                companyEntity.businessAddr = checkTableEntity.reviewAddr;
                companyEntity.entType = checkTableEntity.entType;
            }
            reviewAddr = checkTableEntity.reviewAddr;
            reviewTime = checkTableEntity.reviewTime;
            reviewEndTime = checkTableEntity.reviewEndTime;
        } else {
            // A new check asks the presenter for the table of the current type only when entType
            // is present; address defaults to the company's dom and both times to today.
            if (mPresenter != null && !StringUtil.isEmptyStr(entType)) {
                mPresenter.loadCheckTableDetail(checkType, entType, channel, true);
            }
            reviewAddr = companyEntity.dom;
            reviewTime = TimeUtil.getCurrentDate();
            reviewEndTime = TimeUtil.getCurrentDate();
        }
        //检查项目
        mData = CheckFormBuilder.buildCheckItems(companyEntity, TAG, activity, checkType, data, checkTableList, reviewAddr, reviewTime, entType, channel);
        setCheckInfoData();
        //获取上次企业登录时间
        getCompanyLoginLastTime(companyEntity.id);
        //获取企业上次自查时间
        getCompanySelfCheckingLastTime(companyEntity.id);
        // The self-examination table follows the company's most recent table if there is one,
        // otherwise the current check type with no check id.
        if (checkLastTableBeanList != null && checkLastTableBeanList.size() > 0) {
            CheckLastTableBean checkLastTableBean = checkLastTableBeanList.get(0);
            getDailyCheckSelfExaminationTable(checkLastTableBean.checkType, checkLastTableBean.entType, checkLastTableBean.channel, checkLastTableBean.checkId);
        } else {
            getDailyCheckSelfExaminationTable(checkType, companyEntity.entType, channel, null);
        }
        // Rows are found by view type and title; the start time can be a type 300 or 90 row, while
        // the end time must be type 300 and the location type 91.
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity e = mData.get(i);
            if ((e.type == 300 || e.type == 90) && "开始时间".equals(e.title)) {
                reviewTimePosition = i;
            }
            if ((e.type == 300) && "结束时间".equals(e.title)) {
                reviewEndTimePosition = i;
            }
            if (e.type == 91 && "检查地点".equals(e.title)) {
                reviewAddrPosition = i;
            }
        }
    }

    private void setCheckInfoData() {
        // A new adapter and header are created on each call, which also replaces topTitle with the
        // new header's view.
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> getSpanSize(gridLayoutManager, position));
        mRecyclerView.setAdapter(mAdapter);
        addHeadView();
    }

    private void setCheckerData() {
        tvCheckOrg.setText(checkTableEntity.orgname);
        // Checking a radio button fires the listener, which sets licType and the colours; any
        // value other than "1" selects the second button.
        if (!StringUtils.isEmpty(checkTableEntity.licType)) {
            if (checkTableEntity.licType.equals("1")) {
                radioButtonLic1.setChecked(true);
            } else {
                radioButtonLic2.setChecked(true);
            }
        }
        etAnswer.setText(checkTableEntity.answer);
    }

    private void back() {
        // Asks for confirmation before leaving a check in progress; only confirming clears the
        // saved check and image, records an exit event with the user id and closes.
        new XPopup.Builder(activity)
                .asConfirm("退出检查", "是否退出本次检查"
                        , "取消", "确定", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SaveUtils.saveObject("daily_check","");
                        SaveUtils.save("check_image","");
                        com.hjq.umeng.StatisticsEvent.record("supervision_out","user_name", getLoginUserId());
                        finish();
                    }
                }, null, false)
                .show();
    }

    @Override
    public void onBackPressed() {
        // View mode leaves without a prompt but still clears the saved check, which setSuccessData
        // stored for the next screens.
        if (isAddData) {
            back();
        } else {
            SaveUtils.saveObject("daily_check","");
            SaveUtils.save("check_image","");
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel, R.id.tvSign1, R.id.sign1Img, R.id.tvSign1Time, R.id.tvSign2,
            R.id.sign2Img, R.id.tvSign2Time, R.id.right_btn1})
    @Override
    public void onClick(View v) {
        // Cancel behaves exactly like the back key.
        if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_confirm) {
            // Next needs a loaded checkTableEntity in either mode; until it arrives the button
            // only shows a toast.
            if (checkTableEntity == null) {
                ToastUtils.showShort("数据加载失败");
                return;
            }
            //下一步
            if (isAddData) {
                //先让顶部栏获得焦点
                rightBaseText.setFocusable(true);
                rightBaseText.setFocusableInTouchMode(true);
                rightBaseText.requestFocus();
                rightBaseText.requestFocusFromTouch();
                submit(); //下一步
            } else {
                // In view mode a special check opens the result screen with specialType 2 and
                // zeroed old scores, and any other check opens the check table screen.
                if (isSpecialCheck) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", from);
                    bundle.putBoolean("isSchoolFood", isSchoolFood);
                    bundle.putString("oldDataPointStr", "0");
                    bundle.putString("oldDataNormalStr", "0");
                    bundle.putSerializable("bean", companyEntity);
                    bundle.putInt("specialType", 2);
                    ARouterUtils.navigation("/dailysupervision/CheckResultActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", from);
                    bundle.putBoolean("isSchoolFood", isSchoolFood);
                    bundle.putSerializable("bean", companyEntity);
                    ARouterUtils.navigation("/dailysupervision/CheckTableActivity", bundle);
                }
            }
        } else if (v.getId() == R.id.tvSign1) {
            // Only the first signature label has a branch, and only while adding; the other bound
            // sign ids fall through and do nothing here.
            if (isAddData) {
                Bundle bundle = new Bundle();
                bundle.putInt("viewLabel", v.getId());
                ARouterUtils.navigation("/dailysupervision/SignActivity", bundle);
            }
        } else if (v.getId() == R.id.right_btn1) {
            Bundle bundle = new Bundle();
            bundle.putString("entType",entType);
            ARouterUtils.navigation("/dailysupervision/CheckPromptActivity", bundle);
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events whose page equals TAG are handled; the finish branch below runs for events
        // with no page or another page.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.CHOOSE_LAW_PERSON) {
                SuperviseBean result = (SuperviseBean) event.getData();
                // Rejects a person whose userId already occupies any slot, so the same officer
                // cannot appear twice; slots with an empty userId are skipped.
                for (int i = 0; i < personList.size(); i++) {
                    if (!StringUtils.isEmpty(personList.get(i).userId)) {
                        if (personList.get(i).userId.equals(result.userId)) {
                            ToastUtils.showShort("不能选择同一个执法人员");
                            return;
                        }
                    }
                }
                // The event type carries the slot's sort number, and only the first slot with that
                // sort is filled and made deletable.
                int sort = event.getType();
                for (int i = 0; i < personList.size(); i++) {
                    if (sort == personList.get(i).sort) {
                        personList.get(i).name = result.name;
                        personList.get(i).empno = result.empno;
                        personList.get(i).showDel = true;
                        personList.get(i).userId = result.userId;
                        break;
                    }
                }
                mPersonAdapter.notifyDataSetChanged();
                return;
            } else if (event.getCode() == EventCode.CHOOSE_LAW_PERSON_EDIT) {
                SuperviseBean result = (SuperviseBean) event.getData();
                int sort = event.getType();
                for (int i = 0; i < personList.size(); i++) {
                    if (sort == personList.get(i).sort) {
                        personList.get(i).empno = result.empno;
                        break;
                    }
                }
                mPersonAdapter.notifyDataSetChanged();
                return;
            }
            // Any other event for this page is a form-row edit, and its content is written back
            // into mData at the row's index.
            EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            if (entity == null) {
                return;
            }
            mData.get(entity.position).content = entity.content;
            // The table-choice row is assumed to be the fourth from the end, for example index 8
            // of 12 rows, and is watched only when type is 1 and entType is "3".
            if (type == 1 && entType.equals("3") && entity.position == mData.size() - 4) {
                //重新加载数据
                if (checkLastTableBeanList != null && checkLastTableBeanList.size() > 0) {
                    // With server tables, choosePosition is parsed as an index into the
                    // last-tables list, and that table is reloaded along with its self-examination
                    // table.
                    CheckLastTableBean checkLastTableBean = checkLastTableBeanList.get(Integer.parseInt(entity.choosePosition));
                    mPresenter.loadCheckTableDetail(checkLastTableBean.checkType, checkLastTableBean.entType, checkLastTableBean.channel, true);
                    getDailyCheckSelfExaminationTable(checkLastTableBean.checkType, checkLastTableBean.entType, checkLastTableBean.channel, checkLastTableBean.checkId);
                } else if ("日常检查表".equals(entity.content)) {
                    mPresenter.loadCheckTableDetail("1", entType, "1", true);
                    getDailyCheckSelfExaminationTable("1", entType, "1", null);
                } else if ("学校食堂检查表".equals(entity.content)) {
                    mPresenter.loadCheckTableDetail("5", entType, "2", true);
                    getDailyCheckSelfExaminationTable("5", entType, "2", null);
                } else if ("中央厨房检查表".equals(entity.content)) {
                    mPresenter.loadCheckTableDetail("5", entType, "1", true);
                    getDailyCheckSelfExaminationTable("5", entType, "1", null);
                }
            }

            // The row refresh is posted to the UI thread, where notifyEntityChanged applies the
            // header offset.
            runOnUiThread(() -> notifyEntityChanged(entity));

        } else if (event.getCode() == EventCode.ACTIVITY_FINISH) {
            finish();
        }
    }

    //获取企业上次登录时间
    private void getCompanyLoginLastTime(String id) {
        // Writes into row 1 and refreshes adapter position 2 because of the header; on failure the
        // row changes only if an error message is present.
        SupervisionApi.getInstance().getLastLoginTime(id, new BaseHttpObserver<BaseResBean<LastLoginTime>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LogUtils.e(errorMsg);
                if (!StringUtils.isEmpty(errorMsg)) {
                    mData.get(1).content = errorMsg;
                    mAdapter.notifyItemChanged(2);
                }
            }

            @Override
            public void onSuccess(BaseResBean<LastLoginTime> response) {
                if (response.getData() != null) {
                    mData.get(1).content = response.getData().lastLoginTime;
                } else {
                    mData.get(1).content = response.getMsg();
                }
                mAdapter.notifyItemChanged(2);
            }
        });

    }

    //获取企业上次自查到时间
    private void getCompanySelfCheckingLastTime(String id) {
        // The self-check time goes into the last row, refreshed at adapter position size because
        // of the header offset.
        SupervisionApi.getInstance().getSampleReport(id, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LogUtils.e(errorMsg);
                if (!StringUtils.isEmpty(errorMsg)) {
                    mData.get(mData.size() - 1).content = errorMsg;
                    mAdapter.notifyItemChanged(mData.size());
                }
            }

            @Override
            public void onSuccess(BaseResBean<String> response) {
                // The trimmed time is kept even when the response has no data, and in that case
                // the row shows the response message instead.
                selfCheckTime = TimeUtil.cutTime(response.getData());
                int position = mData.size() - 1;
                if (response.getData() != null) {
                    mData.get(position).content = selfCheckTime;
                } else {
                    mData.get(position).content = response.getMsg();
                }
                mAdapter.notifyItemChanged(position + 1);
            }
        });

    }

    //获取企业自查表信息
    public void getCompanySelfCheckingLastTable() {
        // Needs companyEntity from the intent, since its id is sent directly; success and failure
        // both continue to initDataTable, so the form is built either way.
        SupervisionApi.getInstance().getCheckLastTables(companyEntity.id, entType, new BaseHttpObserver<BaseResBean<List<CheckLastTableBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CheckLastTableBean>> response) {

                if (response.getData() != null && response.getData().size() > 0) {
                    checkLastTableBeanList = response.getData();
                    for (int i = 0; i < checkLastTableBeanList.size(); i++) {
                        CheckLastTableBean checkLastTableBean = checkLastTableBeanList.get(i);
                        if (!StringUtils.isEmpty(checkLastTableBean.lastSelfCheck)) {
                            // Each server table becomes a menu entry with the code i + 1, and
                            // tables with a recorded last self-check get an extra hint text.
                            checkTableList.add(new CommonMenu(null, checkLastTableBean.tableName, String.valueOf(i + 1), "企业最近自查使用此表"));
                        } else {
                            checkTableList.add(new CommonMenu(null, checkLastTableBean.tableName, String.valueOf(i + 1)));
                        }
                    }
                }
                initDataTable();

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                initDataTable();

            }


        });
    }

    //获取上次查表信息
    public void getDailyCheckSelfExaminationTable(String checkType, String entType, String channel, String checkId) {
        // Failures are ignored and keep any earlier selfCheckData; the last successful response
        // wins, even if it answers an older request.
        SupervisionApi.getInstance().getCheckTableByParams(checkType, entType, channel, checkId, new BaseHttpObserver<BaseResBean<CheckTableEntity>>() {
            @Override
            public void onSuccess(BaseResBean<CheckTableEntity> response) {
                if (response.getData() != null) {
                    selfCheckData = response.getData();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    private void submit() {
        boolean success = true;
        // Nothing happens until the form rows exist.
        if (mData == null || mData.size() == 0) {
            return;
        }
        // The first required row that is empty gets a prompt and is scrolled into view; the
        // failure is only remembered here, so the later checks still run and may show their own
        // prompt.
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity e = mData.get(i);
            if (e.isMust && StringUtil.isEmptyStr(e.content)) {
                ToastUtils.showShort("请输入" + e.title);
                mRecyclerView.smoothScrollToPosition(i);
                success = false;
                break;
            }
        }
        // A missing certificate type gets a red border on the radio group and scrolls back to the
        // top; the fling(0) call stops any ongoing fling first.
        if (StringUtils.isEmpty(licType)) {
            ToastUtils.showShort("请选择您出示的证件类型");
            radioGroup1.setBackground(getResources().getDrawable(R.drawable.base_shape_border_red));
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, 0);
            return;
        }
        answer = etAnswer.getText().toString();
        if (StringUtils.isEmpty(answer)) {
            ToastUtils.showShort("请输入被检查单位（个人）是否回避");
            return;
        }
        // Fewer than two slots stops submit without a message, and each slot must then have a
        // name, reported by its 1-based number.
        if (personList.size() < 2) {
            return;
        }
        for (int i = 0; i < personList.size(); i++) {
            if (StringUtils.isEmpty(personList.get(i).name)) {
                ToastUtils.showShort("请选择执法人员-" + (i + 1));
                nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
                return;
            }
        }

        // The required-row failure stops submit only here, after every other check has run.
        if (checkTableEntity == null || !success) {
            return;
        }
        // Copies the form values into the entity using the indexes found in initDataTable; the end
        // time is stored only for a special check.
        checkTableEntity.lastLoginTime = mData.get(1).content;
        checkTableEntity.reviewTime = mData.get(reviewTimePosition).content;
        if (isSpecialCheck) {
            checkTableEntity.reviewEndTime = mData.get(reviewEndTimePosition).content;
        }
        checkTableEntity.reviewAddr = mData.get(reviewAddrPosition).content;
        checkTableEntity.licType = licType;
        checkTableEntity.answer = answer;

        if (personList.size() > 0) {
            // The reviewer list is rebuilt from the slots in order, and the constructor takes
            // signature, name, employee number and userId in that order.
            checkTableEntity.reviewerList = new ArrayList<>();
            for (int i = 0; i < personList.size(); i++) {
                SuperviseBean superviseBean = personList.get(i);
                checkTableEntity.reviewerList.add(new CheckTableEntity.ReviewerLicNo(superviseBean.signPic, superviseBean.name, personList.get(i).empno, superviseBean.userId));
            }
        }
        checkTableEntity.type = type;
        checkTableEntity.checkTableType = checkTableType;
        // The self-check time is applied only when a self-examination table has already arrived.
        if (selfCheckData != null) {
            selfCheckData.checkTime = selfCheckTime;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putBoolean("isSchoolFood", isSchoolFood);
        bundle.putSerializable("bean", companyEntity);
        bundle.putSerializable("self_check", selfCheckData);
        // The entity is saved under "daily_check" before navigating, so the next screen can read
        // it from there.
        SaveUtils.saveObject("daily_check",checkTableEntity);
        ARouterUtils.navigation("/dailysupervision/CheckTableActivity", bundle);
    }


    @Override
    public void showProgressDialog() {
        showWaitingDialog("正在加载");
    }

    @Override
    public void hideProgressDialog() {
        // Hides the waiting dialog only after 500 ms, so a short load does not make it flash on
        // and off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideWaitingDialog();
            }
        }, 500);
    }

    @Override
    public void showError(String error, int errorCode) {
        // Errors close the waiting dialog and show the message as a toast.
        hideProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void setSuccessData(boolean isAppend, CheckTableEntity bean) {
        // The received entity always replaces checkTableEntity, which also enables the next
        // button.
        tvCheckOrg.setText(bean.orgname);
        checkTableEntity = bean;
        // Fills the header title only if addHeadView left it empty, as happens for unmatched type
        // combinations.
        if (topTitle!=null&&StringUtil.isEmptyStr(topTitle.getText().toString())){
            topTitle.setText(bean.tableName);
        }
        if (isAddData) {
            // In add mode only the company details are merged in; the form stays as initDataTable
            // built it.
            initCheckInformData();
        } else {
            // In view mode the form, checker section and reviewer slots are built from the record,
            // which is also saved for the next screens.
            mData = CheckFormBuilder.buildReviewItems(checkTableEntity, TAG, activity);
            setCheckInfoData();
            SaveUtils.saveObject("daily_check",checkTableEntity);
            setCheckerData();
            List<CheckTableEntity.ReviewerLicNo> reviewerLicNos = bean.reviewerList;
            if (reviewerLicNos != null) {
                for (int i = 0; i < reviewerLicNos.size(); i++) {
                    CheckTableEntity.ReviewerLicNo reviewerLicNo = reviewerLicNos.get(i);
                    personList.add(new SuperviseBean(i + 1,
                            reviewerLicNos.get(i).userId,
                            reviewerLicNo.reviewer,
                            reviewerLicNo.reviewerLicNo,
                            false,
                            reviewerLicNo.resignPic));
                }
                mPersonAdapter.setNewData(personList);
            } else {
                // With no reviewer list, the empty-list text is shown instead.
                findViewById(R.id.empty_text).setVisibility(View.VISIBLE);
            }


        }
        hideProgressDialog();
    }

    private void initCheckInformData() {
        // Copies company details into the entity, so companyEntity must be set; channel "3" is
        // stored as "1".
        checkTableEntity.entRegno = companyEntity.regno;
        checkTableEntity.entType = companyEntity.entType;
        checkTableEntity.entLicno = companyEntity.permitNumber;
        checkTableEntity.entRegno = companyEntity.regno;
        checkTableEntity.fzr = companyEntity.fzr;
        checkTableEntity.fzrLinktel = companyEntity.fzrLinktel;
        checkTableEntity.entId = companyEntity.id;
        checkTableEntity.entName = companyEntity.entName;
        checkTableEntity.entAddr = companyEntity.dom;
        checkTableEntity.entLinkman = companyEntity.linkman;
        checkTableEntity.entPhone = companyEntity.linktel;
        checkTableEntity.regionCode = companyEntity.regionCode;
        checkTableEntity.reviewNum = companyEntity.checkNum;
        checkTableEntity.checkType = checkType;
        checkTableEntity.channel = channel;
        if ("3".equals(checkTableEntity.channel)) {
            checkTableEntity.channel = "1";
        }
    }

}
