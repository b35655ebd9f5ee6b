/*
 * Collects the fields for a new video device in an editable list and submits them as a
 * DeviceEntity. init reads the company passed in the intent under "bean". initData builds the
 * option menus and asks RemoteSupervisionDataServer for the rows, which become both mData and the
 * adapter's data. Row edits arrive as events tagged with this screen's TAG and are written back
 * into mData, and picked pictures arrive through onActivityResult. submit checks the required
 * rows, reads values from fixed row positions and hands the entity to the presenter, whose success
 * callback notifies the device list screen and closes this one.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.R2;
import cn.gallerix.business.remotesupervision.data.RemoteSupervisionDataServer;
import cn.gallerix.business.remotesupervision.presenter.VideoDeviceAddAtPresenter;
import cn.gallerix.business.remotesupervision.view.VideoDeviceAddAtView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wildma.pictureselector.PictureBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/remotesupervision/VideoDeviceAddActivity")
public class VideoDeviceAddActivity extends BaseActivity<VideoDeviceAddAtView, VideoDeviceAddAtPresenter> implements VideoDeviceAddAtView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Rows from getVideoAddItems. submit and onActivityResult read them by fixed index, so the row
     * order built there must stay in step with those indexes. Stays null when no company was
     * passed.
     */
    private List<EditMultipleEntity> mData;
    private BaseMultipleItemEditAdapter mAdapter;

    /**
     * Set only from the intent in init. Its userId is copied into the submitted entity.
     */
    private CompanyEntity companyEntity;//公司信息

    @Override
    protected void init() {
        super.init();

        // The extra must be a CompanyEntity under the key "bean". A missing key leaves
        // companyEntity null, which initData reports with a toast.
        companyEntity = (CompanyEntity) getIntent().getExtras().getSerializable("bean");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_device_add;
    }

    @Override
    protected void initView() {
        setTitle("新增设备信息");
        rightBaseText.setText("提交");
        // Vertical scrolling list. submit later calls smoothScrollToPosition on it to bring an
        // empty required row into view.
        ScrollSpeedLinearLayoutManger manger = new ScrollSpeedLinearLayoutManger(activity);
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manger);
    }

    @Override
    protected void initListener() {
        super.initListener();
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus is moved onto the toolbar text before submit, so no row in the list keeps
                // focus while its values are read.
                rightBaseText.setFocusable(true);
                rightBaseText.setFocusableInTouchMode(true);
                rightBaseText.requestFocus();
                rightBaseText.requestFocusFromTouch();
                submit();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same focus step as the toolbar button, applied to the bottom confirm button.
                // Both paths end in the same submit.
                btnConfirm.setFocusable(true);
                btnConfirm.setFocusableInTouchMode(true);
                btnConfirm.requestFocus();
                btnConfirm.requestFocusFromTouch();
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Each option pairs a display label with a string code that counts up from "1" in list
        // order. The five lists go to the row builder, which decides which row uses which list.
        List<CommonMenu> jenis = new ArrayList<>();
        jenis.add(new CommonMenu("电信", "1"));
        jenis.add(new CommonMenu("移动", "2"));
        jenis.add(new CommonMenu("联通", "3"));
        jenis.add(new CommonMenu("美联", "4"));
        jenis.add(new CommonMenu("广电", "5"));
        jenis.add(new CommonMenu("其他", "6"));

        List<CommonMenu> status = new ArrayList<>();
        status.add(new CommonMenu("无效", "1"));
        status.add(new CommonMenu("有效", "2"));
        status.add(new CommonMenu("锁定", "3"));
        status.add(new CommonMenu("解锁", "4"));
        status.add(new CommonMenu("过期", "5"));

        List<CommonMenu> group = new ArrayList<>();
        group.add(new CommonMenu("明厨亮灶", "1"));
        group.add(new CommonMenu("透明车间", "2"));
        group.add(new CommonMenu("阳光仓储", "3"));
        group.add(new CommonMenu("学校食堂", "4"));

        List<CommonMenu> bind = new ArrayList<>();
        bind.add(new CommonMenu("甘肃陇南食安", "1"));
        bind.add(new CommonMenu("敦煌空间", "2"));

        List<CommonMenu> platform = new ArrayList<>();
        platform.add(new CommonMenu("阿里云", "1"));
        platform.add(new CommonMenu("大华平台", "2"));

        // Checked after the menus are built but before any rows exist. Returning here leaves mData
        // and mAdapter null, so submit then shows the same toast instead of reading rows.
        if (companyEntity == null) {
            ToastUtils.showShort("企业信息获取失败");
            return;
        }

        // TAG is handed to the row builder and comes back as the page of edit events, which
        // onClickEvent matches.
        mData = RemoteSupervisionDataServer.getVideoAddItems(companyEntity, TAG, jenis, status, group, bind, platform, activity);
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return mData.size();
            }
        });

        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected VideoDeviceAddAtPresenter createPresenter() {
        return new VideoDeviceAddAtPresenter(this, this);
    }

    /**
     * Adds a footer with its own submit button to the adapter. It needs mAdapter, so it can only
     * run after initData has created it.
     */
    private void addFootView() {
        View footView = getLayoutInflater().inflate(R.layout.foot_button_view, (ViewGroup) mRecyclerView.getParent(), false);
        AppCompatButton btnSubmit = footView.findViewById(R.id.foot_button_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSubmit.setFocusable(true);
                btnSubmit.setFocusableInTouchMode(true);
                btnSubmit.requestFocus();
                btnSubmit.requestFocusFromTouch();
                submit();
            }
        });
        mAdapter.addFooterView(footView);
    }

    /**
     * 提交
     */
    private void submit() {
        // mData is null only when initData returned early because no company was passed.
        if (mData == null) {
            ToastUtils.showShort("企业信息获取失败");
            return;
        }
        boolean isAvailable = true;
        // Scans the rows in order and stops at the first required row with empty content, so each
        // tap reports only one missing field. For example, if rows 3 and 6 are both empty, the
        // toast names row 3's title and the list scrolls to index 3.
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity entity = mData.get(i);
            if (entity.isMust) {
                if (StringUtil.isEmptyStr(entity.content)) {
                    //跳转到指定item
                    ToastUtils.showShort(entity.title + "为必填项");
                    mRecyclerView.smoothScrollToPosition(i);
                    isAvailable = false;
                    break;
                }
            }
        }

        if (isAvailable) {
            // Fields come from fixed indexes. Rows chosen from a menu (5, 7, 9, 11) supply
            // choosePosition, and typed rows supply content. Row 11 supplies both the chosen code
            // and its label. Latitude is read from row 14 and longitude from row 13.
            DeviceEntity deviceEntity = new DeviceEntity();
            deviceEntity.userId = companyEntity.userId;//用户id
            deviceEntity.channel = mData.get(5).choosePosition;
            deviceEntity.serialNumber = mData.get(6).content;//设备序列号
            deviceEntity.status = mData.get(7).choosePosition;//状态
            deviceEntity.brand = mData.get(8).content;
            deviceEntity.groupcode = mData.get(9).choosePosition;//分组
            deviceEntity.gbbm = mData.get(10).content;
            deviceEntity.bindCompid = mData.get(11).choosePosition;
            deviceEntity.bindCompidName = mData.get(11).content;
            deviceEntity.image = mData.get(12).content;//图片
            deviceEntity.latitude = mData.get(14).content;//纬度
            deviceEntity.longitude = mData.get(13).content;//经度
            // Row 16 holds a date only, and a midnight time is appended, so content "D" is sent as
            // "D 00:00:00".
            deviceEntity.buytime = mData.get(16).content + " 00:00:00";//购买时间
            deviceEntity.ipaddress = mData.get(17).content;
            deviceEntity.ipoutaddress = mData.get(18).content;//视频外网地址
            deviceEntity.addr = mData.get(19).content;//详细地址

            // The result comes back through addDataSuccess. Failures go to showError, which is
            // empty here.
            mPresenter.addVideoDeviceData(deviceEntity, true);
        }

    }


    /**
     * Sends an event addressed by VideoDeviceActivity's class name with code 6666, then shows a
     * toast and closes. status and entity are not used.
     */
    @Override
    public void addDataSuccess(boolean status, DeviceEntity entity) {
        //刷新上一页
        EventBusUtils.sendEvent(new Event(VideoDeviceActivity.class.getName(), 6666));
        ToastUtils.showShort("新增设备成功");
        finish();
    }


    /**
     * The progress and error callbacks are empty, so a failed add shows nothing and leaves the
     * screen open.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errorMsg, int code) {

    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);

        // Only events whose page equals this screen's TAG are handled. Events for other pages stop
        // here after the base class has seen them.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            final EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            if (entity == null) {
                return;
            }
            // entity.position must be the row's index in mData. Only content is copied;
            // choosePosition is left as it was.
            mData.get(entity.position).content = entity.content;
            // runOnUiThread runs the refresh at once when already on the main thread and posts it
            // otherwise. The adapter is therefore only touched from the main thread, whatever
            // thread delivered the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(entity.position);
                }
            });

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 is handled. A result with no data, such as a cancelled picker, is
        // ignored.
        if (requestCode == 21) {
            if (data == null) {
                return;
            }
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtils.i(this.TAG, "是否裁剪: " + pictureBean.isCut());
            LogUtils.i(this.TAG, "原图地址: " + pictureBean.getPath());
            LogUtils.i(this.TAG, "图片 Uri: " + pictureBean.getUri());
            // The picture's type decides the target row: a type containing the licence label goes
            // to row 10, and any other type to row 15. getPosition picks the image slot within
            // that row's data list.
            if (pictureBean.getType().contains("营业执照")) {
                // The slot gets the local path of the returned Uri and is marked non-empty, then
                // only that row is redrawn.
                mData.get(10).data.get(pictureBean.getPosition()).localUrl = pictureBean.getUri().getPath();
                mData.get(10).data.get(pictureBean.getPosition()).isEmpty = false;
                mAdapter.notifyItemChanged(10);
            } else {
                mData.get(15).data.get(pictureBean.getPosition()).localUrl = pictureBean.getUri().getPath();
                mData.get(15).data.get(pictureBean.getPosition()).isEmpty = false;
                mAdapter.notifyItemChanged(15);
            }
        }

    }
}
