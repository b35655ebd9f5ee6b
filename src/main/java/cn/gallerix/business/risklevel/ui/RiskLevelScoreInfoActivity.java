/*
 * Shows one risk-level score record as an editable list and hands it to the scoring screen. init
 * reads the record id, initData shows a loading popup and asks the presenter for the score, and
 * the presenter answers through setSuccessData or showError. setSuccessData picks the table title
 * and builds the rows and adapter. onClickEvent writes edits from rows back into mData. The
 * confirm button copies three rows into the entity, saves it under "risk_level_score", routes to
 * RiskLevelScoreActivity with the same id and closes this screen.
 */
package cn.gallerix.business.risklevel.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.risklevel.R;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.business.risklevel.review.RiskLevelItemBuilder;
import cn.gallerix.business.risklevel.view.RiskScoreView;
import cn.gallerix.business.risklevel.presenter.RiskLevelScorePresenter;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/risklevel/RiskLevelScoreInfoActivity")
public class RiskLevelScoreInfoActivity extends BaseActivity<RiskScoreView, RiskLevelScorePresenter> implements RiskScoreView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;

    private BaseMultipleItemEditAdapter mAdapter;
    private List<EditMultipleEntity> mData;
    private String recordId;
    private RiskLevelScoreEntity scoreEntity;

    @Override
    protected void init() {
        super.init();
        // Overwrites any entity saved by an earlier confirm with an empty string before this
        // record loads.
        SaveUtils.saveObject("risk_level_score", "");
        // getExtras() is null when the intent carries no extras, so starting this screen without
        // an "id" extra throws a NullPointerException here.
        recordId = getIntent().getExtras().getString("id");
    }

    @Override
    protected void initData() {
        super.initData();
        // The popup is dismissed by either setSuccessData or showError, whichever the presenter
        // calls.
        loadingPopup.show();
        mPresenter.loadScore(recordId, true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_risk_level_score_info;
    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scoreEntity and mAdapter are both assigned in setSuccessData, so a non-null
                // scoreEntity also means the adapter exists.
                if (null != scoreEntity) {
                    // Rows are read by fixed position: 0 is the unit, 1 the patroller and 7 the
                    // date. Reordering the rows in RiskLevelItemBuilder silently changes what is
                    // saved.
                    scoreEntity.patrolUnit = mAdapter.getData().get(0).content;
                    scoreEntity.patroller = mAdapter.getData().get(1).content;
                    // A yyyy-MM-dd date from row 7 gains a midnight time, giving yyyy-MM-dd
                    // 00:00:00.
                    scoreEntity.patrolTime = mAdapter.getData().get(7).content + " 00:00:00";
                    SaveUtils.saveObject("risk_level_score", scoreEntity);
                    Bundle resBundle = new Bundle();
                    resBundle.putString("id", recordId);
                    resBundle.putString("title", scoreEntity.entName);
                    ARouterUtils.navigation("/risklevel/RiskLevelScoreActivity", resBundle);
                    // Closing this screen keeps it off the back stack, so Back from the scoring
                    // screen skips it.
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        setTitle("风险等级评定");
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Clears both stored image keys each time the view is set up.
        SaveUtils.save("risk_image_0", "");
        SaveUtils.save("risk_image_1", "");
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events whose page equals this screen's TAG are handled; TAG is the same value
        // passed to buildReviewInfo.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            if (null == entity)
                return;
            // entity.position indexes mData, the list the adapter holds, so the edit is visible on
            // redraw. An event before setSuccessData, with mData still null, would throw.
            mData.get(entity.position).content = entity.content;
            // The redraw is posted to the UI thread because the event may not arrive on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(entity.position);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setSuccessData(boolean isCache, RiskLevelScoreEntity checkList) {
        if (null != checkList) {
            String title = "";
            // The title follows entType then businessType: "2" with "3" gives the market-organiser
            // table, other "2" values the food-seller table; "3" with "2" gives the canteen table,
            // other "3" values the catering table; any other entType gets the generic title.
            if (checkList.entType.equals("2")) {
                if (checkList.businessType.equals("3")) {
                    title = "集中交易市场开办者静态风险因素量化分值表";
                } else {
                    title = "食品销售者静态风险因素量化分值表";
                }
            } else if (checkList.entType.equals("3")) {
                if (checkList.businessType.equals("2")) {
                    title = "单位食堂静态风险因素量化分值表";
                } else {
                    title = "餐饮服务经营者静态风险因素量化分值表";
                }
            } else {
                title = "静态风险因素量化分指标";
            }

            // A non-empty tableName from the server takes priority over the locally chosen title.
            tvTitle.setText(StringUtils.isEmpty(checkList.spentreviewVo.tableName) ? title : checkList.spentreviewVo.tableName);
            findViewById(R.id.top_layout).setVisibility(View.VISIBLE);

            scoreEntity = checkList;
            boolean isHasData = false;
            // With spvfoodrisk present the button reads "查看" in blue; with it null the button
            // reads "评定" in orange and isHasData becomes true.
            if (checkList.spvfoodrisk != null) { // 如果为空 去评定
                btn_confirm.setBackgroundColor(getResources().getColor(R.color.blue));
                btn_confirm.setText("查看");
            } else {
                btn_confirm.setBackgroundColor(getResources().getColor(R.color.orange));
                btn_confirm.setText("评定");
                isHasData = true;
            }

            String subUnitName = "";
            String subOperator = "";
            // StringUtils.isEmpty on score decides which pair fills the unit and patroller rows: the current org
            // and user, or the stored patrol values.
            if (StringUtils.isEmpty(checkList.score)) {
                subUnitName = getOrgName();
                subOperator = getUserName();
            } else {
                subUnitName = checkList.patrolUnit;
                subOperator = checkList.patroller;
            }


            // The last argument is true exactly when spvfoodrisk is present, because it passes the
            // negation of isHasData.
            mData = RiskLevelItemBuilder.buildReviewInfo(subUnitName, subOperator, TAG, activity, checkList, !isHasData);
            mAdapter = new BaseMultipleItemEditAdapter(mData);
            mRecyclerView.setAdapter(mAdapter);
        }

        // The popup is dismissed even when checkList is null, which leaves the list empty.
        loadingPopup.dismiss();
    }

    @Override
    public void showError(String msg, int status) {
        loadingPopup.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected RiskLevelScorePresenter createPresenter() {
        // The same activity instance is passed twice, once as context and once as the
        // RiskScoreView.
        return new RiskLevelScorePresenter((RiskLevelScoreInfoActivity) this.activity, (RiskLevelScoreInfoActivity) this.activity);
    }
}
