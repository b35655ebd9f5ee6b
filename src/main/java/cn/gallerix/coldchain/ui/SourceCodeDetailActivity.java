/*
 * Shows a traceability QR image and lets the user open it full-screen. init reads the extras, and
 * initData picks the image source: the passed bean's URL when from is empty, or the presenter's
 * loadFirstRecord by barcode and production date when from is "userprofile", whose result arrives
 * in setSuccessData. Both paths store the URL in qrCodeImg, load it into imgQrCode with a fallback
 * image, and reveal the look link when the URL is non-empty. Tapping the image or the link opens
 * an XPopup viewer on qrCodeImg.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.appeal.ColdChainDetailView;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.presenter.ColdChainQueryPresenter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

/**
 * 溯源码详情
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/SourceCodeDetailActivity")
public class SourceCodeDetailActivity extends BaseActivity<ColdChainDetailView, ColdChainQueryPresenter> implements ColdChainDetailView {

    @BindView(R2.id.qr_code)
    ImageView imgQrCode;
    @BindView(R2.id.tv_look)
    TextView tvLook;

    private String id;
    private int type;
    private ColdChainEntity companyEntity;
    private List<EditMultipleEntity> mData;
    /**
     * qrCodeImg is shared by both loading paths and showImage, and stays null until one of them
     * sets it.
     */
    private String from, barcode, proDate, qrCodeImg;

    @Override
    protected ColdChainQueryPresenter createPresenter() {
        return new ColdChainQueryPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_source_cold;
    }

    @Override
    protected void init() {
        super.init();
        // Extras must be present, or this line throws; absent keys read as null, so from is empty
        // unless the caller sets it.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getInt("type");
        companyEntity = (ColdChainEntity) bundle.getSerializable("bean");
        from = bundle.getString("from");
        barcode = bundle.getString("barcode");
        proDate = bundle.getString("proDate");
    }

    @Override
    protected void initData() {
        super.initData();

        // When from satisfies StringUtils.isEmpty, the QR image URL comes from the passed bean, which must then be
        // present. Otherwise only "userprofile" loads it through the presenter by barcode and
        // proDate.
        if (StringUtils.isEmpty(from)) {
            qrCodeImg = companyEntity.traceabilityQrcodeUrl;
            ImageLoader.loadImg(activity, qrCodeImg, R.mipmap.img_fail, imgQrCode);
            // The look link appears only when qrCodeImg does not satisfy StringUtils.isEmpty.
            if (!StringUtils.isEmpty(qrCodeImg))
                tvLook.setVisibility(View.VISIBLE);
        } else {
            // Any other non-empty from value loads no image, and the look link stays hidden.
            if (from.equals("userprofile"))
                mPresenter.loadFirstRecord(barcode, proDate, true);
        }


        // Both listeners are set on every path, so a tap before any URL arrives opens the viewer
        // with a null qrCodeImg.
        imgQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage();
            }
        });

        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage();
            }
        });
    }

    @Override
    protected void initView() {
        setTitle("溯源码详情");
    }

    private void showImage() {
        // imgQrCode serves as the source view the viewer opens from, and the image is loaded by
        // URL with SmartGlideImageLoader.
        new XPopup.Builder(activity)
                .asImageViewer(imgQrCode, qrCodeImg, new SmartGlideImageLoader())
                .show();
    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isDetail, ColdChainEntity entity) {
        if (entity != null) {
            qrCodeImg = entity.traceabilityQrcodeUrl;
            ImageLoader.loadImg(activity, qrCodeImg, R.mipmap.img_fail, imgQrCode);
            if (!StringUtils.isEmpty(qrCodeImg))
                tvLook.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSuccessDataList(boolean isLoadMore, List<ColdChainEntity> list) {

    }
}
