// Stand-in for com.github.barteksc.pdfviewer.PDFView (a PDF viewer view library), which no
// registry reached here serves. Written from the app's callers (material/MaterialDetailActivity,
// LocalMaterialDetailActivity): a plain view that renders nothing. Loading a document that exists
// reports it loaded, with as many pages as the code asked for (one when it named none), and
// reports the default page as the current one.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;

public class PDFView extends View {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mRecycled = true;
    private int mCurrentPage;
    /** Counts loads, so a load replaced before its report arrives reports nothing. */
    private int mLoadSerial;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts configuring the display of file; Configurator.load shows it. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Whether no document is loaded. */
    public boolean isRecycled() {
        return mRecycled;
    }

    /** Drops the loaded document. */
    public void recycle() {
        mRecycled = true;
        mLoadSerial++;
    }

    /** Scales the pages to the view's width; with nothing rendered, there is nothing to scale. */
    public void fitToWidth() {
    }

    /** The zero-based index of the page on show. */
    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** The settings of one load. */
    public class Configurator {

        private final File mFile;
        private int[] mPages;
        private int mDefaultPage;
        private OnLoadCompleteListener mOnLoad;
        private OnPageChangeListener mOnPageChange;

        private Configurator(File file) {
            mFile = file;
        }

        /** Shows only these pages (zero-based), in this order. */
        public Configurator pages(int... pages) {
            mPages = pages;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        /** The page shown first. */
        public Configurator defaultPage(int page) {
            mDefaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            mOnLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            mOnPageChange = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        /**
         * Loads the document. When the file exists, the load completes on the main thread after
         * this call: the current page becomes the default page (kept within the page count),
         * then onLoad and onPageChange are told. A missing file reports nothing.
         */
        public void load() {
            mRecycled = false;
            final int serial = ++mLoadSerial;
            if (mFile == null || !mFile.isFile()) {
                return;
            }
            final int pageCount = mPages != null && mPages.length > 0 ? mPages.length : 1;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (serial != mLoadSerial) {
                        return;
                    }
                    mCurrentPage = Math.max(0, Math.min(mDefaultPage, pageCount - 1));
                    if (mOnLoad != null) {
                        mOnLoad.loadComplete(pageCount);
                    }
                    if (mOnPageChange != null) {
                        mOnPageChange.onPageChanged(mCurrentPage, pageCount);
                    }
                }
            });
        }
    }
}
