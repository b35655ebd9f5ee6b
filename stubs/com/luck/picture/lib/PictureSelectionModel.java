// Stand-in for PictureSelector's selection options: keeps the options the app sets and opens the system's
// image picker (ACTION_GET_CONTENT) for the result under the given request code.
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final String mimeType;
    private int maxSelectNum = 1;
    private int positionRecord;

    PictureSelectionModel(PictureSelector selector, String mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * This option is ignored here, as are compress and isCamera below; in PictureSelector they
     * turn on cropping, compression of the chosen pictures and the camera entry in its gallery.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel positionRecord(int positionRecord) {
        this.positionRecord = positionRecord;
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.lastPositionRecord = positionRecord;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
