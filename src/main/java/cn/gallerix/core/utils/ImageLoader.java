package cn.gallerix.core.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture into an ImageView through Glide.
 */
public class ImageLoader {

    /**
     * model is anything Glide loads: a URL or path, a File, a Uri or a Bitmap. resId is shown while
     * loading and when the picture cannot be had; 0 shows nothing. A finished activity loads
     * nothing.
     */
    public static void loadImg(Context context, Object model, int resId, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (resId != 0) {
            options = options.placeholder(resId).error(resId);
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
