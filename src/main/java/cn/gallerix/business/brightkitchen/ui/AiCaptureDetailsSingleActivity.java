/*
 * Shows one AI capture as a vertical list of item rows built from the capture entity, followed by
 * a footer with the capture picture. init reads the entity and id from intent extras, initView
 * sets up the RecyclerView's layout, and initData builds the rows, creates the adapter, adds the
 * footer and only then attaches the adapter. Tapping the footer opens the picture in a full-screen
 * viewer.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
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

@SuppressLint("NonConstantResourceId")
@Route(path = "/brightkitchen/AiCaptureDetailsSingleActivity")
public class AiCaptureDetailsSingleActivity extends BaseActivity<AiCaptureDetailView, CaptureDetailPresenter> implements AiCaptureDetailView, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Created in initData, not initView, so it exists only after the item list is built from
     * aiCaptureEntity.
     */
    private BaseMultipleItemEditAdapter mAdapter;

    private String id;
    /**
     * Source of both the list rows and the footer picture path; set in init from the "bean" extra.
     */
    private AiCaptureEntity aiCaptureEntity;
    private List<EditMultipleEntity> mData;

    //添加脚布局
    private void addFootView() {
        // Needs mAdapter and aiCaptureEntity, so it can run only inside initData after the adapter
        // is built.
        View footerView = getLayoutInflater().inflate(R.layout.ai_foot_view, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView imageView = (ImageView) footerView.findViewById(R.id.img);

        // Loads the picture at picPath into the footer thumbnail, passing R.mipmap.img_fail to the
        // loader alongside the path.
        ImageLoader.loadImg(activity, aiCaptureEntity.picPath, R.mipmap.img_fail, imageView);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail is given as the source view, so the viewer opens from it and shows
                // the same picPath through a Glide-based loader.
                new XPopup.Builder(activity)
                        .asImageViewer(imageView,
                                aiCaptureEntity.picPath,
                                new SmartGlideImageLoader())
                        .show();
            }
        });

        mAdapter.addFooterView(footerView);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new ScrollSpeedLinearLayoutManger(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The NestedScrollView scrolls the rows and the footer together.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void init() {
        super.init();
        // Expects extras holding a Serializable AiCaptureEntity under "bean" and a String under
        // "id".
        Bundle bundle = getIntent().getExtras();
        aiCaptureEntity = (AiCaptureEntity) bundle.getSerializable("bean");
        id = bundle.getString("id");
    }

    @Override
    protected void initData() {
        super.initData();

        // The factory turns the capture into the typed rows that BaseMultipleItemEditAdapter
        // renders, given the tag and the activity.
        mData = EditMultipleFactory.buildCaptureItems(aiCaptureEntity, TAG, activity);

        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Every position, footer included, reports a span of one.
                return 1;
            }
        });

        addFootView();

        // Attached last, so the first layout already includes the footer.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_ai_capture_single_details;
    }

    @Override
    protected void initView() {
        setTitle("抓拍详情查看");
        initAdapter();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void setSuccessDetailsData(boolean isMoreData, AiCaptureEntity entity) {
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
    }

    @Override
    protected CaptureDetailPresenter createPresenter() {
        // The activity is both the context and the view passed to the presenter.
        return new CaptureDetailPresenter(this, this);
    }
}
