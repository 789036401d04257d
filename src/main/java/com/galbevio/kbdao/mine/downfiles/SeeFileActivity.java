/*
 * onCreate builds the file path from the "fileName" extra, wires the share button, then either
 * shows a message when the file is missing or loads the PDF into the viewer. Page changes write
 * the current position into the same text view that shows the missing-file message. shareFile is
 * static and needs only an activity and a file. onDestroy recycles the viewer's resources.
 */
package com.galbevio.kbdao.mine.downfiles;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.databinding.ActivitySeeFileBinding;
import com.galbevio.kbdao.vm.BaseActivity;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.lib.ui.ToastManage;

import java.io.File;

/**
 * Shows a downloaded handout. The extra "fileName" is the handout's name; DownloadServise saved
 * it as "&lt;name&gt;.pdf" in the app's external files folder.
 */
public class SeeFileActivity extends BaseActivity {

    /**
     * Request code of the share started from this screen; no result is read.
     */
    private static final int REQUEST_CODE_SHARE = 1;

    private ActivitySeeFileBinding mRootViewBinding;
    /**
     * Set once in onCreate and read by both the share click and the PDF load.
     */
    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootViewBinding = ActivitySeeFileBinding.inflate(getLayoutInflater());
        setContentView(mRootViewBinding.getRoot());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mRootViewBinding.ivBack);
        mRootViewBinding.tips.setVisibility(View.GONE);

        String fileName = getIntent().getStringExtra("fileName");
        mRootViewBinding.title.setText(fileName);
        // A missing extra makes the name "null.pdf", which is then reported as not existing.
        mFile = new File(getExternalFilesDir(null), fileName + ".pdf");
        // Set before the existence check, so sharing a missing file still shows the toast from
        // shareFile.
        mRootViewBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFile(SeeFileActivity.this, mFile, null, REQUEST_CODE_SHARE);
            }
        });
        if (!mFile.exists()) {
            mRootViewBinding.content.setText("文件不存在，请重新下载");
            // The viewer is left unloaded; onDestroy still checks it before recycling.
            return;
        }
        mRootViewBinding.pdfView.fromFile(mFile)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Fits the pages to the view's width once the document is open.
                        mRootViewBinding.pdfView.fitToWidth();
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // page counts from 0: the first of 5 pages shows "1/5".
                        mRootViewBinding.content.setText((page + 1) + "/" + pageCount);
                    }
                })
                .enableAnnotationRendering(false)
                .enableAntialiasing(true)
                .spacing(0)
                .load();
    }

    /**
     * Sends file to the app of package pkg (any app the user picks when pkg is null) through the
     * FileProvider; the result comes back to activity under requestCode.
     */
    public static void shareFile(Activity activity, File file, String pkg, int requestCode) {
        if (file == null || !file.exists()) {
            ToastManage.getInstance().showToast(activity, "文件不存在，请重新下载");
            return;
        }
        // The authority must match the FileProvider this app declares, and the file must lie
        // within its configured paths; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content uri without any storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (pkg != null) {
            intent.setPackage(pkg);
        } else {
            // With no package, a chooser lets the user pick any app that takes a PDF.
            intent = Intent.createChooser(intent, "分享文件");
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            XLog.e("没有可分享的应用：" + pkg);
            ToastManage.getInstance().showToast(activity, "未安装该应用");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling is skipped when the viewer is already recycled, as in the missing-file case
        // where nothing was loaded.
        if (!mRootViewBinding.pdfView.isRecycled()) {
            mRootViewBinding.pdfView.recycle();
        }
    }
}
