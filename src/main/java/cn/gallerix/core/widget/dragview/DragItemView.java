/*
 * Base frame for one draggable grid item: subclasses give the layout, build children from the item
 * data, expose add and delete buttons, and switch edit and visibility states. The layout is
 * inflated and the item is built during construction.
 */
package cn.gallerix.core.widget.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DragItemView<D extends DragItemInfo<D>> extends FrameLayout {
    private boolean isFloatView;
    protected D dragItemInfo;
    private View container;

    public DragItemView(@NonNull Context context) {
        this(context, null);
    }

    public abstract int bindLayout();

    public abstract void createItem(DragItemView<D> dragItemView, D data);

    /**
     * 加入列表添加图标
     */
    public abstract View getAddView();

    /**
     * 删除按钮
     */
    public abstract View getDeleteView();

    public abstract void setEdit(boolean edit);

    public View getContainer() {
        return container;
    }

    public abstract void updateData(D data);

    protected void initView() {
        // Passing this as root attaches the layout and returns this frame, so container is the
        // item view itself, not the layout's root child.
        container = inflate(getContext(), bindLayout(), this);
        // Runs from the constructor before subclass fields exist, so dragItemInfo is still null
        // when createItem receives it here.
        createItem(this, dragItemInfo);
    }

    public boolean isFloatViewView() {
        return isFloatView;
    }

    public void setAsFloatView(boolean floatView) {
        isFloatView = floatView;
    }

    public DragItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public abstract void inVisibleItem();

    public abstract void visibleItem();
}
