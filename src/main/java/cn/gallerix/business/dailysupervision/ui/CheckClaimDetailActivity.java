/*
 * Shows one enterprise from the claim list as a form and lets the user pick an organisation and
 * claim it. init reads the RiceSampleEntity passed under bean; initData fetches the company detail
 * to copy its licenseList, and whether that request succeeds or fails, setData then builds the
 * form. The last form item asks for confirmation and submits the claim through
 * CheckTableSubmitPresenter with the current regionCode. The second-to-last item opens the org
 * popup, whose choice returns through onClickEvent. On success, updateSuccessData sends list
 * refresh events and closes the page.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.business.dailysupervision.presenter.CheckTableSubmitPresenter;
import cn.gallerix.business.dailysupervision.view.CheckClaimDetailView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/CheckClaimDetailActivity")
public class CheckClaimDetailActivity extends BaseActivity<CheckClaimDetailView, CheckTableSubmitPresenter> implements CheckClaimDetailView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R2.id.layout_bottom_button)
    LinearLayout layout_bottom_button;
    private CustomOrgPopupView orgPopupView;
    /**
     * The record passed in from the list. Its id is used for both the detail request and the
     * claim, and its licenseList is filled from the detail response.
     */
    private RiceSampleEntity randomCheckEntity;
    private BaseMultipleItemEditAdapter adapter;
    private List<EditMultipleEntity> mData;
    /**
     * Org code sent with the claim: it starts as the record's own regionCode and is replaced by
     * any org picked in the popup.
     */
    private String regionCode;

    private void setData() {
        regionCode = randomCheckEntity.regionCode;
        // The code below relies on the builder's item order: the last item is the claim action and
        // the one before it is the org field.
        mData = CheckFormBuilder.buildCompanyInfoItems(randomCheckEntity, this, TAG);

        adapter = new BaseMultipleItemEditAdapter(mData);
        // Every item takes a single span.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> 1);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the last item asks for confirmation before submitting; only the confirm
                // button sends the claim.
                if (position == mData.size() - 1) {
                    new XPopup.Builder(activity).asConfirm("提示", "确定认领此企业吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mPresenter.submitCheckTable(randomCheckEntity.id, regionCode);
                        }
                    }, null, true).show();
                } else if (position == mData.size() - 2) {
                    // The org popup is built on the first tap and reused afterwards; it is given
                    // TAG, which onClickEvent checks when the chosen org comes back.
                    if (orgPopupView == null) {
                        BasePopupView basePopupView = new CustomOrgPopupView(activity, TAG);
                        XPopup.Builder builder = new XPopup.Builder(activity);
                        builder.atView(vBaseTopLine)
                                .autoOpenSoftInput(true)
                                .setPopupCallback(null)
                                .asCustom(basePopupView);
                        orgPopupView = (CustomOrgPopupView) basePopupView.show();
                    }
                    orgPopupView.show();

                }
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        Bundle mBundle = getIntent().getExtras();
        // Needs extras holding a RiceSampleEntity under bean, as CheckClaimActivity's item click
        // supplies.
        randomCheckEntity = (RiceSampleEntity) mBundle.getSerializable("bean");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_check_detail;
    }


    @Override
    protected void initListener() {
        super.initListener();
        LinearLayoutManager mLinearLayoutCompat = new LinearLayoutManager(activity);
        mLinearLayoutCompat.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutCompat);
    }

    @Override
    protected void initView() {
        setTitle("认领企业详情");
        // The bottom button bar is hidden; the claim is made through the last form item instead.
        layout_bottom_button.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        //获取许可证
        CommonModule.getInstance().getCompanyDetail(randomCheckEntity.id, new BaseHttpObserver<BaseResBean<CompanyEntityWork>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed detail request still builds the form, using the entity as it was passed
                // in.
                setData();
            }

            @Override
            public void onSuccess(BaseResBean<CompanyEntityWork> result) {
                hideWaitingDialog();
                // A success with no data still builds the form, only without licenseList.
                if (result != null && result.getData() != null) {
                    randomCheckEntity.licenseList = result.getData().licenseList;
                }
                setData();
            }
        });

    }

    @Override
    public void setSuccessData(boolean hasHistory, CheckTableEntity data) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    public void updateSuccessData(boolean isFrozen, String currentStatus) {
        // Sends two REFRESH_LIST events, one addressed to DesktopFragmentNew and one to the page
        // name CheckClaimActivity listens for, so both lists reload before this page closes.
        EventBusUtils.sendEvent(new Event("DesktopFragmentNew", EventCode.REFRESH_LIST, null));
        EventBusUtils.sendEvent(new Event("CheckClaimDetailActivity", EventCode.REFRESH_LIST, null));
        ToastUtils.showShort("认领成功");
        finish();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
            OrgListEntity orgListEntity = (OrgListEntity) event.getData();
            // The picked code is kept for the claim, and the second-to-last item shows the
            // matching org name, redrawn with notifyItemChanged.
            regionCode = orgListEntity.orgCode;
            mData.get(mData.size() - 2).content = CommonDataUtils.getOrgNameByCode(regionCode);
            adapter.notifyItemChanged(mData.size() - 2);
        }
    }

    @Override
    protected CheckTableSubmitPresenter createPresenter() {
        return new CheckTableSubmitPresenter(this, this);
    }
}
