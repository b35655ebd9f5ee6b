/*
 * Connects the activity's annotated fields and its click handler to views under a given root view.
 * Each field is looked up by id as a required view of the expected type. The placeholder layout
 * and the confirm button both forward clicks to target.onClick, and both views are kept in fields
 * of the binder.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.brightkitchen.R;

public class BrightKitchenEvaluateActivity_ViewBinding implements Unbinder {
    public BrightKitchenEvaluateActivity_ViewBinding(BrightKitchenEvaluateActivity target, View source) {
        target.entName = Utils.findRequiredViewAsType(source, R.id.entName, "field 'entName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout' and method 'onClick'");
        target.relativeLayout = Utils.castView(view, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        this.relativeLayoutView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, which
        // limits double taps on the photo placeholder.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.tvContentReviewer = Utils.findRequiredViewAsType(source, R.id.tvContentReviewer, "field 'tvContentReviewer'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ratingBar_01 = Utils.findRequiredViewAsType(source, R.id.ratingBar_01, "field 'ratingBar_01'", RatingBar.class);
        target.ratingBar_02 = Utils.findRequiredViewAsType(source, R.id.ratingBar_02, "field 'ratingBar_02'", RatingBar.class);
        target.ratingBar_03 = Utils.findRequiredViewAsType(source, R.id.ratingBar_03, "field 'ratingBar_03'", RatingBar.class);
        target.ratingBar_04 = Utils.findRequiredViewAsType(source, R.id.ratingBar_04, "field 'ratingBar_04'", RatingBar.class);
        // The confirm button has no field in the activity, only a click binding, so it is looked
        // up without a type cast.
        this.confirmButtonView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        this.confirmButtonView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Unbinding does nothing here. The listeners stay attached and the activity's fields keep
     * their view references.
     */
    @Override
    public void unbind() {

    }

    private View relativeLayoutView;

    private View confirmButtonView;
}
