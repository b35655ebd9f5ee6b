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
import butterknife.internal.b;
import butterknife.internal.c;

import cn.gallerix.business.dailysupervision.R$id;

/**
 * 监督检查结果告知书
 */
public class CheckInformActivity_ViewBinding implements Unbinder {
    /**
     * Views that were given click listeners, one per clickable id.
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

    /**
     * Binds the inform screen: two lists, the confirm and cancel buttons, the organisation text,
     * the licence radio group, the answer field and the add icon. Every clickable view, including
     * both signature areas and right_btn1, forwards to the same target.onClick. That method
     * therefore has to tell the views apart by the view passed in.
     */
    public CheckInformActivity_ViewBinding(CheckInformActivity target, View source) {
        target.nestedScrollView = c.c(source, R$id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = c.c(source, R$id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // btn_confirm is stored in btnConfirm and also wired to onClick, using the same view
        // instance for both.
        view = c.b(source, R$id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = c.a(view, R$id.btn_confirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
        viewBtnConfirm.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R$id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = c.a(view, R$id.btn_cancel, "field 'btnCancel'", TextView.class);
        viewBtnCancel = view;
        viewBtnCancel.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.tvCheckOrg = c.c(source, R$id.tvCheckOrg, "field 'tvCheckOrg'", TextView.class);
        target.radioGroup1 = c.c(source, R$id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
        target.radioButtonLic1 = c.c(source, R$id.radioButtonLic1, "field 'radioButtonLic1'", RadioButton.class);
        target.radioButtonLic2 = c.c(source, R$id.radioButtonLic2, "field 'radioButtonLic2'", RadioButton.class);
        target.etAnswer = c.c(source, R$id.answer, "field 'etAnswer'", EditText.class);
        target.recyclerViewCheck = c.c(source, R$id.recyclerViewCheck, "field 'recyclerViewCheck'", RecyclerView.class);
        target.personAdd = c.c(source, R$id.person_add, "field 'personAdd'", ImageView.class);
        // The signature name, image and time views have no target fields. They only route clicks.
        viewTvSign1 = c.b(source, R$id.tvSign1, "method 'onClick'");
        viewTvSign1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        viewSign1Img = c.b(source, R$id.sign1Img, "method 'onClick'");
        viewSign1Img.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        viewTvSign1Time = c.b(source, R$id.tvSign1Time, "method 'onClick'");
        viewTvSign1Time.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        viewTvSign2 = c.b(source, R$id.tvSign2, "method 'onClick'");
        viewTvSign2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        viewSign2Img = c.b(source, R$id.sign2Img, "method 'onClick'");
        viewSign2Img.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        viewTvSign2Time = c.b(source, R$id.tvSign2Time, "method 'onClick'");
        viewTvSign2Time.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // right_btn1 likewise only routes clicks and has no field.
        viewRightBtn1 = c.b(source, R$id.right_btn1, "method 'onClick'");
        viewRightBtn1.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
