/*
 * Shows the details of one rectification feedback record passed in through the launch extras.
 * `init` reads the record, `initView` sets a vertical layout manager, and `initData` uses
 * `EditMultipleFactory` to turn the record into typed rows for a multi-type adapter. It also adds
 * a footer holding the rectification photo, which opens a zoomable viewer when tapped. No
 * presenter request is made in this class, so the screen shows only what the passed record holds.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.R2;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.business.brightkitchen.bean.AiFeedBackEntity;
import cn.gallerix.business.brightkitchen.contract.AiCaptureDetailView;
import cn.gallerix.business.brightkitchen.presenter.CaptureDetailPresenter;
import cn.gallerix.business.brightkitchen.util.EditMultipleFactory;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

@Route(path = "/brightkitchen/AiFeedbackDetailsActivity")
@SuppressLint("NonConstantResourceId")
public class AiFeedbackDetailsActivity extends BaseActivity<AiCaptureDetailView, CaptureDetailPresenter> implements AiCaptureDetailView, View.OnClickListener {

    private AiFeedBackEntity feedBackEntity;
    private String recordId;
    private BaseMultipleItemEditAdapter mAdapter;
    /**
     * Rows built from `feedBackEntity` in `initData`; the adapter displays this list.
     */
    private List<EditMultipleEntity> mData;

    @BindView(R2.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Needs both `feedBackEntity` and `mAdapter`, so it can run only after `initData` has created
     * the adapter.
     */
    private void addFootView() {
        View view = getLayoutInflater().inflate(R.layout.ai_foot_view, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView img = view.findViewById(R.id.img);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("整改图片");
        // Falls back to the `img_fail` image while loading or if the photo cannot be loaded.
        ImageLoader.loadImg(activity, feedBackEntity.reformPath, R.mipmap.img_fail, img);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the thumbnail lets the viewer open from that view's position.
                new XPopup.Builder(activity)
                        .asImageViewer(img, feedBackEntity.reformPath, new SmartGlideImageLoader())
                        .show();
            }
        });
        mAdapter.addFooterView(view);
    }

    @Override
    protected void init() {
        super.init();
        Bundle mBundle = getIntent().getExtras();
        // The record must be passed under "bean"; a missing key gives null and `addFootView` then
        // fails on `reformPath`.
        feedBackEntity = (AiFeedBackEntity) mBundle.getSerializable("bean");
        recordId = mBundle.getString("id");

    }

    private void initAdapter() {

        ScrollSpeedLinearLayoutManger manager = new ScrollSpeedLinearLayoutManger(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Turns off the list's own nested scrolling so that the enclosing `NestedScrollView`
        // scrolls the whole page as one.
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        super.initData();
        mData = EditMultipleFactory.buildFeedBackItems(feedBackEntity, TAG);
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 1;
            }
        });
        // The footer is added before the adapter is attached, so the first layout already includes
        // it.
        addFootView();
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_ai_capture_single_details;
    }

    @Override
    protected void initView() {
        setTitle("违法抓拍整改详情");
        initAdapter();
    }

    @Override
    protected CaptureDetailPresenter createPresenter() {
        return new CaptureDetailPresenter(this, this);
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int position) {

    }

    @Override
    public void setSuccessDetailsData(boolean isRefresh, AiCaptureEntity response) {

    }

    @Override
    public void onClick(View v) {

    }
}
