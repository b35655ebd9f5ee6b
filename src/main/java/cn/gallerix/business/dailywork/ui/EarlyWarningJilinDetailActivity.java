/*
 * Shows the detail of one warning record, with the kind of record chosen by the warnType extra.
 * init reads id, position, warnType and a serialized WarnCollect from the launching intent.
 * initData sets the title, shows a waiting dialog and asks the presenter for that warnType's data;
 * the presenter answers through setSuccessData or showError. setSuccessData keeps the response,
 * builds list rows through DailyWorkDataServer and fills the header and bottom buttons. Clicks
 * read both the intent bean and the fetched response, and row edits come back as events tagged
 * with this screen's TAG.
 */
package cn.gallerix.business.dailywork.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.SubmitPop;
import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.business.dailywork.data.DailyWorkDataServer;
import cn.gallerix.business.dailywork.presenter.EarlyWarningJilinDetailAtPresenter;
import cn.gallerix.business.dailywork.view.EarlyWarningJilinDetailAtView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.ResourceUtil;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * ARouter opens this screen by this path; callers must pass an extras Bundle, since init reads it
 * without a null check.
 */
@Route(path = "/dailywork/EarlyWarningJilinDetailActivity")
public class EarlyWarningJilinDetailActivity extends BaseActivity<EarlyWarningJilinDetailAtView, EarlyWarningJilinDetailAtPresenter> implements EarlyWarningJilinDetailAtView, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @BindView(R.id.btnSource)
    TextView btnSource;

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.tvEarlyGrade)
    TextView tvEarlyGrade;
    @BindView(R.id.exam_result_title)
    TextView exam_result_title;

    @BindView(R.id.layout_bottom_button)
    LinearLayout layout_bottom_button;

    @BindView(R.id.li_layout)
    LinearLayout li_layout;


    /**
     * Built in initData and refilled in setSuccessData; showError also uses it to show the empty
     * view.
     */
    private BaseMultipleItemEditAdapter mAdapter;

    /**
     * Rows returned by DailyWorkDataServer; onClickEvent writes edited content into them by index.
     */
    private List<EditMultipleEntity> mData;
    /**
     * Record passed in by the caller under "bean"; the check button takes company name, id, code
     * and address from it.
     */
    private WarnCollect warnCollect;
    /**
     * Response from the presenter, null until setSuccessData runs; the check button and submit
     * read it.
     */
    private WarnCollect warnCollectNewData;

    private String id;
    /**
     * A value of "1" hides the bottom buttons; for warnType "1" it is also passed to the row
     * builder.
     */
    private String position;
    /**
     * Chooses among three request methods, titles and row builders; any value other than "1" or
     * "2" takes the third path.
     */
    private String warnType;


    @Override
    protected void init() {
        super.init();
        // id and warnType read here decide which presenter request initData and the error retry
        // send.
        Bundle b = getIntent().getExtras();
        id = b.getString("id");
        position = b.getString("position");
        warnType = b.getString("warnType");

        warnCollect = (WarnCollect) b.getSerializable("bean");

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_early_warning_detail;
    }

    @Override
    protected void initView() {
        ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Asks for four dictionary lists by type key through the inherited getDictListByType, each
        // with false as the second argument.
        getDictListByType("FEEDBACK", false);
        getDictListByType("QUESTION_TYPE", false);
        getDictListByType("SERVICE_TYPE", false);
        getDictListByType("DEAL_RESULT", false);

    }

    /**
     * Handles all three buttons; the binding class routes each button's click here.
     */
    @OnClick({R.id.btnHandle, R.id.btnSource, R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnHandle) {  // 反馈


            // Moves focus onto btnConfirm, taking it away from whatever view in the list held it
            // before the action runs.
            btnConfirm.setFocusable(true);
            btnConfirm.setFocusableInTouchMode(true);
            btnConfirm.requestFocus();
            btnConfirm.requestFocusFromTouch();

            // For warnType "1" the feedback popup is opened through submit.
            if ("1".equals(warnType)) {
                submit();
            } else if ("2".equals(warnType)) {
                Bundle b = new Bundle();
                b.putInt("type", 2);
                b.putSerializable("bean", warnCollectNewData);
            } else {
                Bundle b = new Bundle();
                b.putInt("type", 2);
                b.putString("title", "监督检查处理");
            }

        } else if (view.getId() == R.id.btnSource) {  // 食品溯源
            // Opens the trace screen with type 11 and a title, without passing any record data.
            Bundle b = new Bundle();
            b.putInt("type", 11);
            b.putString("title", "食品追溯");
            ARouterUtils.navigation("/coldchain/ColdChainReviewActivity", b);

        } else if (view.getId() == R.id.btn_confirm) {   // 立即检查

            // For warnType "2" the enterprise type comes from smaple_ent_type on the intent bean
            // instead of the response; the same value goes into the bean and the "entType" extra.
            String entType = warnCollectNewData.entType;
            if ("2".equals(warnType)) {
                entType = warnCollect.smaple_ent_type;
            }


            // Company fields come from the intent bean, while dom and id come from the fetched
            // response, so this branch needs both records non-null.
            CompanyEntity bean = new CompanyEntity();
            bean.entName = warnCollect.entName;  //企业名称
            bean.entType = entType;  //企业类型
            bean.entId = warnCollect.entId;      //企业ID
            bean.uniscid = warnCollect.uniscid; //企业编码

            bean.manageAddr = warnCollect.businessAddr;
            bean.dom = warnCollectNewData.businessAddr;
            bean.id = warnCollectNewData.warnModuleId;

            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("from", "add");
            bundle.putSerializable("bean", bean);
            bundle.putString("entType", entType);
            bundle.putString("checkType", "1");
            bundle.putString("checkTableType", "-1");
            bundle.putString("channel", "1");
            ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);

        }
    }

    /**
     * Presenter callback with the loaded record; it replaces any earlier response and rows.
     */
    @Override
    public void setSuccessData(WarnCollect response) {
        warnCollectNewData = response;

        String entType = "";

        // Each warnType has its own row builder and entType source; only "1" writes header text
        // and hides line1.
        if ("1".equals(warnType)) {

            // TAG is passed to the builder; onClickEvent accepts only events whose page equals
            // TAG.
            mData = DailyWorkDataServer.getEarlyWarningJilinDetailItem_1(response, TAG, position);
            entType = response.entType;

            exam_result_title.setText(response.entName);

            tvEarlyGrade.setText("");
            tvUseTime.setText("统一信用代码： " + response.uniscid);

            // With no handler, the handler line and the view_03 separator are hidden instead of
            // showing an empty label.
            if (StringUtil.isEmptyStr(response.handler)) {
                tvTime.setVisibility(View.GONE);
                findViewById(R.id.view_03).setVisibility(View.GONE);
            } else {
                tvTime.setText("处理人： " + response.handler);
            }

            tvAddress.setText("经营地址： " + response.businessAddr);


            findViewById(R.id.line1).setVisibility(View.GONE);


        } else if ("2".equals(warnType)) {

            mData = DailyWorkDataServer.getEarlyWarningJilinDetailItem_2(response, TAG, getUserName());
            entType = response.smaple_ent_type;


        } else {

            entType = response.entType;

            mData = DailyWorkDataServer.getEarlyWarningJilinDetailItem_3(response, TAG, getUserName());

        }

        mAdapter.setNewData(mData);
        // An empty entType falls back to the plain label shape; otherwise ResourceUtil maps the
        // type to its drawable.
        if (StringUtils.isEmpty(entType)) {
            tvType.setBackgroundResource(R.drawable.shape_label_item);
        } else {
            tvType.setBackgroundResource(ResourceUtil.getEntTypeDrawableId(entType));
        }

        hideWaitingDialog();
        li_layout.setVisibility(View.VISIBLE);

        // Only position "1" hides the buttons; any other value, null included, shows them.
        if ("1".equals(position)) {
            layout_bottom_button.setVisibility(View.GONE);
        } else {
            layout_bottom_button.setVisibility(View.VISIBLE);
        }


    }


    @Override
    protected void initData() {
        super.initData();

        // The waiting dialog stays up until setSuccessData or showError hides it.
        showWaitingDialog();

        if ("1".equals(warnType)) {
            setTitle("12315投诉详情");
            // The trace button is hidden only for warnType "1".
            btnSource.setVisibility(View.GONE);
            mPresenter.getWarnType_1_data(id);
        } else if ("2".equals(warnType)) {
            setTitle("抽检详情");
            mPresenter.getWarnType_2_data(id);
        } else {
            mPresenter.getWarnType_3_data(id);
            setTitle("监督检查详情");
        }


        // The adapter is created after the request is sent; setSuccessData later hands it the
        // rows.
        mAdapter = new BaseMultipleItemEditAdapter(mData);

        // Every item reports a span size equal to the current row count.
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            return mData.size();
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // Turning off nested scrolling leaves scrolling to the enclosing container.
        mRecyclerView.setNestedScrollingEnabled(false);

    }


    @Override
    protected EarlyWarningJilinDetailAtPresenter createPresenter() {
        // Passes this activity for both constructor arguments.
        return new EarlyWarningJilinDetailAtPresenter(this, this);
    }

    /**
     * 提交
     */
    private void submit() {

        // The anonymous subclass only supplies clickpost, which broadcasts an event with key
        // "event_key" and then closes this screen.
        new SubmitPop(this, mRecyclerView, "请输入反馈内容", warnCollectNewData) {
            @Override
            protected void clickpost() {
                EventBusUtils.sendEvent(new Event<>("event_key", "event_key"));
                EarlyWarningJilinDetailActivity.this.finish();
            }
        };

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);

        // Events from other pages are ignored, so the shared event bus cannot edit this list.
        if (event.getPage() == null || !event.getPage().equals(TAG)) {
            return;
        }

        EditMultipleEntity datas = (EditMultipleEntity) event.getData();
        if (datas == null) {
            return;
        }
        // datas.position must be a valid index into mData; the edited content replaces the row's
        // content.
        mData.get(datas.position).content = datas.content;
        // runOnUiThread keeps the refresh on the main thread, whichever thread delivered the
        // event.
        runOnUiThread(() -> mAdapter.notifyItemChanged(datas.position));
    }

    @Override
    public void showError(String error, int code) {
        ToastUtils.showShort(error);
        hideWaitingDialog();
        li_layout.setVisibility(View.GONE);
        layout_bottom_button.setVisibility(View.GONE);

        View view = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = view.findViewById(R.id.empty_text);
        textView.setText("发生错误：" + error);
        mAdapter.setEmptyView(view);
        mAdapter.setEnableLoadMore(false);
        // Tapping the error text repeats the request chosen by warnType, with the same id.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(warnType)) {
                    mPresenter.getWarnType_1_data(id);
                } else if ("2".equals(warnType)) {
                    mPresenter.getWarnType_2_data(id);
                } else {
                    mPresenter.getWarnType_3_data(id);
                }
            }
        });
    }


    /**
     * Part of the view interface; nothing happens on this callback.
     */
    @Override
    public void lockSuccessData(String response, int flag) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
