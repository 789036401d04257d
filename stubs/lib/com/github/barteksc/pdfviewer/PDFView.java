// Stand-in for com.github.barteksc.pdfviewer.PDFView (a PDF viewer view library), which no
// registry reached here serves. Written from the app's callers (material/MaterialDetailActivity,
// LocalMaterialDetailActivity, mine/downfiles/SeeFileActivity): it renders no PDF content. Loading
// a document that exists counts its pages from the file's page objects and shows the pages the code
// allows (all of them, or those it named), one at a time as a plain sheet with its page number; a
// vertical swipe turns to the next or previous one.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mRecycled = true;
    private int mCurrentPage;
    /** Counts loads, so a load replaced before its report arrives reports nothing. */
    private int mLoadSerial;
    /** The document's pages on show (zero-based page numbers of the file), none when nothing is loaded. */
    private int[] mShown = new int[0];
    private OnPageChangeListener mOnPageChange;
    private float mDownY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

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
        mShown = new int[0];
        invalidate();
    }

    /** Scales the pages to the view's width; with nothing rendered, there is nothing to scale. */
    public void fitToWidth() {
    }

    /** The zero-based index of the page on show. */
    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** A swipe up turns to the next page on show, a swipe down to the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mShown.length > 0) {
            float dy = event.getY() - mDownY;
            int page = dy < -getHeight() / 8f ? mCurrentPage + 1 : dy > getHeight() / 8f ? mCurrentPage - 1 : mCurrentPage;
            if (page != mCurrentPage && page >= 0 && page < mShown.length) {
                mCurrentPage = page;
                invalidate();
                if (mOnPageChange != null) {
                    mOnPageChange.onPageChanged(mCurrentPage, mShown.length);
                }
            }
        }
        return true;
    }

    /** The page on show: a white sheet with its page number of the document. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShown.length == 0) {
            return;
        }
        canvas.drawColor(Color.LTGRAY);
        mPaint.setColor(Color.WHITE);
        float margin = getWidth() / 20f;
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, mPaint);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(getWidth() / 16f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("- " + (mShown[mCurrentPage] + 1) + " -", getWidth() / 2f, getHeight() / 2f, mPaint);
    }

    /** The number of page objects in the file (one when none is found, or the file can't be read). */
    private static int countPages(File file) {
        int count = 0;
        try {
            Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])")
                    .matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            while (m.find()) {
                count++;
            }
        } catch (java.io.IOException e) {
            return 1;
        }
        return Math.max(count, 1);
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
         * this call: the pages on show are the named ones that the file has (else all its pages),
         * the current page becomes the default page (kept within them), then onLoad and
         * onPageChange are told. A missing file reports nothing.
         */
        public void load() {
            mRecycled = false;
            final int serial = ++mLoadSerial;
            if (mFile == null || !mFile.isFile()) {
                return;
            }
            final int filePages = countPages(mFile);
            final int[] shown = mPages != null && mPages.length > 0
                    ? java.util.Arrays.stream(mPages).filter(p -> p >= 0 && p < filePages).toArray()
                    : java.util.stream.IntStream.range(0, filePages).toArray();
            final int pageCount = shown.length;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (serial != mLoadSerial || pageCount == 0) {
                        return;
                    }
                    mShown = shown;
                    PDFView.this.mOnPageChange = mOnPageChange;
                    mCurrentPage = Math.max(0, Math.min(mDefaultPage, pageCount - 1));
                    invalidate();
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
