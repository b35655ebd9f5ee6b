/*
 * Builds the popup in onCreate from R.layout.message_popup. That step fills the title and message
 * and connects both buttons. Each button dismisses the popup first and then calls the listener, if
 * one is set, with the popup itself as the argument. The listener is read when a button is
 * clicked, so setListener may be called before or after the popup is shown.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered confirm popup with a title, a message and 取消 / 确定. Either button closes the popup
 * and then tells the listener (onConfirm or onCancel).
 */
public class MessagePopup extends CenterPopupView {
    private final String title;
    private final String content;
    private OnListener mListener;

    public MessagePopup(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain tv_title, tv_content, tv_cancel and tv_confirm, because onCreate
        // looks up each one and uses it without a null check.
        return R.layout.message_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(MessagePopup.this);
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(MessagePopup.this);
                }
            }
        });
    }

    /**
     * Returns this, so the popup can be built and its listener set in one chained expression.
     */
    public MessagePopup setListener(OnListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnListener {

        /**
         * Must be implemented, unlike onCancel, which has an empty default.
         */
        void onConfirm(BasePopupView popupView);

        /**
         * 取消按钮; does nothing unless overridden.
         */
        default void onCancel(BasePopupView popupView) {
        }
    }
}
