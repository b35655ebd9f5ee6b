/*
 * Shows one ticket fetched by id: the supplier and purchaser names, addresses and phones, the bill
 * number, and its detail rows in a list. init reads the extras, and initData creates the adapter
 * and then calls getData, which shows a waiting dialog while the query runs. On success the text
 * views and list are filled from the returned entity, and both the success and failure callbacks
 * hide the dialog. The base title header is hidden, and the layout's own back_layout view finishes
 * the activity.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.adapter.ReviewTicketAdapter;
import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.bean.ReviewTicketEntity;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.UIUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/OneTicketPassActivity")
public class OneTicketPassActivity extends BaseActivity {
    /**
     * Lists the ticket's detail rows through a ReviewTicketAdapter.
     */
    @BindView(R2.id.seller_list_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.supply_name)
    TextView supply_name;
    @BindView(R2.id.supply_addr)
    TextView supply_addr;
    @BindView(R2.id.supply_tel)
    TextView supply_tel;

    @BindView(R2.id.purchase_name)
    TextView purchase_name;
    @BindView(R2.id.purchase_addr)
    TextView purchase_addr;
    @BindView(R2.id.purchase_tel)
    TextView purchase_tel;
    @BindView(R2.id.purchase_date)
    TextView purchase_date;

    @BindView(R2.id.bill_no_tv)
    TextView bill_no_tv;

    private ReviewTicketAdapter mAdapter;
    private ColdChainEntity companyEntity;
    /**
     * The one extra that getData sends in the query.
     */
    private String ticketId;
    private int type;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bill_info_layout_landscape;
    }

    @Override
    protected void init() {
        super.init();
        // Extras must be present, or this line throws; a missing "id" leaves ticketId null and it
        // is sent as is.
        Bundle bundle = getIntent().getExtras();
        ticketId = bundle.getString("id");
        type = bundle.getInt("type");
        companyEntity = (ColdChainEntity) bundle.getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is created first so getData's callback has mAdapter to fill.
        initAdapter();
        getData();
    }

    @Override
    protected void initView() {
        // The layout supplies its own back_layout, so the base header is hidden and back is
        // rewired below.
        rlTitleBaseHeader.setVisibility(View.GONE);
        findViewById(R.id.back_layout).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void getData() {
        // Paired with hideWaitingDialog in both callbacks, so the dialog closes whether the query
        // succeeds or fails.
        showWaitingDialog();

        ColdChainRepository.getInstance().queryOneTicketPassById(ticketId, new BaseHttpObserver<BaseResBean<ReviewTicketEntity>>() {
            @Override
            public void onSuccess(BaseResBean<ReviewTicketEntity> pReviewTicketEntityBaseResBean) {
                ReviewTicketEntity entity = pReviewTicketEntityBaseResBean.getData();
                // When the response has no data, the text views keep their layout text and only
                // the dialog is closed.
                if (entity != null) {
                    UIUtil.setTextViewText(purchase_name, entity.buyerEntName);
                    UIUtil.setTextViewText(purchase_addr, entity.buyerEntAddr);
                    // The purchaser phone comes from contactNumber, while the supplier phone below
                    // comes from contactTel.
                    UIUtil.setTextViewText(purchase_tel, entity.contactNumber);
                    // The purchase date shown is outboundTime after TimeUtil.cutTime.
                    UIUtil.setTextViewText(purchase_date, TimeUtil.cutTime(entity.outboundTime));

                    UIUtil.setTextViewText(bill_no_tv, entity.billNo);

                    UIUtil.setTextViewText(supply_name, entity.sellerEntName);
                    UIUtil.setTextViewText(supply_addr, entity.sellerEntAddr);
                    UIUtil.setTextViewText(supply_tel, entity.contactTel);

                    // Rows are replaced only when details is non-empty; otherwise the list keeps
                    // its previous, initially empty, contents.
                    if (entity.details != null && entity.details.size() > 0)
                        mAdapter.setNewData(entity.details);
                }

                hideWaitingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the server message, then closes the dialog; the fields stay as they were.
                ToastUtils.showShort(msg);
                hideWaitingDialog();
            }
        });
    }


    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ReviewTicketAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }
}
