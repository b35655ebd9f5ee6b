package cn.gallerix.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the picture selector, and turns a view into a saved picture.
 */
public class ImagesUtils {
    private static final String TAG = "ImagesUtils";

    /**
     * Opens the selector for up to maxNum pictures. The choice comes back to the activity's
     * onActivityResult under PictureConfig.CHOOSE_REQUEST (188), read by
     * PictureSelector.obtainMultipleResult.
     */
    public static void showPicture(Activity activity, int maxNum, boolean enableCrop, boolean compress, boolean isCamera) {
        open(PictureSelector.create(activity), maxNum, enableCrop, compress, isCamera, 0);
    }

    /**
     * As above; positionRecord is the slot the picture is for, handed back by each chosen
     * LocalMedia's getPositionRecord().
     */
    public static void showPicture(Activity activity, int maxNum, boolean enableCrop, boolean compress, boolean isCamera, int positionRecord) {
        open(PictureSelector.create(activity), maxNum, enableCrop, compress, isCamera, positionRecord);
    }

    /**
     * As above, with the result going to the fragment's onActivityResult.
     */
    public static void showPicture(Fragment fragment, int maxNum, boolean enableCrop, boolean compress, boolean isCamera) {
        open(PictureSelector.create(fragment), maxNum, enableCrop, compress, isCamera, 0);
    }

    private static void open(PictureSelector selector, int maxNum, boolean enableCrop, boolean compress, boolean isCamera, int positionRecord) {
        PictureSelectionModel model = selector.openGallery(PictureMimeType.ofImage())
                .maxSelectNum(Math.max(maxNum, 1))
                .enableCrop(enableCrop)
                .compress(compress)
                .isCamera(isCamera)
                .positionRecord(positionRecord);
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The view drawn on a white background at its laid-out size; null when it has no size yet.
     */
    public static Bitmap loadBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the picture as a PNG in the app's cache ("images" folder) and returns the file's path;
     * null when there is no picture or it cannot be written.
     */
    public static String saveImgAndReturnUrl(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveImgAndReturnUrl: " + e.getMessage());
            return null;
        }
    }
}
