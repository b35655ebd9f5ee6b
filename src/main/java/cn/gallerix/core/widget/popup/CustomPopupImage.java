/*
 * Shows an image in a centred popup, loaded either from a URL or from a Bitmap, and opens a
 * full-screen viewer of the same image when it is tapped. The constructors only store the source,
 * the optional size and the caption strings in fields. onCreate reads those fields once the layout
 * is inflated to load the image, wire the tap handler, resize the view and add the captions.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.gallerix.core.R;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.UIUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class CustomPopupImage extends CenterPopupView {

    private String url;
    private Bitmap bitmap;
    private ImageView imageView;
    private Context context;
    private int width;
    private int height;
    private String[] texts;

    private boolean isShowSaveBtn = false;

    public CustomPopupImage(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_popup_img;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        imageView = (ImageView) findViewById(R.id.custom_img);


        // A non-null bitmap takes priority over the URL. The URL constructor leaves bitmap null,
        // so it reaches the URL branch.
        if (bitmap==null)
        {
            ImageLoader.loadImg(context, url, R.mipmap.img_fail, imageView);
            // The viewer is given the same ImageView as its source view, so it opens from the
            // image shown in the popup.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new XPopup.Builder(CustomPopupImage.this.context)
                            .asImageViewer(imageView, url, new SmartGlideImageLoader())
                            .show();
                }
            });
        }else{
            ImageLoader.loadImg(context, bitmap, R.mipmap.img_fail, imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new XPopup.Builder(CustomPopupImage.this.context)
                            .asImageViewer(imageView, bitmap, new SmartGlideImageLoader())
                            .show();
                }
            });
        }


        // The size is applied only when both values are positive. The constructors that never set
        // them leave both at 0, which keeps the layout's own size. As an example, width 200 and
        // height 150 become UIUtil.dp(200) by UIUtil.dp(150).
        if (width>0 && height>0)
        {
            ViewGroup.LayoutParams pa = imageView.getLayoutParams();
            pa.height = UIUtil.dp(height);
            pa.width = UIUtil.dp(width);
            imageView.setLayoutParams(pa);
        }

        // The caption container is made visible only when at least one string exists. Each string
        // is turned into its own view and appended in array order.
        if (texts!=null && texts.length>0)
        {
            LinearLayout l =  (LinearLayout) findViewById(R.id.linear);
            l.setVisibility(View.VISIBLE);

            for (String s : texts)
            {
                View t = UIUtil.getTextBitmapView(s);
                l.addView(t);
            }

        }


    }

    @Override
    protected void onShow() {
        super.onShow();


    }

    /**
     * Caps the popup's width at 600, and getMaxHeight below caps its height the same way.
     */
    @Override
    protected int getMaxWidth() {
        return 600;
    }

    @Override
    protected int getMaxHeight() {
        return 600;
    }

    public CustomPopupImage(@NonNull Context context, String url, boolean isShowSaveBtn) {
        super(context);
        this.context = context;
        this.url = url;
        this.isShowSaveBtn = isShowSaveBtn;
    }

    public CustomPopupImage(@NonNull Context context, Bitmap bitmap, boolean isShowSaveBtn) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        this.isShowSaveBtn = isShowSaveBtn;
    }

    /**
     * The width and height given here are treated as dp values by onCreate.
     */
    public CustomPopupImage(@NonNull Context context, Bitmap bitmap, boolean isShowSaveBtn,int width,int height) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        this.isShowSaveBtn = isShowSaveBtn;
        this.width = width;
        this.height = height;
    }

    public CustomPopupImage(@NonNull Context context, Bitmap bitmap, boolean isShowSaveBtn,String[] texts) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        this.isShowSaveBtn = isShowSaveBtn;
        this.texts = texts;
    }
}
