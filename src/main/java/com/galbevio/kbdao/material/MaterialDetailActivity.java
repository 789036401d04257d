/*
 * Shows the downloadable study material passed in through the launching intent and previews its
 * PDF. onCreate fills the overview from the Material, then initData_file downloads the file with
 * an OkDownload DownloadTask while the MultiStateView shows progress. On completion, applyPdf
 * loads either the whole PDF or only its first two pages, depending on the download flag, the
 * activity type and the permission that provideVipStatus fetches. After each load, applyPdfType
 * sets the footer button to print or share, download, share first or open VIP. mMaterial is shared
 * state that download, share and VIP results change in place, and finish() hands it back to the
 * caller.
 */
package com.galbevio.kbdao.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyCompleteObserver;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.mine.downfiles.SeeFileActivity;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.wxapi.WXEntryActivity;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ToastManage;
import com.lib.ui.view.tagtextview.TagTextView;
import com.lib.util.CommonUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import io.reactivex.Completable;

import java.io.File;

/**
 * The launching intent must carry a Serializable Material under KEY_MATERIAL, because onCreate
 * reads its id immediately after the cast.
 */
public class MaterialDetailActivity extends BaseActivity {
    /**
     * finish() writes the updated material back under the same string "material", so a caller can
     * read the result extra with this constant.
     */
    public static final String KEY_MATERIAL = "material";

