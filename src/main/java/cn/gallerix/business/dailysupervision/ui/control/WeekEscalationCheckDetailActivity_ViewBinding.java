/*
 * Connects the activity's view fields to its layout. The constructor looks up each view by id
 * inside the given source view, casts it to the field's type and assigns it directly to the
 * target's package-visible field, one lookup per field.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class WeekEscalationCheckDetailActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup is required, so if the layout lacks one of these ids, binding fails here instead
     * of leaving the field null; the quoted text names that field in the error.
     */
    public WeekEscalationCheckDetailActivity_ViewBinding(WeekEscalationCheckDetailActivity target, View source) {
        target.tvChecker = Utils.findRequiredViewAsType(source, R.id.tvChecker, "field 'tvChecker'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvCheckerTitle = Utils.findRequiredViewAsType(source, R.id.tvCheckerTitle, "field 'tvCheckerTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
        target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tvPhotoTitle, "field 'tvPhotoTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * No references are held here, so unbinding has nothing to release.
     */
    @Override
    public void unbind() {
    }
}
