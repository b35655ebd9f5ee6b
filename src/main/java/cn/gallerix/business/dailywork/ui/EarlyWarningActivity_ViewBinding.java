/*
 * Looks up nine clickable views in the given root by id and sends every click on them to the
 * activity's one onClick(View) method, which has to tell them apart by the view it receives. Each
 * lookup goes through Utils.findRequiredView, which throws when the id is absent, so the layout
 * must contain all nine ids. The fields hold the views only so unbind() can detach the listeners
 * and drop the references later. unbind() expects to run once, after the constructor, because it
 * dereferences every field without a check.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class EarlyWarningActivity_ViewBinding implements Unbinder {
    /**
     * One field per bound view; each is set in the constructor and set back to null in unbind().
     */
    private View licProductCompanyView;
    private View licSaleCompanyView;
    private View licFoodCompanyView;
    private View foodProductCompanyView;
    private View foodSaleCompanyView;
    private View foodFoodCompanyView;
    private View dataProductCompanyView;
    private View dataSaleCompanyView;
    private View dataFoodCompanyView;

    public EarlyWarningActivity_ViewBinding(final EarlyWarningActivity activity, View view) {
        // The last argument only describes this binding in the exception message if the view is
        // missing.
        licProductCompanyView = Utils.findRequiredView(view, R.id.lic_product_company, "method 'onClick'");
        // DebouncingOnClickListener forwards each accepted click to doClick and drops clicks that
        // arrive before the previous one has been handled on the main thread, so a quick double
        // tap reaches the activity once.
        licProductCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through unchanged, so the activity can branch on its
                // id.
                activity.onClick(view);
            }
        });
        licSaleCompanyView = Utils.findRequiredView(view, R.id.lic_sale_company, "method 'onClick'");
        licSaleCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        licFoodCompanyView = Utils.findRequiredView(view, R.id.lic_food_company, "method 'onClick'");
        licFoodCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        foodProductCompanyView = Utils.findRequiredView(view, R.id.food_product_company, "method 'onClick'");
        foodProductCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        foodSaleCompanyView = Utils.findRequiredView(view, R.id.food_sale_company, "method 'onClick'");
        foodSaleCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        foodFoodCompanyView = Utils.findRequiredView(view, R.id.food_food_company, "method 'onClick'");
        foodFoodCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        dataProductCompanyView = Utils.findRequiredView(view, R.id.data_product_company, "method 'onClick'");
        dataProductCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        dataSaleCompanyView = Utils.findRequiredView(view, R.id.data_sale_company, "method 'onClick'");
        dataSaleCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        dataFoodCompanyView = Utils.findRequiredView(view, R.id.data_food_company, "method 'onClick'");
        dataFoodCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Removing the listener drops the view's reference to the anonymous listener, and through
        // it to the activity, before the field itself is cleared.
        licProductCompanyView.setOnClickListener(null);
        licProductCompanyView = null;
        licSaleCompanyView.setOnClickListener(null);
        licSaleCompanyView = null;
        licFoodCompanyView.setOnClickListener(null);
        licFoodCompanyView = null;
        foodProductCompanyView.setOnClickListener(null);
        foodProductCompanyView = null;
        foodSaleCompanyView.setOnClickListener(null);
        foodSaleCompanyView = null;
        foodFoodCompanyView.setOnClickListener(null);
        foodFoodCompanyView = null;
        dataProductCompanyView.setOnClickListener(null);
        dataProductCompanyView = null;
        dataSaleCompanyView.setOnClickListener(null);
        dataSaleCompanyView = null;
        dataFoodCompanyView.setOnClickListener(null);
        dataFoodCompanyView = null;
    }
}
