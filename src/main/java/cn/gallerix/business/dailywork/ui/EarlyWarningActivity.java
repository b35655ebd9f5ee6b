/*
 * Shows a menu of nine warning entries and opens the warning list screen configured by whichever
 * entry is tapped. All behaviour sits in onClick, which fills a bundle from the tapped view's id
 * and then navigates. The other lifecycle hooks only set the title or defer to the base class.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 企业预警信息
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailywork/EarlyWarningActivity")
public class EarlyWarningActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_early_warning;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle("企业预警信息");
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Any id matched by no branch leaves the bundle empty, and the navigation below still
        // runs.
        Bundle bundle = new Bundle();
        // The id prefix picks type and title: lic gives type 1, food gives 2 and data gives 3. The
        // suffix picks position: product gives 0, sale gives 1 and food gives 2. For example,
        // food_sale_company sends type 2, position 1 and the food-expiry title.
        if (v.getId() == R.id.lic_product_company) {
            bundle.putInt("type", 1);
            bundle.putInt("position", 0);
            bundle.putString("title", "证照信息预警");
        } else if (v.getId() == R.id.lic_sale_company) {
            bundle.putInt("type", 1);
            bundle.putInt("position", 1);
            bundle.putString("title", "证照信息预警");
        } else if (v.getId() == R.id.lic_food_company) {
            bundle.putInt("type", 1);
            bundle.putInt("position", 2);
            bundle.putString("title", "证照信息预警");
        } else if (v.getId() == R.id.food_product_company) {
            bundle.putInt("type", 2);
            bundle.putInt("position", 0);
            bundle.putString("title", "食品过期预警");
        } else if (v.getId() == R.id.food_sale_company) {
            bundle.putInt("type", 2);
            bundle.putInt("position", 1);
            bundle.putString("title", "食品过期预警");
        } else if (v.getId() == R.id.food_food_company) {
            bundle.putInt("type", 2);
            bundle.putInt("position", 2);
            bundle.putString("title", "食品过期预警");
        } else if (v.getId() == R.id.data_product_company) {
            bundle.putInt("type", 3);
            bundle.putInt("position", 0);
            bundle.putString("title", "应用预警");
        } else if (v.getId() == R.id.data_sale_company) {
            bundle.putInt("type", 3);
            bundle.putInt("position", 1);
            bundle.putString("title", "应用预警");
        } else if (v.getId() == R.id.data_food_company) {
            bundle.putInt("type", 3);
            bundle.putInt("position", 2);
            bundle.putString("title", "应用预警");
        }
        ARouterUtils.navigation("/dailywork/EarlyWarningListActivity", bundle);
    }
}