    //开通VIP页面请求码
    public static final int REQUEST_CODE_OPEN_VIP = 20001;
    //分享资料到微信
    public static final int REQUEST_CODE_SHARE_MATERIAL_TO_WECHAT = 20002;
    //分享链接到微信
    public static final int REQUEST_CODE_SHARE_URL_TO_WECHAT = 20003;
    //分享文件到QQ
    public static final int REQUEST_CODE_SHARE_URL_TO_QQ = 20004;
    //CL_APPBAR
    private ConstraintLayout mClAppbar;
    //返回按钮
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ConstraintLayout mClPdfInfo;
    //标题上的Tag
    private TagTextView mTvTitleTags;
    private ImageView mIvCoverImage;
    private TextView mTvAuthor;
    private TextView mTvPages;
    private TextView mTvFlow;
    private TextView mTvSuggest;
    private TextView mTvSuggestTitle;
    private ConstraintLayout mClFooter;
    private TextView mTvConfirm;
    private TextView mTvPdfPageNum;
    private TextView mTvLoadMore;
    private MultiStateView mMsvPdf;
    private PDFView mPdfView;
    private ConstraintLayout mClToVip;
    private TextView mTvOpenVip;
    private TextView mTvOpenVipHint;
    private Material mMaterial;
    private TextView mTvErrorInfo;
    /**
     * Set on the first completed download only, so a retried or repeated completion does not count
     * the view or bump readerNum a second time.
     */
    private boolean isDownLoadAll;
    private ConstraintLayout mClSuggest;
    /**
     * Sentinel value: provideVipStatus fetches the level and permission only while this is -100,
     * and onActivityResult sets it back to -100 after the VIP page so the next check fetches them
     * again.
     */
    private int userLevel = -100;
    /**
     * Rebuilt on every initData_file call, including the error view's retry, and detached from its
     * listener in onDestroy.
     */
    private DownloadTask downloadTask;
    private TextView mTvBuy;
    /**
     * Last page reported by the PDF view; every reload passes it to defaultPage, so reloading
     * after a VIP purchase keeps the reader's position.
     */
    private int currentPage;
    /**
     * Shown and hidden together with mTvBuy.
     */
    private View mRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_detail);
        // A missing extra leaves mMaterial null, and an extra of another type throws
        // ClassCastException here.
        mMaterial = (Material) getIntent().getSerializableExtra(KEY_MATERIAL);
        initView();
        // Only these two material ids get the buy button and its companion view. Every other
        // material hides both and clears the click listener, so a stale listener cannot fire.
        if (mMaterial.id.equals("1801911260914225153") || mMaterial.id.equals("1801911953293152257")) {
            mTvBuy.setVisibility(View.VISIBLE);
            mRight.setVisibility(View.VISIBLE);
            mTvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转图书详情
                    JumpActivityHelp.jumpToChuJiBookDetail(getContext());
                }
            });
        } else {
            mTvBuy.setVisibility(View.GONE);
            mRight.setVisibility(View.GONE);
            mTvBuy.setOnClickListener(null);
        }
        // initView must already have run, because every step below uses the view fields it fills.
        changeBarColor();
        registerClickFinish(mIvBack);
        mTvTitle.setText("学习资料下载");
        applyPdfOverviewInfo();
        mTvSuggest.setText(mMaterial.suggestText);
        mTvLoadMore.setVisibility(View.GONE);
        // Must run before initData_file, because the download's progress callback uses
        // mCL_loading_state and mTvLoadingState, which are only assigned here.
        configMultiStateView();
        initData_file();
        mTvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.eventUpload(getContext(),"supple_ziliao_vip_down_button");
                jumpToVIPInfo();
            }
        });
    }

    /**
     * Takes the child views out of the loading, empty and error state layouts of mMsvPdf. The
     * percentage panel stays hidden until the first progress callback shows it.
     */
    private void configMultiStateView() {
        final View MSV_Loading = mMsvPdf.getView(MultiStateView.ViewState.LOADING);
        mTvLoadingState = MSV_Loading.findViewById(R.id.tv_loading_state);
        mSeek_progress = MSV_Loading.findViewById(R.id.seek_progress);
        mCL_loading_state = MSV_Loading.findViewById(R.id.cl_loading_state);
        mCL_loading_state.setVisibility(View.GONE);

        View MSV_Empty = mMsvPdf.getView(MultiStateView.ViewState.EMPTY);
        TextView mTvEmptyInfo = MSV_Empty.findViewById(R.id.tv_empty_info);
        mTvEmptyInfo.setText("资源文件丢失");

        View MSV_Error = mMsvPdf.getView(MultiStateView.ViewState.ERROR);
        mTvErrorInfo = MSV_Error.findViewById(R.id.tv_errorinfo);
        // Looks up the same error layout a second time to hide its icon, so the error state shows
        // only the text and the retry button.
        View iv_no_net = mMsvPdf.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.iv_no_net);
        iv_no_net.setVisibility(View.GONE);
        mTvErrorInfo.setText("文档加载失败");
        MSV_Error.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            //  重试是直接回调的initData_file()
            @Override
            public void onClick(View v) {
                initData_file();
            }
        });
    }

    //数据，资源文件请求
    private void initData_file() {
        // Saves to <external files dir>/materials/<packageId>/<authorName>/<name>.pdf.
        // providePDFCommonConfig later opens the file through DownloadFileServer.getCacheFile with
        // the same packageId, authorName and name.
        downloadTask = new DownloadTask.Builder(mMaterial.fileUrl,
                new File(getExternalFilesDir("materials") + "/" + mMaterial.packageId + "/" + mMaterial.authorName))
                .setFilename(mMaterial.name + ".pdf")
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .build();
        // OkDownload delivers these listener callbacks on the main thread by default, which is
        // what lets them touch views directly.
        downloadTask.enqueue(new DownloadListener3() {

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                XLog.i("文件下载正在重试");
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                XLog.i("下载服务已经连接");
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // Switching to LOADING on every progress tick also replaces a previous ERROR or
                // EMPTY state as soon as a retried download makes progress.
                mMsvPdf.setViewState(MultiStateView.ViewState.LOADING);
                mCL_loading_state.setVisibility(View.VISIBLE);
                // Multiplies before dividing in long arithmetic, so small fractions do not
                // truncate to zero early: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25,
                // shown as "25%".
                int progress = (int) (100 * currentOffset / totalLength);
                XLog.i(currentOffset + ":" + totalLength + ":" + progress + "%");
                mTvLoadingState.setText(progress + "%");
                mSeek_progress.setProgress(progress);
            }

            @Override
            protected void started(@NonNull DownloadTask task) {
                XLog.i("任务开始");
            }

            @Override
            protected void completed(@NonNull DownloadTask task) {
                XLog.i("下载完成");
                // Only the first completion per activity counts a view. A later completion, such
                // as from a retried task, only shows and reloads the PDF.
                if (isDownLoadAll) {
                    mMsvPdf.setViewState(MultiStateView.ViewState.CONTENT);
                    applyPdf();
                    return;
                }
                isDownLoadAll = true;
                XLog.i("downloadAll：" + Thread.currentThread());
                mMsvPdf.setViewState(MultiStateView.ViewState.CONTENT);
                //增加展示次数
                Module.getIns().getDataAPI().getKbdPayMethod()
                        .addMaterialShowTimes(mMaterial.id)
                        .subscribe();
                mMaterial.readerNum++;
                mTvFlow.setText(mMaterial.readerNum + mMaterial.previewNum + "人阅读");
                // The footer stays hidden until the first successful download.
                mClFooter.setVisibility(View.VISIBLE);
                applyPdf();
            }

            @Override
            protected void canceled(@NonNull DownloadTask task) {
                XLog.i("任务取消");
            }

            @Override
            protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
                // The retry button on this view calls initData_file, which builds and enqueues a
                // new task.
                mMsvPdf.setViewState(MultiStateView.ViewState.ERROR);
                XLog.e("任务失败", e);
            }

            @Override
            protected void warn(@NonNull DownloadTask task) {

            }
        });
    }

    private void requestDataFile() {
        XLog.i("requestDataFile");
    }

    /**
     * Waits for provideVipStatus, because the check reads mMaterial.permission, which that call
     * fills on first use. A material already marked downloaded ("1") always loads in full.
     */
    private void applyPdf() {
        provideVipStatus().subscribe(new MyCompleteObserver() {
            @Override
            public void complete() {
                super.complete();
                if (!"1".equals(mMaterial.isDownLoad) && "3".equals(mMaterial.activityType) && !mMaterial.permission.isHaveOperationPermissions()) {
                    //如果是VIP文档并且没有权限，仅加载前两页
                    applyPdfContent(0, 1);
                } else {
                    applyPdfContent();
                }
            }

            @Override
            public void error(UnDealException throwable) throws Exception {
                super.error(throwable);
            }
        });
    }

    //加载pdf内容
    private void applyPdfContent(int... pageNums) {
        XLog.i("apply pdf Content :" + pageNums.length);
        try {
            // The previous document is released before another is loaded, because this runs again
            // on each download completion and after the VIP page returns.
            if (!mPdfView.isRecycled()) {
                mPdfView.recycle();
            }
            if (pageNums.length == 0) {
                providePDFCommonConfig().load();
            } else {
                providePDFCommonConfig().pages(pageNums).load();
            }
        } catch (Exception e) {
            XLog.e("加载pdf出错：", e);
            // On any exception, the error view shows; its retry downloads and loads again.
            mMsvPdf.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    //提供pdf预览的基础配置
    private PDFView.Configurator providePDFCommonConfig() {
        // The view reads the downloaded file from local storage, so this has to run after the
        // download has completed.
        PDFView.Configurator configurator = mPdfView.fromFile(
                DownloadFileServer.getCacheFile(getContext(), mMaterial.packageId, mMaterial.authorName, mMaterial.name)
        );
        configurator.enableSwipe(true);
        //是否仅水平滚动
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        // Reopens at the last viewed page. In a two-page preview that index may point past the
        // loaded pages.
        configurator.defaultPage(currentPage);
        configurator.onLoad(new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                XLog.i("loadComplete:" + Thread.currentThread());
                mPdfView.fitToWidth();
                mTvPdfPageNum.setVisibility(View.VISIBLE);
                // The total comes from mMaterial.pageNum and not from nbPages, so a two-page
                // preview of a 30-page material still shows "1/30".
                mTvPdfPageNum.setText((mPdfView.getCurrentPage() + 1) + "/" + mMaterial.pageNum);
                // Runs after every load, so the footer button reflects the permission fetched for
                // the current document.
                initPdfType();
            }
        });
        configurator.onPageChange(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                currentPage = page;
                mTvPdfPageNum.setText((page + 1) + "/" + mMaterial.pageNum);
                // Uses the same three-part condition as applyPdf. The overlay appears only on
                // index 1 of a restricted preview and is hidden on every other page or when the
                // condition no longer holds.
                if (!"1".equals(mMaterial.isDownLoad) && "3".equals(mMaterial.activityType) && !mMaterial.permission.isHaveOperationPermissions() && page == 1) {
                    //如果是VIP文档并且没有权限，翻到第二页时提示开通会员
                    mClToVip.setVisibility(View.VISIBLE);
                } else {
                    mClToVip.setVisibility(View.GONE);
                }
            }
        });
        configurator.onPageScroll(new OnPageScrollListener() {
            @Override
            public void onPageScrolled(int page, float positionOffset) {
            }
        });
        configurator.enableAnnotationRendering(false);
        // No password is supplied, so the file must be readable without one.
        configurator.password(null);
        configurator.enableAntialiasing(true);
        configurator.spacing(0);
        return configurator;
    }

    /**
     * -100 means the level and the material's permission have not been fetched yet. Once fetched,
     * they are reused until onActivityResult resets them. subjectId must parse as an int. The
     * Completable always completes at once, so subscribers run synchronously.
     */
    private Completable provideVipStatus() {
        if (userLevel == -100) {
            // blockingGet waits for the permission on whichever thread called applyPdf or
            // initPdfType. Both ids come from parsing subjectId, which throws
            // NumberFormatException if it is not an int.
            userLevel = Module.getIns().provideExamManager().getVipLevel(Integer.parseInt(mMaterial.subjectId));
            mMaterial.permission = Module.getIns().provideVIPManager().getPermissionMaterial(Integer.parseInt(mMaterial.subjectId)).blockingGet();
        }
        return Completable.complete();
    }


    //设置底部文档属性bar：下载-查看-会员！
    private void initPdfType() {
        provideVipStatus().subscribe(new MyCompleteObserver() {
            @Override
            public void complete() {
                super.complete();
                applyPdfType();
            }
        });
    }

    //设置底部bar状态
    private void applyPdfType() {
        if ("1".equals(mMaterial.isDownLoad)) {
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setText("打印资料");
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareFileDialog();
                }
            });
        } else if ("1".equals(mMaterial.activityType)) {
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setText("立即下载");
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pushDownloadRecord();
                }
            });
        } else if ("2".equals(mMaterial.activityType)) {
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setText("立即下载");
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission is read at click time, so a permission fetched after this
                    // listener was set is still honoured.
                    if (mMaterial.permission.isHaveOperationPermissions()) {
                        //如果开通会员
                        pushDownloadRecord();
                    } else {
                        if (mMaterial.isShare.equals("1")) {
                            //如果分享过资料
                            pushDownloadRecord();
                        } else {
                            //如果未分享过资料，提示分享
                            showHintShareDialog();
                        }
                    }
                }
            });
        } else if ("3".equals(mMaterial.activityType)) {
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setText("会员下载");
            // Here the listener is chosen once, when the footer is set up. After the VIP page
            // returns, onActivityResult reruns initPdfType to swap it.
            if (mMaterial.permission.isHaveOperationPermissions()) {
                mTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pushDownloadRecord();
                    }
                });

            } else {
                mTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.eventUpload(getContext(),"supple_ziliao_vip_down_button");
                        jumpToVIPInfo();
                    }
                });
            }
        } else {
            // For any other activityType value, only a debug toast is shown and the button keeps
            // its previous visibility and listener.
            ToastManage.getInstance().showDebugToast(getContext(), "出现未定义的文档状态");
        }
    }

    /**
     * Finds the current exam first, because the VIP page is opened with that exam's id, parsed as
     * an int. The request code routes its return to onActivityResult, which refetches the
     * permission.
     */
    private void jumpToVIPInfo() {
        Module.getIns().provideExamManager()
                .getCurrentExam(false, 5)
                .subscribe(new MyObserver<Exam>() {
                    @Override
                    public void success(Exam exam) throws Exception {
                        super.success(exam);
                        //跳转开通会员
                        JumpActivityHelp.jumpToVIPInfo(MaterialDetailActivity.this,
                                REQUEST_CODE_OPEN_VIP, 4, 0, Integer.parseInt(exam.id));
                    }

                    @Override
                    public void error(UnDealException throwable) throws Exception {
                        super.error(throwable);
                    }
                });
    }

    /**
     * Created on first use and reused on later taps, so its overrides keep pointing at this
     * activity.
     */
    HintShareDialog hintShareDialog;

    private void showHintShareDialog() {
        if (hintShareDialog == null) {
            hintShareDialog = new HintShareDialog(getContext(), true, null) {
                @Override
                public void jumpToKaitongVIP() {
                    CommonUtil.eventUpload(getContext(),"supple_ziliao_share_vip_button");
                    jumpToVIPInfo();
                    dismiss();
                }

                @Override
                public void shareToWx() {
                    Intent intent = new Intent(MaterialDetailActivity.this.getActivity(), WXEntryActivity.class);
                    // Task type 2 with the material. The result comes back as
                    // REQUEST_CODE_SHARE_URL_TO_WECHAT, whose success opens the image upload
                    // dialog.
                    intent.putExtra("任务类型", 2);
                    intent.putExtra("资料数据", mMaterial);
                    startActivityForResult(intent, REQUEST_CODE_SHARE_URL_TO_WECHAT);
                    dismiss();
                }
            };
        }
        hintShareDialog.show();
    }

    /**
     * Called only after a successful link share. On a successful upload, isShare becomes "1"
     * locally and the footer is rebuilt, so activityType "2" then downloads without asking to
     * share.
     */
    private void showUploadShareImageDialog() {
        UploadImageDialog uploadImageDialog = new UploadImageDialog(getActivity(),
                mMaterial, false) {
            @Override
            public void submitImageSuccess() {
                mMaterial.isShare = "1";
                ToastManage.getInstance().showToast(getContext(), "您可以下载资料啦~");
                applyPdfType();
            }
        };
        uploadImageDialog.show();
    }

    //上传下载记录
    private void pushDownloadRecord() {
        Module.getIns().getDataAPI()
                .getKbdPayMethod()
                .pushDownloadMaterialRecord(mMaterial.id)
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void complete() {
                        super.complete();
                        showShareFileDialog();
                        // Setting the flag before applyPdfType makes its first branch win, so the
                        // button becomes print and share.
                        mMaterial.isDownLoad = "1";
                        applyPdfType();
                    }

                    @Override
                    public void error(UnDealException throwable) throws Exception {
                        super.error(throwable);
                        XLog.e("上传下载记录失败");
                    }
                });
    }

    /**
     * A new dialog is built on each call. Both targets get the Material the dialog passes back,
     * not the field directly.
     */
    private void showShareFileDialog() {
        ShareFileDialog shareFileDialog = new ShareFileDialog(getContext(), mMaterial) {
            @Override
            public void sendToQQ(Material material) {
                // Shares the same cached file the preview reads, located through getCacheFile with
                // the material's packageId, authorName and name.
                SeeFileActivity.shareFile(MaterialDetailActivity.this.getActivity(), DownloadFileServer.getCacheFile(getContext(), material.packageId, material.authorName, material.name),
                        "com.tencent.mobileqq", REQUEST_CODE_SHARE_URL_TO_QQ);
                dismiss();
            }

            @Override
            public void sendToWechat(Material material) {
                Intent intent = new Intent(MaterialDetailActivity.this.getActivity(), WXEntryActivity.class);
                // Task type 1 sends the file itself. Its result arrives as
                // REQUEST_CODE_SHARE_MATERIAL_TO_WECHAT and only produces a toast.
                intent.putExtra("任务类型", 1);
                intent.putExtra("资料数据", material);
                startActivityForResult(intent, REQUEST_CODE_SHARE_MATERIAL_TO_WECHAT);
                dismiss();
            }
        };
        shareFileDialog.show();
    }

    /**
     * 应用概述信息
     */
    private void applyPdfOverviewInfo() {
        //渲染封面
        Glide.with(getContext()).load(mMaterial.coverImgUrl).into(mIvCoverImage);
        //渲染标题tag
        mTvTitleTags.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
        // An activityType other than "1", "2" or "3" leaves the title tag view without text.
        if ("1".equals(mMaterial.activityType)) {
            //今日限免
            mTvTitleTags.setTagImageStart(getContext(), R.mipmap.today_free, "" + mMaterial.name, 48, 16);
        } else if ("2".equals(mMaterial.activityType)) {
            //分享后下载
            mTvTitleTags.setText(mMaterial.name);
        } else if ("3".equals(mMaterial.activityType)) {
            //VIP下载
            mTvTitleTags.setTagImageStart(getContext(), R.mipmap.item_vip_flag, "" + mMaterial.name, 26, 14);
        }
        mTvAuthor.setText("作者：" + mMaterial.authorName);
        mTvPages.setText(mMaterial.pageNum + "页");
        // Same expression as the completion handler, which rewrites it after incrementing
        // readerNum.
        mTvFlow.setText(mMaterial.readerNum + mMaterial.previewNum + "人阅读");
    }

    /**
     * Must be the first step after setContentView. mMaterial is already set here, so the log line
     * shows the received material.
     */
    private void initView() {
        mClAppbar = (ConstraintLayout) findViewById(R.id.cl_appbar);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mClPdfInfo = (ConstraintLayout) findViewById(R.id.cl_pdf_info);
        mIvCoverImage = (ImageView) findViewById(R.id.iv_cover_image);
        mTvTitleTags = (TagTextView) findViewById(R.id.tv_title_tags);
        mTvAuthor = (TextView) findViewById(R.id.tv_author);
        mTvPages = (TextView) findViewById(R.id.tv_pages);
        mTvFlow = (TextView) findViewById(R.id.tv_flow);
        mTvSuggest = (TextView) findViewById(R.id.tv_suggest);
        mTvSuggestTitle = (TextView) findViewById(R.id.tv_suggest_title);
        mClFooter = (ConstraintLayout) findViewById(R.id.cl_footer);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvPdfPageNum = (TextView) findViewById(R.id.tv_pdf_page_num);
        mTvLoadMore = (TextView) findViewById(R.id.tv_load_more);
        mMsvPdf = (MultiStateView) findViewById(R.id.msv_pdf);
        mPdfView = (PDFView) findViewById(R.id.pdfView);
        mClToVip = (ConstraintLayout) findViewById(R.id.cl_to_vip);
        mTvOpenVip = (TextView) findViewById(R.id.tv_open_vip);
        mTvOpenVipHint = (TextView) findViewById(R.id.tv_open_vip_hint);
        mClSuggest = (ConstraintLayout) findViewById(R.id.cl_suggest);
        mTvBuy = findViewById(R.id.tv_buy);
        XLog.e(mMaterial);
        mRight = findViewById(R.id.right);
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and the
     * light-status-bar flag draws dark icons so they stay visible on the white bar.
     */
    private void changeBarColor() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the document resources held by the PDF view.
        if (!mPdfView.isRecycled()) {
            mPdfView.recycle();
        }
        if (downloadTask != null) {
            // Replaces the listener with empty callbacks, so later progress or completion events
            // no longer touch this destroyed activity's views. The download itself is left to run.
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

    /**
     * Result code sent by finish() on every close, back button included.
     */
    public static final int RESULT_CODE_FINISH = 30002;

    @Override
    public void finish() {
        // The returned material carries the changes made here, such as readerNum, isDownLoad,
        // isShare and the fetched permission.
        setResult(RESULT_CODE_FINISH, new Intent().putExtra("material", mMaterial));
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever the result code is. Resetting the sentinel forces a new fetch, applyPdf
        // reloads the whole PDF if permission was granted, and initPdfType rebuilds the footer.
        if (requestCode == REQUEST_CODE_OPEN_VIP) {
            userLevel = -100;
            applyPdf();
            initPdfType();
        } else if (requestCode == REQUEST_CODE_SHARE_MATERIAL_TO_WECHAT) {
            if (resultCode == WXEntryActivity.RESULT_FILE_LOST) {
                ToastManage.getInstance().showCenterToast(getContext(), "文件丢失，请关闭重试");
            } else if (resultCode == WXEntryActivity.RESULT_NO_WECHAT) {
                ToastManage.getInstance().showCenterToast(getContext(), "未安装微信客户端");
            } else if (resultCode == WXEntryActivity.RESULT_SHARE_SUCCESS) {
                ToastManage.getInstance().showCenterToast(getContext(), "分享成功");
            } else if (resultCode == WXEntryActivity.RESULT_SHARE_FAILURE) {
                ToastManage.getInstance().showCenterToast(getContext(), "分享失败");
            }
        } else if (requestCode == REQUEST_CODE_SHARE_URL_TO_WECHAT) {
            // A successful link share leads to the screenshot upload dialog, and only its success
            // unlocks the download for activityType "2".
            if (resultCode == WXEntryActivity.RESULT_NO_WECHAT) {
                ToastManage.getInstance().showCenterToast(getContext(), "未安装微信客户端");
            } else if (resultCode == WXEntryActivity.RESULT_SHARE_SUCCESS) {
                ToastManage.getInstance().showCenterToast(getContext(), "分享成功");
                showUploadShareImageDialog();
            } else if (resultCode == WXEntryActivity.RESULT_SHARE_FAILURE) {
                ToastManage.getInstance().showCenterToast(getContext(), "分享失败");
            }
        }
    }

    /**
     * The three loading-state fields are assigned in configMultiStateView and updated by the
     * download progress callback.
     */
    ProgressBar mSeek_progress;
    TextView mTvLoadingState;
    View mCL_loading_state;
}
