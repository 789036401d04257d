// Stand-in for com.luck.picture.lib.engine.ImageEngine (PictureSelector's v3 API), which no
// registry reached here serves. The image loader the chooser would draw with; the chooser is not
// there, so nothing is asked of it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
