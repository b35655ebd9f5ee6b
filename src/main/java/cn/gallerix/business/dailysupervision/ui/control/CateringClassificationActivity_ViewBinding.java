/*
 * Attaches a click listener to each of the three category rows of the catering screen, and each
 * listener forwards the clicked view to the activity's onClick, which tells them apart by id. The
 * rows are kept so that unbind can detach the listeners later. Any missing row id raises an error
 * when the binding is built.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class CateringClassificationActivity_ViewBinding implements Unbinder {
    /**
     * These references are held only so that unbind can remove the listeners.
     */
    private View notCanteenView;
    private View schoolCanteenView;
    private View companyCanteenView;

    public CateringClassificationActivity_ViewBinding(final CateringClassificationActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.linearNotCanteen, "method 'onClick'");
        notCanteenView = view;
        // The debouncing listener ignores a click that comes before the previous one has reset, so
        // a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.linearSchoolCanteen, "method 'onClick'");
        schoolCanteenView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.linearCompanyCanteen, "method 'onClick'");
        companyCanteenView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Removing the listeners stops the rows from pointing at the activity; unbind is meant to
        // run once, since the references are nulled afterwards.
        notCanteenView.setOnClickListener(null);
        notCanteenView = null;
        schoolCanteenView.setOnClickListener(null);
        schoolCanteenView = null;
        companyCanteenView.setOnClickListener(null);
        companyCanteenView = null;
    }
}
