/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup: a full-window FrameLayout added over the activity's decor view, dimmed when hasShadowBg, that holds
 * the content inflated from getImplLayoutId(). Lifecycle: show() -> initPopupContent() (every show), onCreate()
 * (first show only), onShow(); dismiss() -> removed, onDismiss(). No animation.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHOWING = 1, SHOW = 2, DISMISS = 0;
    public PopupInfo popupInfo = new PopupInfo();
    public FullScreenDialog dialog = new FullScreenDialog(this);
    private final FrameLayout content;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int status = DISMISS;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        content = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getMaxWidth()), limit(heightSpec, getMaxHeight()));
            }
        };
        content.setClickable(true);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    /** The layout of the popup's own content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the content's width in px; 0 for none. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Upper bound of the content's height in px; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** The view that holds the inflated content. */
    public View getPopupContentView() {
        return content;
    }

    /** Inflates getImplLayoutId() into the content holder (once); subclasses call super first, then find their views. */
    protected void initPopupContent() {
        if (content.getChildCount() == 0 && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Sets where the popup (self) and its content lie in the decor view; the default centres the content. */
    protected void placeContent(LayoutParams self, LayoutParams contentParams) {
    }

    /** The anchor's bounds in window coordinates, or null without an anchor. */
    protected Rect getAtViewRect() {
        View at = popupInfo.atView;
        if (at == null) return null;
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + at.getWidth(), xy[1] + at.getHeight());
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (status != DISMISS || activity == null || activity.isFinishing()) return this;
        status = SHOWING;
        LayoutParams self = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        placeContent(self, contentParams);
        if (popupInfo.popupHeight > 0) contentParams.height = popupInfo.popupHeight;
        content.setLayoutParams(contentParams);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, self);
        initPopupContent();
        if (status != SHOWING) return this; // dismissed while initialising
        if (!created) {
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        status = SHOW;
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (status == DISMISS) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        status = DISMISS;
        handler.removeCallbacksAndMessages(null);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    public void dismissWith(Runnable afterDismiss) {
        dismiss();
        if (afterDismiss != null) afterDismiss.run();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    /** Dismisses the popup for good and lets go of its anchor and callback. */
    public void destroy() {
        dismiss();
        popupInfo.atView = null;
        popupInfo.xPopupCallback = null;
    }

    public boolean isShow() {
        return status != DISMISS;
    }

    public boolean isDismiss() {
        return status == DISMISS;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed
                    && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
