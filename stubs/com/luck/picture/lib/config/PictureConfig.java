// Stand-in for PictureSelector's PictureConfig (the served versions lack the fork's LocalMedia API): the
// selector's request code and the result extra's key.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    /** Intent extra holding the chosen media (an ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
