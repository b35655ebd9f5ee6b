/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-window pager over the image urls, opened at the given position; each page is the loader's view (or a
 * PhotoView it loads into). A tap on a page dismisses; a page change calls the OnSrcViewUpdateListener.
 */
public class ImageViewerPopupView extends BasePopupView {
    protected List<Object> urls = new ArrayList<>();
    protected int position;
    /**
     * This stub only stores the source view. XPopup's image viewer uses it to animate the image
     * open from that view and back into it on dismiss; here it is never read.
     */
    protected ImageView srcView;
    protected int bgColor = Color.rgb(32, 36, 46);
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected OnImageViewerLongPressListener longPressListener;
    private ViewPager pager;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams self, LayoutParams contentParams) {
        contentParams.width = contentParams.height = LayoutParams.MATCH_PARENT;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        urls.clear();
        urls.add(url);
        return setSrcView(srcView, 0);
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls;
        return this;
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public ImageViewerPopupView setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView setLongPressListener(OnImageViewerLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        // This stub builds only a pager of images. XPopup's viewer also shows a page indicator and
        // a save button, and can be closed by dragging the image; this stub has none of these.
        super.initPopupContent();
        ViewGroup holder = (ViewGroup) getPopupContentView();
        holder.setBackgroundColor(bgColor);
        if (pager == null) {
            pager = new ViewPager(getContext());
            holder.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int page) {
                    position = page;
                    if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
                }
            });
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                PhotoView photoView = new PhotoView(container.getContext());
                View view = imageLoader == null ? null
                        : imageLoader.loadImage(page, urls.get(page), ImageViewerPopupView.this, photoView, null);
                if (view == null) {
                    if (imageLoader != null) imageLoader.loadSnapshot(urls.get(page), photoView, photoView);
                    view = photoView;
                }
                view.setOnClickListener(v -> dismiss());
                if (longPressListener != null) view.setOnLongClickListener(v -> {
                    longPressListener.onLongPressed(ImageViewerPopupView.this, page);
                    return true;
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
    }
}
