/*
 * Asks the user to submit a screenshot image for a material. An upload with the material id
 * triggers the subclass's submitImageSuccess once it succeeds. Everything is built in the
 * constructor: layout, view binding, a hint with a coloured span, and the close, add-image and
 * confirm listeners. Tapping the image requests storage permissions and, when they are granted,
 * opens a single-image gallery picker. Its pick is stored in mImage and previewed. Confirm reads
 * mImage, so nothing is uploaded until a pick exists.
 */
package com.galbevio.kbdao.material;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.mine.opinion.CompressImage;
import com.galbevio.kbdao.mine.opinion.GlideEngine;
import com.lib.ui.ToastManage;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public abstract class UploadImageDialog extends Dialog {

    private View mDialogView;
    private ImageView mIvAddImage;
    private TextView mTvConfirm;
    private ImageView mIvClose;
    private TextView mTvHint;
    private RxPermissions rxPermissions;
    Material mMaterial;
    /**
     * Stays null until the picker returns a result; commitImage refuses to upload while it is
     * null.
     */
    LocalMedia mImage;
    Activity mActivity;

    public UploadImageDialog(@NonNull FragmentActivity activity, Material material, boolean isCancelable) {
        super(activity, R.style.Theme_CustomDialog);
        this.mMaterial = material;
        this.mActivity = activity;
        setCancelable(isCancelable);
        rxPermissions = new RxPermissions(activity);
        // Must run before the hint is set up, since it binds mTvHint and sets the dialog content.
        initView();
        // The text is cleared first so the spanned string appended below is the hint's only
        // content.
        mTvHint.setText("");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF20B18B);
        SpannableString tvString = new SpannableString("请提交微信群分享截图，审核通过后，即可下载");
        // The span covers character indexes 3 to 9 (end 10 is exclusive), so seven characters are
        // drawn in the opaque colour 0xFF20B18B.
        tvString.setSpan(colorSpan, 3, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvHint.append(tvString);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mIvAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToGetPic();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitImage();
            }
        });
    }

    private void commitImage() {
        if (mImage == null) {
            ToastManage.getInstance().showToast(getContext(), "请先选择图片");
        } else {
            // Uploads the picked image together with the material id; the result arrives through
            // the MyObserver callbacks below.
            Module.getIns().getDataAPI().getKbdPayMethod()
                    .submitSharedImage(mImage, mMaterial.id)
                    .subscribe(new MyObserver() {
                        @Override
                        public void complete() {
                            super.complete();
                            // The subclass is notified before the dialog is dismissed.
                            submitImageSuccess();
                            UploadImageDialog.this.dismiss();
                        }

                        @Override
                        public void error(UnDealException ude) throws Exception {
                            super.error(ude);
                            // On failure the dialog stays open with the current image, so the user
                            // can tap confirm again.
                            ToastManage.getInstance().showToast(UploadImageDialog.this.getContext(), "提交截图失败");
                        }
                    });
        }
    }

    public abstract void submitImageSuccess();

    @SuppressLint("CheckResult")
    private void jumpToGetPic() {
        // Requests both storage permissions together and emits a single Boolean that is true only
        // if all of them were granted.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .flatMapSingle(new Function<Boolean, SingleSource<?>>() {
                    @Override
                    public SingleSource<?> apply(Boolean hasAllRequestPermissions) throws Exception {
                        // If any permission is denied, no picker opens and the Boolean still flows
                        // through the chain.
                        if (hasAllRequestPermissions) {
                            PictureSelector.create(mActivity)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setCompressEngine(new CompressImage())
                                    .isDisplayCamera(false)// 是否显示拍照按钮 true or false
                                    .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选 SINGLE MULTIPLE
                                    .isGif(false)// 是否gif
                                    .isWebp(false)// 是否webp
                                    .isBmp(false)// 是否bmp
                                    .isDirectReturnSingle(true) // 是否开启单选且返回模式功能
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // Single selection with direct return delivers exactly
                                            // the one picked item; a new pick replaces any earlier
                                            // one.
                                            mImage = result.get(0);
                                            // FIT_XY stretches the preview to fill the add-image
                                            // view's bounds.
                                            mIvAddImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                            Glide.with(getContext()).load(mImage.getPath()).into(mIvAddImage);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                        // The emitted value only keeps the chain going; subscribe() below ignores
                        // it.
                        return Single.just(hasAllRequestPermissions);
                    }
                })
                .subscribe();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_upload_image, null);
        this.setContentView(mDialogView);
        mIvAddImage = findViewById(R.id.iv_add_image);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mIvClose = findViewById(R.id.iv_close);
        mTvHint = findViewById(R.id.tv_hint);
    }
}
