/*
 * Connects BrightKitchenFragment to its inflated layout. The constructor looks up each annotated
 * view by id in the source view and assigns it to the matching fragment field. It also registers a
 * debouncing click listener on thirteen tile and banner views, each of which forwards to the
 * fragment's onClick. The clickable views are kept in fields so unbind can detach their listeners.
 * unbind reverses the constructor by clearing the fragment's view fields and the listeners, and a
 * second call does nothing because the target reference is cleared first.
 */
package cn.gallerix.market.ui.bright;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;

public class BrightKitchenFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how repeat unbind calls are
     * detected.
     */
    private BrightKitchenFragment target;

    /**
     * References to the thirteen clicked views, held only so unbind can remove their listeners and
     * drop the views.
     */
    private View viewsociety;
    private View viewschool;
    private View viewstorage;
    private View viewworkshop;
    private View viewai;
    private View viewother;
    private View viewbrightTopBannerSociety;
    private View viewbrightTopBannerCompany;
    private View viewbrightTopBannerSchool;
    private View viewbrightTopBannerFood;
    private View viewbrightTopBannerSchoolNum;
    private View viewbrightTopBannerStorage;
    private View viewbrightTopBannerWorkshop;

    /**
     * source is the root view to search. Every lookup below is required, so a layout lacking any
     * of these ids makes the constructor throw instead of leaving a field null.
     */
    public BrightKitchenFragment_ViewBinding(final BrightKitchenFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class. The description string names the
        // field in the error raised when the id is missing or the view is of another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reFreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar_title'", LinearLayout.class);
        target.bright_total_num_society = Utils.findRequiredViewAsType(source, R.id.bright_total_num_society, "field 'bright_total_num_society'", TextView.class);
        target.bright_total_num_company = Utils.findRequiredViewAsType(source, R.id.bright_total_num_company, "field 'bright_total_num_company'", TextView.class);
        target.bright_total_num_school = Utils.findRequiredViewAsType(source, R.id.bright_total_num_school, "field 'bright_total_num_school'", TextView.class);
        target.bright_total_num_catering = Utils.findRequiredViewAsType(source, R.id.bright_total_num_catering, "field 'bright_total_num_catering'", TextView.class);
        target.bright_top_num_school = Utils.findRequiredViewAsType(source, R.id.bright_top_num_school, "field 'bright_top_num_school'", TextView.class);
        target.bright_top_num_storage = Utils.findRequiredViewAsType(source, R.id.bright_top_num_storage, "field 'bright_top_num_storage'", TextView.class);
        target.bright_top_num_workshop = Utils.findRequiredViewAsType(source, R.id.bright_top_num_workshop, "field 'bright_top_num_workshop'", TextView.class);
        target.bright_middle_layout3 = Utils.findRequiredViewAsType(source, R.id.bright_middle_layout3, "field 'bright_middle_layout3'", LinearLayout.class);

        // Clickable views need no field in the fragment. Only a listener is attached, and the
        // fragment tells them apart by id in its onClick switch.
        viewsociety = Utils.findRequiredView(source, R.id.bright_layout_society, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that arrives while another click from such a
        // listener is still being handled in the same main-thread pass, so a quick double tap
        // opens only one screen.
        viewsociety.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewschool = Utils.findRequiredView(source, R.id.bright_layout_school, "method 'onClick'");
        viewschool.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewstorage = Utils.findRequiredView(source, R.id.bright_layout_storage, "method 'onClick'");
        viewstorage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewworkshop = Utils.findRequiredView(source, R.id.bright_layout_workshop, "method 'onClick'");
        viewworkshop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewai = Utils.findRequiredView(source, R.id.bright_layout_ai, "method 'onClick'");
        viewai.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each listener delegates to the same target.onClick with the clicked view, so a new tile
        // needs both a binding here and a case in that switch.
        viewother = Utils.findRequiredView(source, R.id.bright_layout_other, "method 'onClick'");
        viewother.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewbrightTopBannerSociety = Utils.findRequiredView(source, R.id.bright_top_banner_society, "method 'onClick'");
        viewbrightTopBannerSociety.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewbrightTopBannerCompany = Utils.findRequiredView(source, R.id.bright_top_banner_company, "method 'onClick'");
        viewbrightTopBannerCompany.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewbrightTopBannerSchool = Utils.findRequiredView(source, R.id.bright_top_banner_school, "method 'onClick'");
        viewbrightTopBannerSchool.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewbrightTopBannerFood = Utils.findRequiredView(source, R.id.bright_top_banner_food, "method 'onClick'");
        viewbrightTopBannerFood.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewbrightTopBannerSchoolNum = Utils.findRequiredView(source, R.id.bright_top_banner_school_num, "method 'onClick'");
        viewbrightTopBannerSchoolNum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewbrightTopBannerStorage = Utils.findRequiredView(source, R.id.bright_top_banner_storage, "method 'onClick'");
        viewbrightTopBannerStorage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last of the thirteen bindings. Each one needs a matching field and a matching null-out
        // in unbind, or its listener would stay attached after unbind.
        viewbrightTopBannerWorkshop = Utils.findRequiredView(source, R.id.bright_top_banner_workshop, "method 'onClick'");
        viewbrightTopBannerWorkshop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment's fields below are
        // reset.
        BrightKitchenFragment target = this.target;
        // A second call returns here, since the first one set target to null.
        if (target == null) return;
        this.target = null;

        // Clearing these fields stops the fragment from holding views of a layout that is being
        // released.
        target.mRefreshLayout = null;
        target.mToolbar_title = null;
        target.bright_total_num_society = null;
        target.bright_total_num_company = null;
        target.bright_total_num_school = null;
        target.bright_total_num_catering = null;
        target.bright_top_num_school = null;
        target.bright_top_num_storage = null;
        target.bright_top_num_workshop = null;
        target.bright_middle_layout3 = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        viewsociety.setOnClickListener(null);
        viewsociety = null;
        viewschool.setOnClickListener(null);
        viewschool = null;
        viewstorage.setOnClickListener(null);
        viewstorage = null;
        viewworkshop.setOnClickListener(null);
        viewworkshop = null;
        viewai.setOnClickListener(null);
        viewai = null;
        viewother.setOnClickListener(null);
        viewother = null;
        viewbrightTopBannerSociety.setOnClickListener(null);
        viewbrightTopBannerSociety = null;
        viewbrightTopBannerCompany.setOnClickListener(null);
        viewbrightTopBannerCompany = null;
        viewbrightTopBannerSchool.setOnClickListener(null);
        viewbrightTopBannerSchool = null;
        viewbrightTopBannerFood.setOnClickListener(null);
        viewbrightTopBannerFood = null;
        viewbrightTopBannerSchoolNum.setOnClickListener(null);
        viewbrightTopBannerSchoolNum = null;
        viewbrightTopBannerStorage.setOnClickListener(null);
        viewbrightTopBannerStorage = null;
        viewbrightTopBannerWorkshop.setOnClickListener(null);
        viewbrightTopBannerWorkshop = null;
    }
}
