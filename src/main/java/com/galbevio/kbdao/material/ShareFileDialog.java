/*
 * Shows a bottom sheet describing one material (cover, title, author, page count, reader total)
 * and offers three actions. The WeChat and QQ taps are handed to the abstract send methods a
 * subclass supplies. The print tap sends the locally cached PDF to the system print service
 * through an inner adapter that copies the file byte for byte. The Material passed to the
 * constructor is read by the overview, both share callbacks, the cache lookup and the print job;
 * onCreate must inflate and bind the views before anything fills them.
 */
package com.galbevio.kbdao.material;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.Base64;
import com.galbevio.kbdao.mine.UIUtils;
import com.lib.ui.view.tagtextview.TagTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class ShareFileDialog extends Dialog {

    private View mDialogView;
    private ConstraintLayout mClPdfInfo;
    private ImageView mIvCoverImage;
    private TagTextView mTvTitleTags;
    private TextView mTvAuthor;
    private TextView mTvPages;
    private TextView mTvFlow;
    private View mView;
    private TextView mTvHint2;
    private RelativeLayout mRlWechat;
    private ImageView mIvWechat;
    private RelativeLayout mRlQq;
    private ImageView mIvQq;
    private RelativeLayout mRlPrint;
    /**
     * Set once in the constructor and never replaced, so every handler and the print adapter see
     * the same material.
     */
    private Material mMaterial;

    public ShareFileDialog(Context context, Material material) {
        super(context, R.style.MaterialDialogSheet);
        this.mMaterial = material;
    }

    /**
     * IMMERSIVE combined with HIDE_NAVIGATION keeps the bars hidden while the user interacts,
     * until they swipe in from an edge; the LAYOUT flags keep content laid out as if the bars were
     * gone.
     */
    private void hideNavigationBar() {
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        // Runs after super.onCreate because it needs the dialog window's decor view.
        hideNavigationBar();
        Window window = getWindow();
        // Full screen width, fixed height of 290dp converted to pixels, anchored to the bottom
        // edge so it behaves as a sheet.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 290));
        window.setGravity(Gravity.BOTTOM);
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_file, null);
        this.setContentView(this.mDialogView);
        //初始化View
        initView(mDialogView);
        //填充PDF概览信息
        dockPdfOverviewInfo();
        mRlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToWechat(mMaterial);
            }
        });

        mRlQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToQQ(mMaterial);
            }
        });

        mRlPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintManager printManager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
                PrintAttributes.Builder builder = new PrintAttributes.Builder();
                builder.setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME);
                // Margins are in mils (thousandths of an inch): 0.3 inch left and right, 0.2 inch
                // top and bottom.
                builder.setMinMargins(new PrintAttributes.Margins(300, 200, 300, 200));
                PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A4;
                // asLandscape swaps A4's width and height, so the job defaults to landscape.
                mediaSize = mediaSize.asLandscape();
                builder.setMediaSize(mediaSize);
                // The cache file is located from package id, author name and material name;
                // onLayout checks that it exists before anything is printed.
                File cacheFile = DownloadFileServer.getCacheFile(getContext(), mMaterial.packageId, mMaterial.authorName, mMaterial.name);
                MyPrintPdfAdapter myPrintPdfAdapter = new MyPrintPdfAdapter(cacheFile);
                // The job name is the project Base64 helper's encoding of the cache file's
                // absolute path bytes in UTF-8.
                printManager.print(Base64.encode(cacheFile.getAbsolutePath().getBytes(StandardCharsets.UTF_8)), myPrintPdfAdapter, builder.build());
                // Dismisses right after handing off, since the print UI runs on its own from here.
                ShareFileDialog.this.dismiss();
            }
        });
    }

    private void dockPdfOverviewInfo() {
        Glide.with(getContext()).load(mMaterial.coverImgUrl).into(mIvCoverImage);
        mTvTitleTags.setText(this.mMaterial.name);
        mTvAuthor.setText("作者：" + mMaterial.authorName);
        mTvPages.setText(mMaterial.pageNum + "页");
        // The parentheses force numeric addition before string concatenation: readerNum 120 and
        // previewNum 30 give "150人阅读" rather than "12030人阅读".
        mTvFlow.setText((mMaterial.readerNum + mMaterial.previewNum) + "人阅读");
    }

    private void initView(View view) {
        mClPdfInfo = findViewById(R.id.cl_pdf_info);
        mIvCoverImage = findViewById(R.id.iv_cover_image);
        mTvTitleTags = findViewById(R.id.tv_title_tags);
        mTvAuthor = findViewById(R.id.tv_author);
        mTvPages = findViewById(R.id.tv_pages);
        mTvFlow = findViewById(R.id.tv_flow);
        mView = findViewById(R.id.view);
        mTvHint2 = findViewById(R.id.tv_hint2);
        mRlWechat = findViewById(R.id.rl_wechat);
        mIvWechat = findViewById(R.id.iv_wechat);
        mRlQq = findViewById(R.id.rl_qq);
        mIvQq = findViewById(R.id.iv_qq);
        mRlPrint = findViewById(R.id.rl_print);
    }

    public abstract void sendToWechat(Material material);

    public abstract void sendToQQ(Material material);

    /**
     * The print framework calls onLayout to get document info, then onWrite to receive the bytes;
     * this adapter treats the cached file as an already-finished PDF.
     */
    private class MyPrintPdfAdapter extends PrintDocumentAdapter {
        private final File file;

        MyPrintPdfAdapter(File file) {
            this.file = file;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
            // Honors cancellation before doing any work, as the layout contract requires.
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }

            if (file.exists()) {
                PrintDocumentInfo info = new PrintDocumentInfo.Builder(mMaterial.name)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build();
                // No page count is set, so the framework works it out from the data. Passing true
                // marks the layout as changed, which makes the framework go on to request onWrite.
                callback.onLayoutFinished(info, true);
            } else {
                // When the cache file is missing, layout fails with this message and onWrite is
                // not reached.
                callback.onLayoutFailed("文档页数为0");
            }
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
            InputStream input = null;
            OutputStream output = null;

            try {
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                input = new FileInputStream(file);
                output = new FileOutputStream(destination.getFileDescriptor());

                // Copies the file in 1 KB chunks until read reports end of stream.
                byte[] buf = new byte[1024];
                int bytesRead;

                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }
                // Reports all pages because the whole file is copied, whatever ranges were
                // requested.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (Exception e) {
                e.printStackTrace();
                callback.onWriteFailed(e.getMessage());
            } finally {
                // Each stream closes in its own try, so an error closing the output still lets the
                // input close.
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    }
}
