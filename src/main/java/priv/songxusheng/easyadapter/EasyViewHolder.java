/*
 * Wraps one row view and finds its child views by id, with text helpers that absorb lookup and
 * cast failures.
 */
package priv.songxusheng.easyadapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class EasyViewHolder extends RecyclerView.ViewHolder
{
    public EasyViewHolder(View view) {
        super(view);
    }

    /**
     * Returns null both when the id is absent and when the view is not a TextView, because the
     * cast inserted for this return is inside the try.
     */
    public TextView findTextView(int resId) {
        try {
            return getView(resId);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(EasyViewHolder.class.getSimpleName(), e.getMessage());
            return null;
        }
    }

    /**
     * If the view is missing or is not a TextView, this does nothing.
     */
    public void setText2(int resId, String text) {
        try {
            findTextView(resId).setText(text);
        } catch (Exception e) {
        }
    }

    public final <T extends View> T getView(int resId) {
        return itemView.findViewById(resId);
    }

}
