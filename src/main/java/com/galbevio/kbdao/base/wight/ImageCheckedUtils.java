package com.galbevio.kbdao.base.wight;

import android.net.Uri;

/**
 * Shared state of the image picking screens.
 */
public class ImageCheckedUtils {

    /**
     * Where the last photo taken with the camera was saved; null until one is taken.
     * ImageMediaStoreUtils.getPhotoCamera reads it when given no uri.
     */
    public static Uri imageUriFromCamera;
}
