/*
 * Collects a feedback text and up to six images and uploads them. onCreate reads the persisted
 * "sp_opinion_dialog" flag, binds the views, sets the character counter and the confirm button,
 * then builds the image grid, restoring earlier picks from saved state. Every text change reruns
 * the counter and the confirm setup, which swaps the button's click listener depending on the
 * trimmed length. Tapping the add tile may first show a permission explanation dialog, then
 * requests storage and camera permissions and opens the picture selector. Its result replaces the
 * shared results list that the upload reads when the button is pressed.
 */
package com.galbevio.kbdao.mine.opinion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.chat.gpt.unit.AIWindowView;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.HintOneDialog;
import com.lib.ui.LoadingDialog;
import com.lib.ui.ToastManage;
import com.lib.ui.ToolbarOne;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class OpinionActivity extends BaseActivity {
    private ToolbarOne mToolbar;
    private ScrollView mSvContent;
    /**
     * xxx的学员
     */
    private TextView mTvTip;
    private EditText mEtContentWord;
    /**
     * 0/500
     */
    private TextView mTvTextLengthTip;
    private TextView mTvConfirm;
    private RecyclerView mMgvImages;
    private FrameLayout tips;
    private RxPermissions rxPermissions;

    GridImageAdapter mAdapter;
    /**
     * Current picks, shared by the picker, the grid adapter, state saving and the upload. The
     * picker result replaces it with a new list rather than editing it.
     */
    List<LocalMedia> results = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        rxPermissions = new RxPermissions(this);
        // Read here and read again on each add click, so a picker result or cancel during this
        // screen's life takes effect on the next tap.
        showDialog = (boolean) SPUtils.getParam(this, "sp_opinion_dialog", true);
        initView();
        configUIEdit();
        applyTipUi();
        configConfirmUI();
        configImagesUI(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into a fresh ArrayList under "selectorList"; configImagesUI reads the same key
        // back when the activity is recreated.
        outState.putParcelableArrayList("selectorList", new ArrayList<>(results));
    }

    /**
     * True until the picker has once returned or been cancelled; it decides whether the permission
     * explanation dialog comes before the picker.
     */
    private boolean showDialog;

    private void configUIEdit() {
        mEtContentWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both calls run on every edit, so the counter and the confirm button's look and
                // listener always match the current text.
                applyTipUi();
                configConfirmUI();
            }
        });
    }

    private void applyTipUi() {
        // Counts the untrimmed text, so "abc  " shows 5/500 even though the confirm check trims it
        // to 3. Nothing here caps the length at 500.
        mTvTextLengthTip.setText(mEtContentWord.getText().toString().length() + "/500");
    }

    private void initView() {
        mToolbar = (ToolbarOne) findViewById(R.id.toolbar);
        mSvContent = (ScrollView) findViewById(R.id.sv_content);
        tips = findViewById(R.id.tips);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mEtContentWord = (EditText) findViewById(R.id.et_content_word);
        mTvTextLengthTip = (TextView) findViewById(R.id.tv_text_length_tip);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));//设置状态栏颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mToolbar.getIvBack());
        // Shows the user code until onResume's user request succeeds and replaces the line with
        // the username.
        mTvTip.setText("Hi，考霸ID：" + UserManager.sharedInstance().getUserCode(getContext()) + "的学员");

        mMgvImages = (RecyclerView) findViewById(R.id.mgv_images);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Errors are ignored, so the earlier tip text stays on screen.
        getNetData().getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<User>() {
            @Override
            public void success(User user) throws Exception {
                mTvTip.setText("Hi，" + user.username);
            }

            @Override
            public void error(UnDealException e) throws Exception {

            }
        });

    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Reread from preferences because the picker callbacks write false once the user has
            // been through the picker.
            showDialog = (boolean) SPUtils.getParam(OpinionActivity.this, "sp_opinion_dialog", true);
            if(showDialog) {
                HintOneDialog hintOneDialog = new HintOneDialog(getContext(),true,null);
                hintOneDialog.setDialog("意见反馈上传图片需要申请相机、存储权限", "退出", R.color.font1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintOneDialog.dismiss();
                    }
                }, "确定", R.color.main_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tips overlay is shown only when AIWindowView reports its module is
                        // not visible. jumpToGetPic hides it again once the permission answer
                        // arrives.
                        if(!AIWindowView.isVisibleModule()){
                            tips.setVisibility(View.VISIBLE);
                        }
                        jumpToGetPic();
                        hintOneDialog.dismiss();
                    }
                });
                hintOneDialog.show();
            }else{
                jumpToGetPic();
            }

        }


    };


    private void jumpToGetPic() {
        // RxPermissions emits one boolean for the three permissions together, true only when all
        // are granted. The subscribe has no handlers, so a denial just ends the flow.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .flatMapSingle(granted -> {
                   // Hidden whether or not permission was given, so the overlay never outlives the
                   // permission prompt.
                   tips.setVisibility(View.GONE);
                    if (granted) {

                        // The limit of 6 matches the adapter's setSelectMax(6). setSelectedData
                        // passes the current picks so they appear already checked and can be
                        // unselected.
                        PictureSelector.create(getActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCompressEngine(new CompressImage())
                                .setMaxSelectNum(6)
                                .isCameraRotateImage(true)
                                .setSelectedData(results)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Both result and cancel clear the flag, so the
                                        // explanation dialog is skipped on every later add tap.
                                        SPUtils.setParam(OpinionActivity.this,"sp_opinion_dialog",false);
                                        results = result;
                                        mAdapter.setList(results);
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onCancel() {
                                        SPUtils.setParam(OpinionActivity.this,"sp_opinion_dialog",false);
                                    }
                                });
                    }

                    // flatMapSingle needs a Single, so the granted flag is passed through
                    // unchanged; nothing downstream uses it.
                    return Single.just(granted);
                })
                .subscribe();
    }

    private void configImagesUI(Bundle savedInstanceState) {
        // Three columns with 8 dp gaps; the false argument leaves no spacing on the outer edges.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        mMgvImages.setLayoutManager(manager);
        mMgvImages.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dip2px(this,8),false));
        mAdapter = new GridImageAdapter(getContext(),onAddPicClickListener);
        // Restores the picks saved in onSaveInstanceState; without saved state the list stays
        // empty.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            results = savedInstanceState.getParcelableArrayList("selectorList");
        }
        mAdapter.setSelectMax(6);
        mAdapter.setList(results);



        mMgvImages.setAdapter(mAdapter);
        // Tapping any thumbnail reopens the picker directly, without the explanation dialog,
        // preselected with the current list.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
              jumpToGetPic();
            }
            @Override
            public void onItemDelete() {
            }
        });
    }

    public void configConfirmUI() {
        String content = mEtContentWord.getText().toString().trim();
        // Trimmed text under 5 characters leaves the button grey with a toast. For example, "
        // abcd  " trims to 4 and is blocked, while "abcde" enables upload.
        if (TextUtils.isEmpty(content) || content.length() < 5) {
            mTvConfirm.setBackgroundResource(R.drawable.bg_1234_large_dark1);
            // Each call sets a fresh listener, replacing the previous one, so only the branch
            // matching the latest text is active.
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastManage.getInstance().showToast(getContext(), "最少输入5个文字");
                }
            });
        } else {
            mTvConfirm.setBackgroundResource(R.drawable.shape_textview_background_5);
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final LoadingDialog loadingDialog = new LoadingDialog(getContext(), false, null);
                    loadingDialog.show("正在提交");
                    XLog.e(results.size()+"张图片");
                    // Sends the untrimmed text and whatever results holds at the moment of the
                    // click, including picks restored after recreation.
                    getNetData().uploadOpinion(mEtContentWord.getText().toString(),results)
                            .subscribe(new MyObserver() {
                                @Override
                                public void complete() {
                                    // On success the dialog shows a confirmation and finishes the
                                    // activity from its callback. On error it closes after 2000 ms
                                    // and leaves the form as it was.
                                    loadingDialog.loadingOk("反馈成功", new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    });
                                }


                                @Override
                                public void error(UnDealException e) throws Exception {
                                    loadingDialog.dismiss("接口错误", 2000);
                                }
                            });
                }
            });
        }

    }

}
