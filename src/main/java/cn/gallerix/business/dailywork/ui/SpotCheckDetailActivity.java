/*
 * Shows one sampling record as a read-only list. The id from the launch extras drives a presenter
 * request, and the presenter answers through setSuccessDataDetail or showError. The detail
 * callback flattens the entity into titled sections of label and value rows, adds one row per
 * check-result item, numbers the rows and hands them to a new multi-type adapter. The waiting
 * dialog opened in initData is closed by whichever callback arrives.
 */
package cn.gallerix.business.dailywork.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.bean.SpotCheckEntity;
import cn.gallerix.business.dailywork.presenter.SpotCheckAtPresenter;
import cn.gallerix.business.dailywork.view.SpotCheckAtView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.CommonDataUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽样登记详情: one sample-check record by "id", opened from the sampling list and the warning
 * list.
 */
@Route(path = "/dailywork/SpotCheckDetailActivity")
public class SpotCheckDetailActivity extends BaseActivity<SpotCheckAtView, SpotCheckAtPresenter> implements SpotCheckAtView {

    private RecyclerView mRecyclerView;
    private String id;
    private String title;

    @Override
    protected void init() {
        super.init();
        // The title is read here because initView uses it for the screen title, falling back to
        // the default label when the extra is absent.
        Bundle b = getIntent().getExtras();
        id = b.getString("id");
        title = b.getString("title");
    }

    @Override
    protected int initLayout() {
        return R.layout.view_recylerview;
    }

    @Override
    protected SpotCheckAtPresenter createPresenter() {
        return new SpotCheckAtPresenter(this, this);
    }

    @Override
    protected void initView() {
        setTitle(title == null ? "抽样登记" : title);
        mRecyclerView = findViewById(R.id.recyclerview);
        // No adapter is attached until detail data arrives, so the list stays empty until then.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is shown before the request so that either result callback can close it.
        showWaitingDialog();
        mPresenter.getSpotCheckDetailList(id, true);
    }

    @Override
    public void setSuccessData(boolean clearMode, List<SpotCheckEntity> mData) {
    }

    @Override
    public void setSuccessDataDetail(boolean clearMode, SpotCheckEntity data) {
        hideWaitingDialog();
        // A null detail only closes the dialog and leaves the list empty.
        if (data == null) {
            return;
        }
        List<EditMultipleEntity> rows = new ArrayList<>();
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "抽样编号" + data.smapleNo));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样类型", data.smapleType, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品分类", data.goodsSmallCategory, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样时间", data.sampleTime, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "抽检食品信息"));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽检食品", data.sampleGoodsName, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品条码", data.smapleGoodsBarcode, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产日期", data.smapleGoodsProDate, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "被抽样单位"));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", data.smapleEntName, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "信用代码", data.smapleEntUniscid, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址", data.smapleEntBusinessAddr, false, TAG));
        // The enterprise type arrives as a code and is shown as the name that CommonDataUtils maps
        // it to.
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业类型", CommonDataUtils.getCompanyEntTypeNameByType(data.smapleEntType), false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样地点", data.smapleAddrType, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检验结果"));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检验结论", data.checkResult, false, TAG));
        rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检验时间", data.checkResultTime, false, TAG));
        // Each check item adds one row, with the item name as its label and its result as the
        // value; a null list adds nothing.
        if (data.smapleCheckResultVoList != null) {
            for (SpotCheckEntity.SmapleCheckResultVoListBean item : data.smapleCheckResultVoList) {
                rows.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, item.checkItem, item.checkResult, false, TAG));
            }
        }
        // Positions are set after every row exists, so they run from 0 to size-1 in display order;
        // with the 17 fixed rows and 2 check items, they run from 0 to 18.
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).position = i;
        }
        // Each detail callback builds a fresh adapter that replaces any earlier one.
        mRecyclerView.setAdapter(new BaseMultipleItemEditAdapter(rows));
    }

    @Override
    public void showError(String message, int code) {
        // Closes the dialog opened in initData and shows the message from the failed request.
        hideWaitingDialog();
        ToastUtils.showShort(message);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }
}
