/*
 * Shows a two-column grid of licence images for the barcode, production date and details id passed
 * in the launching intent, and opens a full-screen viewer when an image is tapped. init stores the
 * extras, initView builds the grid and adapter, and initData starts the first load with
 * refresh(true). refresh sends the three extras to the repository. Its observer then shows a toast
 * on failure, shows an empty view on an empty result, or replaces or appends rows before updating
 * the load-more footer from the returned count.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.LicenseAdapter;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.presenter.UserCompanyPresenter;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.widget.GridDividerItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

/**
 * 合格证明列表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserLicenceListActivity")
public class UserLicenceListActivity extends BaseActivity {
    /**
     * Filled by UserLicenceListActivity_ViewBinding from the view with id recyclerView, which must
     * exist in activity_device_list.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initAdapter; refresh and the observer callbacks use it, so initAdapter must run
     * before any refresh.
     */
    private LicenseAdapter mAdapter;
    /**
     * Set back to 1 on a refresh and incremented once after each non-empty response.
     */
    private int currentPage = 1;

    /**
     * Bundle.getInt returns 0 when the "type" extra is absent.
     */
    private int type = 0;

    /**
     * barcode, proDate and detailsId are the three arguments sent with each license request.
     */
    private String barcode;
    private String proDate;
    private String detailsId;
    private SearchModel searchModel;
    @Override
    protected void init() {
        super.init();
        // Precondition: the intent must carry extras, because getExtras returns null otherwise and
        // the lookups below would throw.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        barcode = bundle.getString("barcode");
        proDate = bundle.getString("proDate");
        detailsId = bundle.getString("detailsId");
    }

    @Override
    protected void initData() {
        super.initData();
        searchModel = new SearchModel();
        // A refresh resets the page and replaces the adapter's rows instead of appending to them,
        // and it needs mAdapter to exist already.
        refresh(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle("合格证明");
        // This linear manager is only temporary, because initAdapter replaces it with the two-span
        // grid manager.
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(recyclerLayoutManager);
        initAdapter();
    }
    private void initAdapter() {
        // Two spans with vertical orientation place each licence in one cell, two images per row.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(20));
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new LicenseAdapter(1);
        // Reaching the list end calls refresh(false), so the response is appended to the current
        // rows.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh(false);
            }
        }, mRecyclerView);

        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);
        // The tapped row's ImageView (id img) is the source view of the viewer transition, and
        // that row's picPath is the image shown through the Glide-based loader.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 查看大图
                new XPopup.Builder(activity).asImageViewer((ImageView) adapter.getViewByPosition(mRecyclerView, position, R.id.img), mAdapter.getData().get(position).picPath, new SmartGlideImageLoader()).show();
            }
        });
    }

    /**
     * Requests licences with the intent's barcode, proDate and detailsId. isRefresh decides
     * whether the result replaces or extends the grid.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // Load-more is turned off while the request runs, so scrolling cannot start a second
        // request meanwhile.
        mAdapter.setEnableLoadMore(false);
        UserProfileRepository.getInstance().getLicenseByBarcode(barcode, proDate,detailsId,new BaseHttpObserver<BaseResBean<BaseResListBean<LicenseEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                // Shows the server's message as a toast and leaves the current rows unchanged.
                ToastUtils.showShort(message);
                mAdapter.setEnableLoadMore(false);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<LicenseEntity>> result) {
                List<LicenseEntity> list = result.getData().records;
                // A null or empty record list gets an empty view with fixed text and returns
                // before currentPage is incremented. This code expects result.getData() to be
                // non-null.
                if (list == null || result.getData().records.size() == 0) {
                    View notDataView = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
                    TextView tvNotData = notDataView.findViewById(R.id.empty_text);
                    tvNotData.setText("没有相关数据");
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setEnableLoadMore(false);
                    return;
                }
                // Load-more is set off again before the footer state is updated below.
                mAdapter.setEnableLoadMore(false);
                currentPage++;
                // 是否是刷新数据
                int listSize = result.getData().records == null ? 0 : result.getData().records.size();
                if (isRefresh) {
                    // A refresh replaces every row, while a load-more appends the new records
                    // after the existing ones.
                    mAdapter.setNewData(result.getData().records);
                } else {
                    if (listSize > 0) {
                        mAdapter.addData(result.getData().records);
                    }
                }

                // Fewer than 10 records counts as the last page. For example, 7 records call
                // loadMoreEnd with isRefresh as the gone flag, and 10 records call
                // loadMoreComplete.
                if (listSize < 10) {//说明没有更多了
                    mAdapter.loadMoreEnd(isRefresh);
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }
    @Override
    protected UserCompanyPresenter createPresenter() {
        // Passes this activity to both constructor parameters of UserCompanyPresenter.
        return new UserCompanyPresenter(this, this);
    }
}
