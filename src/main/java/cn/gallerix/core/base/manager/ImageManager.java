/*
 * Loads images into views through Glide and fetches them as bitmaps or as cached files. Relative
 * paths are made absolute by prefixing a fixed image host and passing the result through
 * RetrofitHelper.resolveUrl, and /storage paths become file URIs. The Context-taking load
 * overloads first reject a null context or a destroyed Activity, then delegate to the
 * RequestManager overload, which builds new options on each call. loadImg instead reuses one
 * shared options object. getbitmap and getGlideImagePath block the calling thread.
 */
package cn.gallerix.core.base.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.gallerix.core.net.RetrofitHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ImageManager {

    /**
     * Shared by every loadImg call. It shows ic_placeholder_1 on error, disables animation,
     * bypasses the memory cache and stores both source and transformed data on disk.
     */
    static RequestOptions normalOptions = new RequestOptions()
            .error(cn.gallerix.core.R.drawable.ic_placeholder_1)
            .dontAnimate()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    private static ImageManager instance;

    /**
     * Lazily creates the single instance. Every other method is static, so the instance carries no
     * state.
     */
    public static ImageManager getDefault(){
        if(null != instance){
            return instance;
        }
        synchronized (ImageManager.class) {
            if (null == instance) {
                instance = new ImageManager();
            }
        }
        return instance;
    }


    public static String getFullUrl(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }
        return RetrofitHelper.resolveUrl("https://images.example/file/info/"+str);
    }


    private ImageManager(){

    }

    public static void load(Context context, String url, final View targetView) {
        if (!url.startsWith("http")) {
            if (url.startsWith("/")) {
                url = url.substring(1, url.length());
            }
            url = RetrofitHelper.resolveUrl("https://images.example/" + url);
        }

        Glide.with(context).load(url).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // An ImageView receives the drawable as its content; any other view receives it as
                // its background.
                if (targetView instanceof ImageView) {
                    ((ImageView) targetView).setImageDrawable(resource);
                } else {
                    targetView.setBackgroundDrawable(resource);
                }
            }
        });
    }

    public static void loadImg(Context context, Object urlOrFile, ImageView imageView) {
        loadImg(context, urlOrFile,  imageView, null);
    }

    /**
     * Accepts any model Glide can load, such as a String, File or Uri. The three-argument overload
     * passes null for the listener.
     */
    public static void loadImg(Context context, Object fileLike, ImageView imageView,
                               com.bumptech.glide.request.RequestListener listener) {

        Glide.with(context)
                .load(fileLike)
                .apply(normalOptions)
                .listener(listener)
                .into(imageView);
    }

    /**
     * Opens a blocking HTTP connection, so Android forbids calling this on the main thread. It
     * returns null for a malformed URL, for an IOException, or for bytes that BitmapFactory cannot
     * decode.
     */
    public static Bitmap getbitmap(String url) {
        URL urls = null;
        try {
            urls = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        Bitmap bmp = null;
        try {
            conn = (HttpURLConnection) urls.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    public static void load(Context context, ImageView imageView, String url) {
        load(context, imageView, url, -1);
    }


    /**
     * A value of -1 for placeholderId or errorId means none. The final overload treats 0 the same
     * way.
     */
    public static void load(Context context, ImageView imageView, String url, int placeholderId) {
        if (!isContextValid(context)) return;

        load(Glide.with(context), imageView, url, placeholderId, -1);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholderId, int errorId) {
        if (!isContextValid(context)) return;
        load(Glide.with(context), imageView, url, placeholderId, errorId);
    }

    public static void load(Context context, ImageView imageView,
                             String url,
                             com.bumptech.glide.load.resource.bitmap.BitmapTransformation transformation,
                             int placeholderId,
                             int errorId) {
        if (!isContextValid(context)) return;
        load(Glide.with(context), imageView, url, transformation, placeholderId, errorId);
    }

    public static void load(com.bumptech.glide.RequestManager requestManager,
                             ImageView imageView,
                             String url,
                             int placeholderId,
                             int errorId) {
        load(requestManager, imageView, url, null, placeholderId, errorId);
    }

    public static void load(com.bumptech.glide.RequestManager requestManager,
                             ImageView imageView,
                             String url,
                             com.bumptech.glide.load.resource.bitmap.BitmapTransformation transformation,
                             int placeholderId,
                             int errorId) {

        if(!TextUtils.isEmpty(url) && url.startsWith("/storage")){
            url = Uri.fromFile(new File(url)).toString();
        }else if(!TextUtils.isEmpty(url) && !url.startsWith("http")){
            url = RetrofitHelper.resolveUrl(String.format("%1$s%2$s", "https://images.example/", url.startsWith("/") ? url.substring(1, url.length()) : url));
        }

        // A new options object is built on each call, so placeholder, error and transform settings
        // never carry over into other requests.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (placeholderId != 0 && placeholderId != -1) {
            options.placeholder(placeholderId);
        }
        if (transformation != null) {
            options.transform(transformation);
        }
        if (errorId != 0 && errorId != -1) {
            options.error(errorId);
        }

        requestManager
                .load(url)
                .apply(options)
                .into(imageView);
    }



    /**
     * Downloads the image into Glide's disk cache and returns the file's path, blocking on
     * future.get(). Glide rejects that call on the main thread. Returns null if the wait is
     * interrupted or the download fails.
     */
    public static String getGlideImagePath(Context context, String imgUrl) {
        // Integer.MIN_VALUE requests the original size
        Future<File> future = Glide.with(context)
                .load(imgUrl)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        String path = null;
        try {
            File file = future.get();
            path = file.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        return path;
    }


    /**
     * Glide.with throws for a destroyed Activity, so this guard drops the request instead. Before
     * API 17 isDestroyed is not available, so any Activity counts as valid. A non-null context
     * that is not an Activity is always valid.
     */
    private static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        } else if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                return !((Activity) context).isDestroyed();
        }
        return true;
    }


}
