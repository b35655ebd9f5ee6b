/*
 * Shows one license warning's details: the title comes from the "title" extra and the rows come
 * from RemoteSupervisionDataServer, set in a vertical list with no presenter and no network
 * request.
 */
package cn.gallerix.business.remotesupervision.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.R2;
import cn.gallerix.business.remotesupervision.data.RemoteSupervisionDataServer;
import cn.gallerix.core.base.adapter.BaseMultipleItemTextAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.TextMultipleEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@Route(path = "/remotesupervision/LicenseWarningDetailActivity")
public class LicenseWarningDetailActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private List<TextMultipleEntity> mData;
    private String title;


    @Override
    protected void init() {
        super.init();
        // Read in init so initView can pass it to setTitle; the list screen puts the tapped
        // entry's entname under this key.
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_license_warning_detail;
    }

    @Override
    protected void initView() {
        setTitle(title);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        super.initData();
        // The rows come from RemoteSupervisionDataServer and not from the tapped entry; only the
        // title differs between entries.
        mData = RemoteSupervisionDataServer.getLicenseWarningDetailItems();
        BaseMultipleItemTextAdapter adapter = new BaseMultipleItemTextAdapter(mData);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // Each item takes one span.
                return 1;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen only shows local rows.
        return null;
    }

}
