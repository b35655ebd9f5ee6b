/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/** Loads the viewer's images with Glide (errImg, when given, shows on failure). */
public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int errImg;

    public SmartGlideImageLoader() {
        this(0);
    }

    public SmartGlideImageLoader(int errImg) {
        this.errImg = errImg;
    }

    @Override
    public void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView) {
        load(snapshot, uri);
    }

    /**
     * The library's loader shows progressBar while Glide fetches the image; this stub leaves
     * progressBar and snapshot untouched and returns a new PhotoView.
     */
    @Override
    public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar) {
        PhotoView photoView = new PhotoView(popupView.getContext());
        load(photoView, uri);
        return photoView;
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void load(ImageView view, Object uri) {
        RequestBuilder<?> request = Glide.with(view).load(uri);
        if (errImg != 0) request = request.error(errImg);
        request.into(view);
    }
}
