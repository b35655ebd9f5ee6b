/*
 * Shows the login user's cached daily-check records for one check type, lets the user delete a
 * record, and lets the user resume a record. The records are read from storage under a key built
 * from the login user id and checkType. init reads the intent extras and the stored
 * CheckCacheEntity, and it finishes at once when nothing is stored. initView sets the title and
 * builds the adapter, and initData hands the cached list to that adapter. A deletion writes the
 * changed entity back under the same key and sends a REFRESH_LIST event to the page named in the
 * extras.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.CheckCacheAdapter;
import cn.gallerix.business.dailysupervision.bean.CheckCacheEntity;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.builder.CheckCacheUtils;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.SaveUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

/**
 * description: 日常检查 缓存
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SuperviseCacheActivity")
public class SuperviseCacheActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.base_layout_empty)
    RelativeLayout notDataView;

    /**
     * Selects which stored cache is shown, as the last part of the storage key.
     */
    private String checkType;
    private String title;
    /**
     * Names the page that receives the REFRESH_LIST event after a deletion.
     */
    private String page;
    private CheckCacheAdapter mAdapter;
    private CheckCacheEntity checkCacheEntity;
    /**
     * Refers to the same list as checkCacheEntity.list, so removals here change what is saved
     * back.
     */
    private List<CheckCacheEntity.CacheEntity> listData;

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CheckCacheAdapter();
        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The delete icon asks for confirmation, and a click on any other child view
                // resumes the record.
                if (view.getId() == R.id.tweetDel) {
                    new XPopup.Builder(activity)
                            .asConfirm("提示", "确定删除这条记录吗", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The item is taken when the user confirms, so the delayed
                                    // removal works on that object rather than on a position that
                                    // may have shifted.
                                    final CheckCacheEntity.CacheEntity item = listData.get(position);
                                    // Removal and saving run 500 ms after confirmation, on a
                                    // Handler bound to the thread that creates it.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listData.remove(item);
                                            mAdapter.notifyDataSetChanged();
                                            notDataView.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
                                            checkCacheEntity.list = listData;
                                            // The key must match the one used in init, or the
                                            // deletion lands in a different entry; for example,
                                            // user 12 and checkType "1" give
                                            // "daily_check_cache_12_1".
                                            SaveUtils.saveObject("daily_check_cache_" + getLoginUserId() + "_" + checkType, checkCacheEntity);
                                            EventBusUtils.sendEvent(new Event<>(page, EventCode.REFRESH_LIST, null));
                                            // Once the last record is gone, the screen closes
                                            // because nothing is left to resume.
                                            if (listData.size() == 0) finish();
                                        }
                                    }, 500);
                                }
                            }, null, true)
                            .show();
                } else {//跳转
                    CheckTableEntity checkTableEntity = listData.get(position).checkTableEntity;
                    // Stores the record's check table under the "daily_check" name before
                    // CheckInformActivity is opened.
                    CheckCacheUtils.write(activity, checkTableEntity, "daily_check");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", checkCacheEntity.type);
                    bundle.putString("from", "cache");
                    // Passes the company saved with this record, not one taken from the entity.
                    bundle.putSerializable("bean", listData.get(position).companyEntity);
                    bundle.putString("entType", checkTableEntity.entType);
                    bundle.putString("checkType", checkCacheEntity.checkType);
                    bundle.putString("checkTableType", checkCacheEntity.checkTableType);
                    bundle.putString("channel", checkCacheEntity.channel);
                    ARouterUtils.navigation("/dailysupervision/CheckInformActivity", bundle);
                    // Closing here keeps the cache list off the back stack after resuming.
                    finish();
                }
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        checkType = bundle.getString("checkType");
        page = bundle.getString("page");
        // A null result means nothing is stored for this user and check type, so the screen shows
        // a toast and closes. The return skips setting listData.
        checkCacheEntity = SaveUtils.getObject("daily_check_cache_" + getLoginUserId() + "_" + checkType, CheckCacheEntity.class);
        if (checkCacheEntity == null) {
            ToastUtils.showShort("没有缓存数据");
            finish();
            return;
        }
        listData = checkCacheEntity.list;
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter.setNewData(listData);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_check_cache;
    }

    @Override
    protected void initView() {
        if (!(this.checkType.equals("1") || this.checkType.equals("4") || this.checkType.equals("5"))) {
        }
        setTitle(title + "缓存列表");
        initAdapter();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Closes only for an ACTIVITY_FINISH event addressed to this screen's TAG; the null check
        // guards events that carry no page.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.ACTIVITY_FINISH) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; all data comes from local storage.
        return null;
    }
}
