/*
 * Shows a centered XPopup notice dialog whose content comes from dialog_notice_layout; the only
 * behavior it adds is that tapping tvOk dismisses it.
 */
package cn.gallerix.market.ui.dialog;

import android.content.Context;
import android.view.View;

import cn.market.supervision.jiangxi.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class HomeNoticeDialog extends CenterPopupView {

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The lookup runs after the super call has set up the content, so tvOk exists by now; a
        // layout without tvOk would make this line throw.
        this.findViewById(R.id.tvOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public HomeNoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_notice_layout;
    }
}
