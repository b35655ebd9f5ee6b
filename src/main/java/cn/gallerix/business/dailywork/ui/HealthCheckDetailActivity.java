/*
 * Shows a health-certificate screen as a list of form rows. With type 1 and a bean extra it lists
 * the record's check details; otherwise it shows a blank entry form with a bottom button. The rows
 * in mData come from DetailListBuilder and back a multi-item adapter. Row edits arrive as events
 * tagged with this screen's TAG, which write the new content into mData and redraw that row. The
 * btn_pass tap runs submit, which checks required rows in order and then copies fixed row
 * positions into a CompanyEntity.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.detail.DetailListBuilder;
import cn.gallerix.business.dailywork.presenter.EmptyWorkPresenter;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@Route(path = "/dailywork/HealthCheckDetailActivity")
@SuppressLint("NonConstantResourceId")
public class HealthCheckDetailActivity extends BaseActivity<Object, EmptyWorkPresenter> implements BaseView, View.OnClickListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private String recordId;
    /**
     * 1 shows an existing record; any other value, such as the 2 sent by the list screen, shows
     * the add form.
     */
    private int type;
    private List<EditMultipleEntity> mData;
    private BaseMultipleItemEditAdapter mAdapter;
    private CompanyEntityWork companyEntityWork;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // getExtras() is dereferenced without a check, so the intent must carry a bundle; bean is
        // null when that extra is absent.
        recordId = bundle.getString("id");
        type = bundle.getInt("type");
        companyEntityWork = (CompanyEntityWork) bundle.getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        // With type 1 and no bean, no adapter is set and the list stays empty.
        if (type == 1) {
            if (companyEntityWork != null) {
                mData = DetailListBuilder.buildCheckInfoList(companyEntityWork, TAG);
                BaseMultipleItemEditAdapter mAdapter = new BaseMultipleItemEditAdapter(mData);
                mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                        return 1;
                    }
                });
                mRecyclerView.setAdapter(mAdapter);
            }
        } else {
            // Passing a null record builds the blank entry form; this branch stores its adapter in
            // the mAdapter field, which onClickEvent uses to redraw edited rows.
            mData = DetailListBuilder.buildInspectionList(null, TAG, activity);
            mAdapter = new BaseMultipleItemEditAdapter(mData);
            // Every row spans one column; the lookup only has an effect under a grid manager, and
            // initListener installs a vertical linear one.
            mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return 1;
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_health_check_detail;
    }

    @Override
    protected EmptyWorkPresenter createPresenter() {
        return new EmptyWorkPresenter(this, this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initView() {
        String title = "";
        if (type == 1) {
            title = "健康证核查详情";
        } else {
            // Only the add form makes the bottom_btn view visible.
            findViewById(R.id.bottom_btn).setVisibility(View.VISIBLE);
            title = "健康证添加";
        }
        setTitle(title);
    }

    @Override
    @OnClick({R2.id.btn_pass})
    public void onClick(View v) {
        int id = v.getId();
        // Both the @OnClick binding and the OnClickListener interface lead here, and only btn_pass
        // is acted on.
        if (id == R.id.btn_pass) {
            submit();
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events tagged with this screen's TAG are taken; e.position must be a valid index
        // into mData, because the edited content is copied into that row.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity e = (EditMultipleEntity) event.getData();
            if (e == null)
                return;
            mData.get(e.position).content = e.content;
            // The redraw is posted to the UI thread, so the adapter is touched there whichever
            // thread delivered the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(e.position);
                }
            });
        }
    }

    @Override
    public void showError(String error, int errorCode) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    private void submit() {
        boolean checkSuccess = true;
        // Scans rows in order and stops at the first required row with empty content. For example,
        // a blank required row 3 shows its title with the required-field message and scrolls
        // there, and later rows are not checked.
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity fillInEntity = mData.get(i);
            if (fillInEntity.isMust) {  //判断必填项
                if (StringUtil.isEmptyStr(fillInEntity.content)) {
                    ToastUtils.showShort(fillInEntity.title + "为必填项");
                    //检测不通过时滚动到该项
                    mRecyclerView.smoothScrollToPosition(i);
                    checkSuccess = false;
                    break;
                }
            }
        }

        if (checkSuccess) {
            CompanyEntity bean = new CompanyEntity();
            // Rows are read by fixed index, so this mapping depends on the row order from
            // buildInspectionList. Rows 0 and 5 are not copied, and row 3 gives its chosen index
            // rather than text.
            bean.entname = mData.get(1).content;     //企业名称
            bean.regno = mData.get(2).content;   //统一社会信用代码
            bean.entType = mData.get(3).choosePosition; //场所类型
            bean.addr = mData.get(4).content;  //注册地址
            bean.tabType = "1";
            bean.labelType = "1";
            // The business address is filled from row 4, the same row as the registered address.
            bean.manageAddr = mData.get(4).content;  //经营地址传值设定为和注册地一样的地址
            bean.fzr = mData.get(6).content; //负责人
            bean.fzrLinktel = mData.get(7).content;   //联系电话
            bean.registrationAuthority = mData.get(8).content;   //登记机关
            bean.jurisdictionUnit = mData.get(9).content;      //所属管辖单位
            // The date text from row 10 gets a midnight time of 00:00:00 appended.
            bean.createTime = mData.get(10).content + " 00:00:00";      //建档时间
        }
    }

    /**
     * Rebuilds the check-details list from a loaded record; a null record leaves the screen
     * unchanged.
     */
    public void setSuccessData(boolean isRefresh, CompanyEntityWork companyEntityWork) {
        if (companyEntityWork != null) {
            mData = DetailListBuilder.buildCheckInfoList(companyEntityWork, TAG);
            BaseMultipleItemEditAdapter mAdapter = new BaseMultipleItemEditAdapter(mData);
            mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return 1;
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public void getCheckTableSuccess(boolean isRefresh, String id) {

    }
}
