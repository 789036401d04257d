/*
 * Shows a single material as a PDF, downloading the file first. onCreate reads the Material from
 * the KEY_MATERIAL extra, sets up the views, prepares the MultiStateView child views, and then
 * starts an okdownload task. Progress callbacks switch to the loading state and show a percentage.
 * The first completed callback switches to content, enables sharing and loads the PDF. Errors show
 * the error view, whose retry button resets the completion flag and starts a new download.
 * onDestroy recycles the PDF view and replaces the task's listener with an empty one.
 */
package com.galbevio.kbdao.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvishew.xlog.XLog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.downfiles.SeeFileActivity;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.wxapi.WXEntryActivity;
import com.kennyc.view.MultiStateView;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.io.File;

public class LocalMaterialDetailActivity extends BaseActivity {
    private PDFView mPdfView;
    /**
     * The extra key under which callers must put a Serializable Material. onCreate casts it
     * without a check.
     */
    public static final String KEY_MATERIAL = "material";

    private Material mMaterial;
    private MultiStateView mMsvPdf;
    private DownloadTask downloadTask;
    private TextView mTvTitle;
    private ImageView mIvShare;

    /**
     * False until a download finishes. completed checks it, and only the retry button sets it
     * back.
     */
    private boolean isDownLoadAll;
    private ImageView mIvBack;

