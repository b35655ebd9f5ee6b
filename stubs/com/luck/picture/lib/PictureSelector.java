// Stand-in for PictureSelector (the served versions lack the fork's LocalMedia API): opening the selector
// asks the system's picker (ACTION_GET_CONTENT) for images; the chosen media travel back in the result
// Intent under PictureConfig.EXTRA_RESULT_SELECTION, or as the picker's own content URIs.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The slot of the last opened selection, handed back on media that the system picker returns. */
    static int lastPositionRecord;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(String mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The chosen media of a selector result; an empty list when the Intent holds none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null
                : data.<LocalMedia>getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (result != null) {
            return result;
        }
        result = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                String uri = String.valueOf(clip.getItemAt(i).getUri());
                result.add(new LocalMedia(uri, uri, lastPositionRecord));
            }
        } else if (data != null && data.getData() != null) {
            String uri = data.getData().toString();
            result.add(new LocalMedia(uri, uri, lastPositionRecord));
        }
        return result;
    }
}
