package com.galbevio.kbdao.knowledge.detail.video;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

/**
 * An image of the text page opened full size: its address and the resource type (0 an image).
 */
public class ImageEntity implements OpenImageUrl {
    public String photoUrl;
    public int resourceType;

    @Override
    public String getImageUrl() {
        return photoUrl;
    }
}
