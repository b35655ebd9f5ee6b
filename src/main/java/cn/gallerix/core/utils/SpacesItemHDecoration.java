package cn.gallerix.core.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: space pixels between items (right of each item but the last).
 */
public class SpacesItemHDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemHDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(0, 0, position != RecyclerView.NO_POSITION && position < count - 1 ? space : 0, 0);
    }
}
