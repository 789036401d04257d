// Stand-in for com.flyjingfish.openimagelib.beans.OpenImageUrl (an image viewer library), which
// no registry reached here serves. An image OpenImage can show; the app's ImageEntity is one.
package com.flyjingfish.openimagelib.beans;

public interface OpenImageUrl {

    /** The address of the full-size image. */
    String getImageUrl();
}
