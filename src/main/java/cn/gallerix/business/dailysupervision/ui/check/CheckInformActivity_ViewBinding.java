/*
 * Connects CheckInformActivity's layout to the activity. It looks up required views by id, stores
 * them in the activity's fields, and routes clicks on nine views to the single target.onClick
 * method through Butter Knife's DebouncingOnClickListener. The binding holds each clicked view in
 * a field of its own. unbind is empty, so listeners and activity fields stay set after it is
 * called. A missing id or a view of the wrong type makes the findRequired and castView calls fail
 * during construction.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

/**
 * 监督检查结果告知书
 */
public class CheckInformActivity_ViewBinding implements Unbinder {
    /**
     * Clicked views held by the binding; the signature views here are bound only as click sources
     * and get no field in the activity.
     */
    private View viewBtnConfirm;
    private View viewBtnCancel;
    private View viewTvSign1;
    private View viewSign1Img;
    private View viewTvSign1Time;
    private View viewTvSign2;
    private View viewSign2Img;
    private View viewTvSign2Time;
    private View viewRightBtn1;

    public CheckInformActivity_ViewBinding(CheckInformActivity target, View source) {
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The same local is reused for each lookup: the required view is found, castView checks
        // its type for the activity field, and that same view then gets the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap on confirm reaches onClick once.
        viewBtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        viewBtnCancel = view;
        viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are bound as fields only and get no listener here.
        target.tvCheckOrg = Utils.findRequiredViewAsType(source, R.id.tvCheckOrg, "field 'tvCheckOrg'", TextView.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
        target.radioButtonLic1 = Utils.findRequiredViewAsType(source, R.id.radioButtonLic1, "field 'radioButtonLic1'", RadioButton.class);
        target.radioButtonLic2 = Utils.findRequiredViewAsType(source, R.id.radioButtonLic2, "field 'radioButtonLic2'", RadioButton.class);
        target.etAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'etAnswer'", EditText.class);
        target.recyclerViewCheck = Utils.findRequiredViewAsType(source, R.id.recyclerViewCheck, "field 'recyclerViewCheck'", RecyclerView.class);
        target.personAdd = Utils.findRequiredViewAsType(source, R.id.person_add, "field 'personAdd'", ImageView.class);
        // The two signature rows each expose three tap targets (label, image, time), all landing
        // in the same onClick, which receives the tapped view so its id is what tells them apart.
        viewTvSign1 = Utils.findRequiredView(source, R.id.tvSign1, "method 'onClick'");
        viewTvSign1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewSign1Img = Utils.findRequiredView(source, R.id.sign1Img, "method 'onClick'");
        viewSign1Img.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewTvSign1Time = Utils.findRequiredView(source, R.id.tvSign1Time, "method 'onClick'");
        viewTvSign1Time.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewTvSign2 = Utils.findRequiredView(source, R.id.tvSign2, "method 'onClick'");
        viewTvSign2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewSign2Img = Utils.findRequiredView(source, R.id.sign2Img, "method 'onClick'");
        viewSign2Img.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewTvSign2Time = Utils.findRequiredView(source, R.id.tvSign2Time, "method 'onClick'");
        viewTvSign2Time.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // right_btn1 also goes to onClick and has no field in the activity.
        viewRightBtn1 = Utils.findRequiredView(source, R.id.right_btn1, "method 'onClick'");
        viewRightBtn1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Empty, so listeners are not removed and the fields set above are not cleared.
     */
    @Override
    public void unbind() {

    }
}
