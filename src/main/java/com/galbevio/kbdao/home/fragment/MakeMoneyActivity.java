/*
 * Fetches a page description from the data API and shows its title plus a vertical stack of
 * images, one for each comma-separated URL in its text. onCreate shows a loading state and then
 * calls getAndShowPage. On success, showImages switches to content and adds one Glide-loaded
 * ImageView per URL. On error, a centred toast appears and the activity finishes. The subscription
 * handle is kept so that onDestroy can dispose of a request still pending when the screen closes.
 */
package com.galbevio.kbdao.home.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import android.os.Bundle;
import android.view.View;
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

public class MakeMoneyActivity extends BaseActivity {

    private ImageView mIvBack;
    private MultiStateView mMsvKnowledgePoints;
    private TextView mTvTitle;
    private LinearLayoutCompat mLlImages;
    private Disposable mPageDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        initView();
        // Loading stays visible until a successful response, because the error path closes the
        // screen instead of changing this state.
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
        getAndShowPage();
    }

    @Override
    protected void onDestroy() {
        // The handle is null if the subscription never started. Disposing stops later callbacks
        // from updating views of a destroyed activity.
        if (mPageDisposable != null) {
            mPageDisposable.dispose();
        }
        super.onDestroy();
    }

    private void getAndShowPage() {
        // doOnSubscribe stores the handle for onDestroy. observeOn moves success and error to the
        // main thread, because both touch views.
        Module.getIns().getDataAPI().getKbdPayMethod().getMakeMoneyH5()
                .doOnSubscribe(d -> mPageDisposable = d)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<H5PageInfo>() {
                    @Override
                    public void success(H5PageInfo h5PageInfo) throws Exception {
                        super.success(h5PageInfo);
                        mTvTitle.setText(h5PageInfo.title);
                        showImages(h5PageInfo);
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                        ToastManage.getInstance().showCenterToast(MakeMoneyActivity.this.getContext(),"活动已结束");
                        MakeMoneyActivity.this.finish();
                    }
                });

    }

    private void showImages(H5PageInfo h5PageInfo) {
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
        // A text of "a.png,b.png" yields two entries and so two ImageViews, stacked in that order.
        // Trailing commas add nothing, because split drops trailing empty strings.
        String[] strs=h5PageInfo.text.split(",");
        for (String str: strs
             ) {
            ImageView imageView = new ImageView(getContext());
            // Full width and wrap-content height, together with adjustViewBounds, let each image's
            // height follow its aspect ratio across the screen width.
            LinearLayoutCompat.LayoutParams layoutParams=new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            // Glide.with(this) ties the load to this activity's lifecycle, so loads still in
            // progress stop when it is destroyed.
            Glide.with(this).load(str).into(imageView);
            mLlImages.addView(imageView,layoutParams);
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mMsvKnowledgePoints = (MultiStateView) findViewById(R.id.msv_knowledge_points);
        mLlImages = (LinearLayoutCompat) findViewById(R.id.ll_images);
        //设置状态栏。可白色背景黑色文字
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mIvBack);
    }

}
