/*
 * A RecyclerView view holder that adds chainable helpers to BaseViewHolder: each helper looks up a
 * child view by id, then sets its click listener, text, strike-through, enabled state or image.
 * The image overloads all hand the view to ImageManager.load, passing -1 as the last argument
 * except where the caller gives an error holder.
 */
package cn.gallerix.core.base.adapter.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.core.base.manager.ImageManager;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseViewHolder;

public class BaseRecyclerHolder extends BaseViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseRecyclerHolder setVisibleText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        // The view is made visible before the text is set, so a view hidden when this holder was
        // bound earlier shows again.
        view.setVisibility(View.VISIBLE);
        view.setText(value);
        return this;
    }

    public BaseRecyclerHolder setDeleteText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        // setFlags replaces the paint's whole flag set with strike-through plus anti-alias,
        // clearing any other flags, and these stay on the view when the holder is reused.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        view.setText(value);
        return this;
    }

    public void setEnable(int viewId, boolean enable) {
        View view = getView(viewId);
        view.setEnabled(enable);
    }


    public void setImageManager(Context context,int viewId, String url){
        // The cast throws ClassCastException if viewId names a view that is not an ImageView.
        ImageManager.load(context,(ImageView) getView(viewId),url,-1);
    }

    public void setImageManager(Context context,int viewId, String url,int placeholder){
        ImageManager.load(context,(ImageView) getView(viewId),url,placeholder,-1);
    }

    /**
     * Same as the id overload but takes the ImageView directly, so no lookup or cast is done.
     */
    public void setImageManager(Context context,ImageView imageView, String url,int placeholder){
        ImageManager.load(context,imageView,url,placeholder,-1);
    }


    public void setImageManager(Context context,int viewId, String url, BitmapTransformation transformation, int placeholder){
        ImageManager.load(context,(ImageView) getView(viewId),url,transformation,placeholder,-1);
    }

    /**
     * Only overload where the caller picks the last argument instead of -1.
     */
    public void setImageManager(Context context,int viewId,String url,int placeholder,int errorHolder){
        ImageManager.load(context,(ImageView) getView(viewId),url,placeholder,errorHolder);
    }
}
