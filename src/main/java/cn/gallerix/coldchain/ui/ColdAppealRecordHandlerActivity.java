/*
 * Shows a cold-chain traceability record as editable rows and lets the user review it. The row
 * third from the end picks pass or fail, the second-to-last row holds the remarks, and the last
 * row submits. The chosen result is kept in reviewedStatus and checked before the confirm dialog.
 * It is then sent with the remarks, the user's phone and the record id. A successful submit posts
 * list-refresh events and closes the detail screen and this one, while look-button events tagged
 * with this page open the record list screen.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.detail.ColdChainDetailBuilder;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.activity.ActivityTracker;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/ColdAppealRecordHandlerActivity")
public class ColdAppealRecordHandlerActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private ColdChainEntity coldChainEntity;
    private List<EditMultipleEntity> mData;
    private BaseMultipleItemEditAdapter mAdapter;
    /**
     * Review result code: null until a choice is made, then "1" for pass or "2" for fail; submit
     * is refused while it is empty.
     */
    private String reviewedStatus = null;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.base_recycler_view;
    }

    @Override
    protected void init() {
        super.init();
        // Expects the launching intent to carry extras with the record under "bean"; initAdapter
        // builds its rows from this record.
        Bundle bundle = this.getIntent().getExtras();
        coldChainEntity = (ColdChainEntity)bundle.getSerializable("bean");
    }

    @Override
    protected void initView() {
        setTitle("溯源码审核");
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Ignores both arguments and returns the row count as the span for every position.
     */
    private int getSpanSize(GridLayoutManager manager, int position) {
        return mData.size();
    }

    private void initAdapter() {
        // The same TAG passed to the builder is what onClickEvent compares event pages against.
        mData = ColdChainDetailBuilder.buildRecallItems(coldChainEntity, TAG, this, getUserName());
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup((manager, position) -> getSpanSize(manager, position));
        mRecyclerView.setAdapter(mAdapter);
        //设置条目点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are found by their distance from the end. With 10 rows the result picker is
                // index 7, the remarks are index 8 and the submit row is index 9.
                if (position == mData.size() - 3) {
                    EditMultipleEntity entity = mData.get(mData.size() - 3);
                    String[] list = {"审核通过", "审核不通过"};
                    new XPopup.Builder(activity).asCenterList("请选择一项", list, null, 1, (option, text) -> onReviewSelected(entity, position, option, text)).show();
                } else if (position == mData.size() - 1) {
                    String content = mData.get(mData.size() - 2).content;
                    // A result must be chosen first; a fail result also needs non-empty remarks,
                    // while a pass may be sent with empty remarks.
                    if (StringUtil.isEmptyStr(reviewedStatus)) {
                        ToastUtils.showShort("请选择审核结果");
                        return;
                    }
                    if ("2".equals(reviewedStatus) && StringUtil.isEmptyStr(content)) {
                        ToastUtils.showShort("请输入不通过的审核备注");
                        return;
                    }
                    // Submission runs only after the user confirms; the cancel button has no
                    // listener and does nothing.
                    new XPopup.Builder(activity)
                            .asConfirm("提示", "确定提交审核吗？",
                                    "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            submit();
                                        }
                                    }, null, false)
                            .show();
                }

            }
        });
    }

    /**
     * Shows the chosen text in the picker row and refreshes only that row, then maps it to a code.
     * Only the exact pass text gives "1"; any other text gives "2".
     */
    private void onReviewSelected(EditMultipleEntity entity, int position, int option, String text) {
        entity.content = text;
        mAdapter.notifyItemChanged(position);
        if ("审核通过".equals(text)) {
            reviewedStatus = "1";
        } else {
            reviewedStatus = "2";
        }
    }

    private void submit() {
        // Request body: result code, the current user's phone as reviewer, the remarks row content
        // and the record id.
        Map<String, Object> map = new HashMap<>();
        map.put("reviewedStatus", reviewedStatus);
        map.put("reviewedBy", getUserPhone());
        map.put("remarks", mData.get(mData.size() - 2).content);
        map.put("id", coldChainEntity.id);
        ColdChainRepository.getInstance().rejectOrAgree(map, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onFailure(int code, String msg) {
                // On failure the screen stays open with its choices intact, and the server message
                // is shown.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                // Refresh events go out for this page and for DesktopFragmentNew before the detail
                // activity and then this one are closed.
                EventBusUtils.sendEvent(new Event<>("ColdAppealRecordHandlerActivity", EventCode.REFRESH_LIST, null));
                EventBusUtils.sendEvent(new Event<>("DesktopFragmentNew", EventCode.REFRESH_LIST, null));
                ToastUtils.showShort(bean.getMsg());
                ActivityTracker.get().finish(ColdAppealRecordDetailActivity.class);
                ColdAppealRecordHandlerActivity.this.finish();
            }
        });
    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events whose page equals this TAG are handled. The look button opens the record
        // list with the record's barcode and id and the row's title, which that screen uses to
        // pick its starting tab.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.EVENT_LOOK_BUTTON) {
                EditMultipleEntity entity = (EditMultipleEntity) event.getData();
                Bundle bundle = new Bundle();
                bundle.putSerializable("barcode", coldChainEntity.traceabilityQrcode);
                bundle.putSerializable("id", coldChainEntity.id);
                bundle.putSerializable("title", entity.title);
                ARouterUtils.navigation("/coldchain/ColdAppealRecordListActivity", bundle);
            }
        }


    }
}
