// Stand-in for PictureSelector's media types: the MIME type the selector asks the system picker for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static String ofImage() {
        return "image/*";
    }
}
