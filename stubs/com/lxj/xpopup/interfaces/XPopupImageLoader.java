/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {
    /** Loads the image into the viewer's snapshot view (and the source view the viewer opened from). */
    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);

    /** Returns the page view that shows the image at position, or null to let the viewer use a PhotoView. */
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar);

    File getImageFile(Context context, Object uri);
}
