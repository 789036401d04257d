/*
 * Fetches an H5 page description and shows its title and a vertical stack of images whose URLs
 * come comma-separated in its text field. onCreate sets the layout and status bar, puts the state
 * view into loading and starts the request. On success the state view switches to content and the
 * images are added. On error a toast is shown and the screen closes.
 */
package com.galbevio.kbdao.material;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.H5PageInfo;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ToastManage;

import java.io.UnsupportedEncodingException;

public class UploadMaterialActivity extends BaseActivity {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private MultiStateView mMsvKnowledgePoints;
    private LinearLayoutCompat mLlImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_material);
        initView();
        // Shows the loading state until the request returns, when showImages switches it to
        // content.
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
        getAndShowPage();
    }

    private void showPage(H5PageInfo pageInfo) throws UnsupportedEncodingException {
    }

    private void showImages(H5PageInfo pageInfo) {
        String text = pageInfo.text;
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
        // For example, text "a.png,b.png" adds two image views, in that order, below any already
        // present.
        for (String url : text.split(",")) {
            ImageView imageView = new ImageView(getContext());
            // Full width with height set by wrap content; with adjustViewBounds the view's height
            // follows each image's aspect ratio.
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            // Glide is bound to this activity, so loads are tied to its lifecycle.
            Glide.with(this).load(url).into(imageView);
            mLlImages.addView(imageView, layoutParams);
        }
    }

    private void getAndShowPage() {
        Module.getIns().getDataAPI().getKbdPayMethod().getUploadMaterialH5()
                .subscribe(new MyObserver<H5PageInfo>() {
                    @Override
                    public void success(H5PageInfo data) throws Exception {
                        super.success(data);
                        mTvTitle.setText(data.title);
                        showImages(data);
                    }

                    @Override
                    public void error(UnDealException ude) throws Exception {
                        super.error(ude);
                        // The same message is shown for every failure, and the screen then closes.
                        ToastManage.getInstance().showCenterToast(getApplication(), "活动已结束");
                        finish();
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mMsvKnowledgePoints = findViewById(R.id.msv_knowledge_points);

        mLlImages = findViewById(R.id.ll_images);

        Window window = getWindow();
        // This flag is needed for setStatusBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏的背景色
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // A light status bar draws dark icons so they stay visible on the white bar; this call
        // replaces any other visibility flags set on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mIvBack);
    }
}
