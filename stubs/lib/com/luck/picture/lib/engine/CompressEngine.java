// Stand-in for com.luck.picture.lib.engine.CompressEngine (PictureSelector's v3 API), which no
// registry reached here serves. The compressor for chosen images; the chooser is not there, so
// nothing is asked of it.
package com.luck.picture.lib.engine;

public interface CompressEngine {
}