    /**
     * These live inside the LOADING state view of mMsvPdf and are found in configMultiStateView,
     * not in initView.
     */
    View mCL_loading_state;
    TextView mTvLoadingState;
    ProgressBar mSeek_progress;
    TextView mTvErrorInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_material);
        // mMaterial must be read first because initView uses its name and initData_file uses its
        // fields. configMultiStateView must run before the download starts, because the progress
        // callback uses the views it finds.
        mMaterial = (Material) getIntent().getSerializableExtra(KEY_MATERIAL);
        initView();
        configMultiStateView();
        initData_file();
    }


    private void requestDataFile() {
    }

    private void initData_file() {
        // The target directory is the app's external "materials" folder, then packageId, then
        // authorName, and the file is the material name plus ".pdf". Progress is reported at most
        // every 30 ms over one connection. Because setPassIfAlreadyCompleted is false, a file that
        // is already complete is not skipped.
        downloadTask = new DownloadTask.Builder(
            mMaterial.fileUrl,
            new File(getExternalFilesDir("materials") +
                "/" + mMaterial.packageId + "/" + mMaterial.authorName))
            .setFilename(mMaterial.name + ".pdf")
            .setMinIntervalMillisCallbackProcess(30)
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .build();
        downloadTask.enqueue(new DownloadListener3() {
            @Override
            protected void started(@NonNull DownloadTask task) {
                XLog.i("任务开始");
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                XLog.i("下载服务已经连接");
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // The offset is multiplied before dividing, in long arithmetic, so whole
                // percentages are kept. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                int percent = (int) (100 * currentOffset / totalLength);

                XLog.i(currentOffset + ":" + totalLength + ":" + percent + "%");

                // configMultiStateView hides the loading container, and the first progress
                // callback shows it, so the percentage appears only once bytes are arriving.
                mMsvPdf.setViewState(MultiStateView.ViewState.LOADING);
                mCL_loading_state.setVisibility(View.VISIBLE);
                mTvLoadingState.setText(percent + "%");
                mSeek_progress.setProgress(percent);
            }

            @Override
            protected void completed(@NonNull DownloadTask task) {
                XLog.i("下载完成");
                // Guard so the content view and share button are set up only once per download;
                // the retry button clears it before downloading again.
                if (isDownLoadAll) return;
                isDownLoadAll = true;
                XLog.i("downloadAll：" + Thread.currentThread());
                // The content state is shown before the PDF is loaded, and the share button
                // becomes active only after the file has downloaded.
                mMsvPdf.setViewState(MultiStateView.ViewState.CONTENT);
                mIvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShareFileDialog();
                    }
                });
                applyPdfContent();

            }

            @Override
            protected void canceled(@NonNull DownloadTask task) {
                XLog.i("任务取消");
            }

            @Override
            protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
                // The error view's retry button, set up in configMultiStateView, starts the
                // download again.
                mMsvPdf.setViewState(MultiStateView.ViewState.ERROR);
                XLog.e("任务失败", e);
            }

            @Override
            protected void warn(@NonNull DownloadTask task) {

            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                XLog.i("文件下载正在重试");
            }
        });
    }

    /**
     * Recycles the view if it holds a document, so that loading again after a retry starts from an
     * empty view. Any exception thrown while the load is set up is caught here.
     */
    private void applyPdfContent() {
        try {
            if (!mPdfView.isRecycled()) {
                mPdfView.recycle();
            }
            providePDFCommonConfig().load();
        } catch (Exception e) {
            XLog.i("加载pdf出现错误", e);
            // The error view's retry downloads and loads again.
            mMsvPdf.setViewState(MultiStateView.ViewState.ERROR);
        }

    }


    private PDFView.Configurator providePDFCommonConfig() {
        // The file is taken from DownloadFileServer.getCacheFile with the same packageId,
        // authorName and name that make up the download path.
        PDFView.Configurator configurator = mPdfView.fromFile(DownloadFileServer.getCacheFile(getContext(), mMaterial.packageId, mMaterial.authorName, mMaterial.name));
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.defaultPage(0);
        // After the document has loaded, the page is scaled to fit the view width. Before that,
        // the view uses the defaults set here: vertical swiping, double-tap enabled, first page,
        // no page spacing.
        configurator.onLoad(new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                XLog.i("loadComplete:" + Thread.currentThread());
                mPdfView.fitToWidth();
            }
        });
        configurator.enableAnnotationRendering(false);
        configurator.password(null);
        configurator.enableAntialiasing(true);
        configurator.spacing(0);
        return configurator;
    }

    /**
     * Finds the child views of each state view once. It hides the loading container, sets the
     * empty and error texts, hides the no-network icon and connects the retry button.
     */
    private void configMultiStateView() {
        View loadingView = mMsvPdf.getView(MultiStateView.ViewState.LOADING);
        mTvLoadingState = (TextView) loadingView.findViewById(R.id.tv_loading_state);
        mSeek_progress = (ProgressBar) loadingView.findViewById(R.id.seek_progress);
        mCL_loading_state = loadingView.findViewById(R.id.cl_loading_state);
        mCL_loading_state.setVisibility(View.GONE);

        TextView mTvEmptyInfo = (TextView) mMsvPdf.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        mTvEmptyInfo.setText("资源文件丢失");
        mTvErrorInfo = (TextView) mMsvPdf.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        View iv_no_net = mMsvPdf.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.iv_no_net);
        iv_no_net.setVisibility(View.GONE);
        mTvErrorInfo.setText("文档加载失败");
        mMsvPdf.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag lets completed set up the content again. initData_file then
                // builds and enqueues a new task in place of the old one.
                isDownLoadAll = false;
                initData_file();
            }
        });
    }

    /**
     * Builds the dialog as an anonymous subclass so that each action can use this activity.
     * sendToQQ passes the cached file to SeeFileActivity.shareFile with request code 100.
     * sendToWechat starts WXEntryActivity with the extras "任务类型" = 1 and the material, using
     * request code 200. Both close the dialog afterwards.
     */
    private void showShareFileDialog() {
        new ShareFileDialog(getContext(), mMaterial) {
            @Override
            public void sendToQQ(Material material) {
                SeeFileActivity.shareFile(LocalMaterialDetailActivity.this.getActivity(),
                    DownloadFileServer.getCacheFile(getContext(), material.packageId, material.authorName, material.name),
                    "com.tencent.mobileqq", 100);
                dismiss();
            }

            @Override
            public void sendToWechat(Material material) {
                Intent intent = new Intent(LocalMaterialDetailActivity.this.getActivity(), WXEntryActivity.class);
                intent.putExtra("任务类型", 1);
                intent.putExtra("资料数据", material);
                LocalMaterialDetailActivity.this.startActivityForResult(intent, 200);
                dismiss();
            }
        }.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same check as in applyPdfContent, so the view is never recycled twice.
        if (!mPdfView.isRecycled()) {
            mPdfView.recycle();
        }
        if (null != downloadTask) {
            // An empty listener takes the place of the one that updates the views, so any later
            // callback from this task does nothing after the activity is destroyed.
            downloadTask.replaceListener(new DownloadListener2() {
                @Override
                public void taskStart(@NonNull DownloadTask task) {
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                }
            });
            downloadTask = null;
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mPdfView = (PDFView) findViewById(R.id.pdfView);
        mMsvPdf = (MultiStateView) findViewById(R.id.msv_pdf);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        /*设置状态栏颜色*/
        Window window = getWindow();
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds, so
        // this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置statusBar 背景色
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // 设置状态栏字体展示颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mIvBack);
        // Needs mMaterial, so this runs after the intent extra has been read.
        mTvTitle.setText(mMaterial.name);
    }
}
