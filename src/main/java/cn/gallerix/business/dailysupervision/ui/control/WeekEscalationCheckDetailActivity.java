/*
 * Shows the details of a weekly or monthly check record, picked by the string extras "id" and
 * "type" from the opening intent. initView reads both extras, sets the title and attaches a photo
 * adapter to a three-column grid. initData uses the type to choose the section labels and one of
 * two detail requests. On success, the request callback fills the text views and adds each
 * comma-separated photo path to the grid. Both requests depend on the id and adapter set in
 * initView, so initView must run before initData.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.WeekMonthEscalationDetailBean;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Callers opening this route should supply the "id" and "type" string extras, because nothing else
 * sets those fields.
 */
@Route(path = "/dailysupervision/WeekEscalationCheckDetailActivity")
public class WeekEscalationCheckDetailActivity extends BaseActivity {

    @BindView(R2.id.tvChecker)
    TextView tvChecker;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.tvCheckerTitle)
    TextView tvCheckerTitle;
    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R2.id.tvPhotoTitle)
    TextView tvPhotoTitle;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private PhotoPickerAdapter imageAdapter;

    /**
     * The record id is passed unchanged to whichever detail request runs; it is null when the
     * extra is absent.
     */
    private String id;
    /**
     * The type label is shown in the title and chooses the branch in initData.
     */
    private String type;

    /**
     * No presenter is used: both requests call SupervisionApi directly and update views in their
     * own callbacks.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_control_week_new;
    }

    @Override
    protected void initView() {
        tvCheckerTitle.setText("记录人");

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        setTitle(type + "记录详情");
        //照片
        imageAdapter = new PhotoPickerAdapter(this, 9
        );
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(imageAdapter);
        // Every callback is empty, so adding, deleting or tapping a photo has no effect on this
        // screen.
        imageAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {

            }

            @Override
            public void delete(int position) {

            }

            @Override
            public void item(int position, List<String> paths) {
            }
        });
        imageAdapter.setViewMode(true);

    }

    @Override
    protected void initData() {
        super.initData();
        // Putting the constant first keeps a null type from throwing; null and any value other
        // than the weekly label fall through to the monthly branch.
        if ("周排查".equals(type)) {
            tvContentTitle.setText("每周排查情况说明");
            tvPhotoTitle.setText("排查图片");
            requestInfoWeek();
        } else {
            tvContentTitle.setText("每月总结");
            tvPhotoTitle.setText("调度图片");
            requestInfoMonth();
        }
    }

    /**
     * Fetches the record with getWeekMonthEscalationDetail and shows its check time, recorder
     * name, description and photos.
     */
    private void requestInfoMonth() {
        SupervisionApi.getInstance().getWeekMonthEscalationDetail(id, new BaseHttpObserver<BaseResBean<WeekMonthEscalationDetailBean>>() {
            @Override
            public void onFailure(int errorType, String errorMsg) {
                ToastUtils.showShort("获取周排查失败！");
            }

            @Override
            public void onSuccess(BaseResBean<WeekMonthEscalationDetailBean> data) {
                // If the response carries no data, the views keep their layout defaults and no
                // photos are added.
                if (data.getData() != null) {
                    WeekMonthEscalationDetailBean bean = data.getData();
                    tvTime.setText(bean.checkTime);
                    tvChecker.setText(bean.noteName);
                    tvContent.setText(bean.description);
                    // A null or empty path string skips the loop; otherwise "a.jpg,b.jpg" splits
                    // into two paths that are added in order.
                    if (!StringUtils.isEmpty(bean.picPathHost)) {
                        for (String path : Arrays.asList(bean.picPathHost.split(","))) {
                            imageAdapter.addImage(path);
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles the response the same way as the monthly request, but fetches with
     * getWeekMonthEscalationDetailById using the same id.
     */
    private void requestInfoWeek() {
        SupervisionApi.getInstance().getWeekMonthEscalationDetailById(id, new BaseHttpObserver<BaseResBean<WeekMonthEscalationDetailBean>>() {
            @Override
            public void onFailure(int errorType, String errorMsg) {
                ToastUtils.showShort("获取周排查失败！");
            }

            @Override
            public void onSuccess(BaseResBean<WeekMonthEscalationDetailBean> data) {
                if (data.getData() != null) {
                    WeekMonthEscalationDetailBean bean = data.getData();
                    tvTime.setText(bean.checkTime);
                    tvChecker.setText(bean.noteName);
                    tvContent.setText(bean.description);
                    if (!StringUtils.isEmpty(bean.picPathHost)) {
                        for (String path : Arrays.asList(bean.picPathHost.split(","))) {
                            imageAdapter.addImage(path);
                        }
                    }
                }
            }
        });
    }
}
