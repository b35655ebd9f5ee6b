/*
 * Drag-and-drop frame layout specialised to ItemInfo items drawn as DefaultDragItemView. It
 * supplies the middle view the base layout asks for. It also returns, from getDragShadowParent, a
 * parent for the drag shadow that the caller sets from outside through setDragShadowLayoutParent.
 */
package cn.gallerix.market.ui.function.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.gallerix.core.widget.dragview.AlipayDragFrameLayout;
import cn.gallerix.core.widget.dragview.ItemInfo;

public class CustomFrameLayout extends AlipayDragFrameLayout<ItemInfo, DefaultDragItemView> {
    public ViewGroup dragShadowParent;

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a full-width yellow bar 100 pixels tall, with 5-pixel top and bottom margins.
     */
    @Override
    protected View createMiddleView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setBackgroundColor(Color.YELLOW);
        ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, 100);
        layoutParams.topMargin = 5;
        layoutParams.bottomMargin = 5;
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    @Override
    public View getDragShadowParent() {
        return dragShadowParent;
    }

    /**
     * Until this is called, getDragShadowParent returns null.
     */
    public void setDragShadowLayoutParent(ViewGroup parent) {
        this.dragShadowParent = parent;
    }
}
