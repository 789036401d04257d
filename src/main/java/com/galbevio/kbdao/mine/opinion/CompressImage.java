package com.galbevio.kbdao.mine.opinion;

import com.luck.picture.lib.engine.CompressEngine;

/**
 * The compressor handed to PictureSelector for the picked images. The picker asks it for
 * nothing beyond being set; the upload reads each LocalMedia's compressed path where there is one
 * and the original otherwise.
 */
public class CompressImage implements CompressEngine {
}
