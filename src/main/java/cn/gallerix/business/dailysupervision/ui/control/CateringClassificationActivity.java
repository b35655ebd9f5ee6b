/*
 * Offers three catering categories and, on a tap, opens PersonnelRatioActivity. It passes on the
 * entType and entTypeName extras, a fixed tab title and a cateringType naming the chosen category.
 * The screen title comes from the TabName extra.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/dailysupervision/CateringClassificationActivity")
public class CateringClassificationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These are filled from the extras in init; tabTitle is never assigned here.
     */
    private String mTabName;
    private String[] tabTitle;
    private String entType;
    private String entTypeName;

    @Override
    protected void init() {
        super.init();

        setSupportHeadLayout(true);

        // The activity must be started with extras, because the bundle is read without a null
        // check.
        Bundle bundle = getIntent().getExtras();
        mTabName = bundle.getString("TabName");
        entType = bundle.getString("entType");
        entTypeName = bundle.getString("entTypeName");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_catering_classification;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle(mTabName);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * No ids are listed here; the three category rows are wired to this method by
     * CateringClassificationActivity_ViewBinding.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        // All three branches share one bundle and differ only in cateringType; a view with any
        // other id navigates nowhere.
        Bundle bundle = new Bundle();
        bundle.putString("entType", entType);
        bundle.putString("entTypeName", entTypeName);
        bundle.putString("TabName", "人员配比统计");
        if (v.getId() == R.id.linearNotCanteen) {
            bundle.putString("cateringType", "不含食堂");
            ARouterUtils.navigation("/dailysupervision/PersonnelRatioActivity", bundle);
        } else if (v.getId() == R.id.linearSchoolCanteen) {
            bundle.putString("cateringType", "学校食堂");
            ARouterUtils.navigation("/dailysupervision/PersonnelRatioActivity", bundle);
        } else if (v.getId() == R.id.linearCompanyCanteen) {
            bundle.putString("cateringType", "单位食堂");
            ARouterUtils.navigation("/dailysupervision/PersonnelRatioActivity", bundle);
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only SCAN_CALLBACK events addressed to this page's TAG are matched, and the payload is
        // read as a String.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String tabName = (String) event.getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
