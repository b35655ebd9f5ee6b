/*
 * Shows one warehouse release certificate. init reads the filingNo extra from the launching
 * intent, and initData then calls getData. getData asks UserProfileRepository for that record. On
 * success it writes the warehouse name, release time, certificate number and a long formatted
 * statement into the bound text views. The network callback updates the views directly, with no
 * presenter, and a failure only shows a toast; the base header is hidden in favour of the layout's
 * own back_layout, which finishes the screen.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;

/**
 * <p>
 * 描述：监控记录详情
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserSuperviseRecordDetailActivity")
public class UserSuperviseRecordDetailActivity extends BaseActivity {

    @BindView(R2.id.tvCode)
    TextView tvCode;
    @BindView(R2.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.tvCompanyNameBottom)
    TextView tvCompanyNameBottom;
    @BindView(R2.id.tvTime)
    TextView tvTime;

    /**
     * Key of the record to load; init sets it and getData sends it, so init must have run before
     * the request goes out.
     */
    private String filingNo;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_record_detail;
    }

    private void getData() {
        UserProfileRepository.getInstance().getWarehouse(filingNo, new BaseHttpObserver<BaseResBean<WarehouseEntity>>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                ToastUtils.showShort("发生错误" + errorMsg);
            }

            @Override
            public void onSuccess(BaseResBean<WarehouseEntity> warehouseEntity) {
                WarehouseEntity data = warehouseEntity.getData();
                // A success carrying null data leaves every view at its layout default.
                if (data != null) {
                    tvCompanyName.setText(data.warehouseName);
                    tvCompanyNameBottom.setText(data.warehouseName);
                    tvTime.setText(data.outWarehouseTime);
                    tvCode.setText("证明编号：" + data.filingNo);

                    // Holds thirteen %s placeholders, filled in order by the thirteen arguments
                    // below. The warehouse name fills three of them and the release time two, so
                    // adding or moving a placeholder means editing the argument list in step.
                    String str = "%s 于 %s入库%s（货物条形码或自编码%s；批号：%s；产地：%s；报关单号：%s，共计%s件，毛重量约%sKG。\n" +
                            "经%s新冠病毒核酸检测合格，并且已消毒，于%s准予出库。 （核酸检验报告编号：%s。）\n" +
                            "说明：\n" +
                            "1、取得此《出库证明》表明本批冻品已由%s集中监管仓检验合格和消杀。\n" +
                            "2、从事进口冻品储存、销售、加工的生产经营单位，须查验《出库证明》;凡未取得该证明的进口冻品，不得储存、销售、加工。";
                    // String.format writes any null field here as the text "null".
                    String format = String.format(str,
                            data.warehouseName,
                            data.outWarehouseTime,
                            data.goodsName,
                            data.barcode,
                            data.batchNumber,
                            data.originName,
                            data.customsCertificateNo,
                            data.purchaseNum,
                            data.grossWeight,
                            data.warehouseName,
                            data.outWarehouseTime,
                            data.auditAcidNumber,
                            data.warehouseName);
                    tvContent.setText(format);
                }
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // Expects the intent to carry extras; if the filingNo key is absent, getString returns
        // null and getWarehouse receives null.
        Bundle bundleExtra = getIntent().getExtras();
        filingNo = bundleExtra.getString("filingNo");
    }

    @Override
    protected void initView() {
        rlTitleBaseHeader.setVisibility(View.GONE);
        findViewById(R.id.back_layout).setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void onBackClick(View v) {
        finish();
    }

}
