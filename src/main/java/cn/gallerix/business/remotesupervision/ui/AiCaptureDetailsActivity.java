/*
 * Shows the details of one AI capture record. init reads the record id and entity from the intent
 * extras under "id" and "data", and initData asks the presenter for the details by that id. The
 * presenter's result comes back in setSuccessDetailsData, which fills the text views and shows the
 * record's picture in a three-column grid. Tapping the picture opens a full-screen viewer over the
 * same images list that the grid reads.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.remotesupervision.R;
import cn.gallerix.business.remotesupervision.R2;
import cn.gallerix.business.remotesupervision.bean.AiCaptureEntity;
import cn.gallerix.business.remotesupervision.presenter.AiCaptureDetailsAtPresenter;
import cn.gallerix.business.remotesupervision.view.AiCaptureDetailsAtView;
import cn.gallerix.core.base.mvp.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;

import priv.songxusheng.easyadapter.EasyViewHolder;

@Route(path = "/remotesupervision/AiCaptureDetailsActivity")
public class AiCaptureDetailsActivity extends BaseActivity<AiCaptureDetailsAtView, AiCaptureDetailsAtPresenter> implements AiCaptureDetailsAtView {
    @BindView(R2.id.tvType)
    TextView tvType;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.tvStatus)
    TextView tvStatus;
    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.tvZpType)
    TextView tvZpType;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    //列表参数
    private String captureId;
    private AiCaptureEntity aiCaptureEntity;

    //图片预览相关
    private static ArrayList<Object> images = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        // Throws if the activity was started without extras; the list screen supplies both keys.
        captureId = getIntent().getExtras().getString("id");
        aiCaptureEntity = (AiCaptureEntity) getIntent().getExtras().getSerializable("data");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_ai_capture_details;
    }

    @Override
    protected void initView() {
        setTitle("AI智能抓拍详情");
    }

    @Override
    protected AiCaptureDetailsAtPresenter createPresenter() {
        return new AiCaptureDetailsAtPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the captureId set in init, so init must have run first.
        mPresenter.toGetAiCaptureDetails(captureId, true);
    }

    @Override
    protected void initListener() {
        super.initListener();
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
    public void setSuccessDetailsData(boolean clear, AiCaptureEntity aiCaptureEntity) {
        // type and status must be non-null because equals is called on them; any type other than
        // "1" gets the video labels, and any status other than "0" gets the second status label.
        if (aiCaptureEntity.type.equals("1")) {
            tvType.setText("图片");
            tvZpType.setText("抓拍图片");
        } else {
            tvType.setText("视频");
            tvZpType.setText("抓拍视频");
        }
        if (aiCaptureEntity.status.equals("0")) {
            tvStatus.setText("未整改");
        } else {
            tvStatus.setText("已整改");
        }
        tvTime.setText(aiCaptureEntity.zhpTime);
        tvContent.setText(aiCaptureEntity.com);
        //图片
        images.clear();
        images.add(aiCaptureEntity.picPath);
        // A new layout manager and adapter are set on each result, so repeated results rebuild the
        // grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mRecyclerView.setAdapter(new ImageAdapter());
    }

    /**
     * 图片预览适配器
     */
    public class ImageAdapter extends RecyclerView.Adapter<EasyViewHolder> {

        @Override
        public EasyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EasyViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_image, parent, false));
        }

        @Override
        public void onBindViewHolder(EasyViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.image);
            // The placeholder shows while the image loads, and SIZE_ORIGINAL asks for the image at
            // its own dimensions rather than the view's.
            Glide.with(imageView).load(images.get(position)).apply(new RequestOptions().placeholder(R.mipmap.img_fail).override(Target.SIZE_ORIGINAL)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //大图模式
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer(imageView, position, images, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    //作用是当Pager切换了图片，需要更新源View运动的位置，
                                    //因为可能每一页的图片大小或位置是不同的，需要更新才准
                                    popupView.updateSrcView((ImageView) ((RecyclerView) holder.itemView.getParent()).getChildAt(position));
                                }
                            }, new SmartGlideImageLoader())
                            .show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, which holds one path after each details result.
            return images == null ? 0 : images.size();
        }
    }
}
