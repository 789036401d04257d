/*
 * Shows a membership page with four selectable tiles and a bottom purchase bar whose price and
 * action follow the selected tile. onResume either closes after a WeChat payment succeeds, or
 * loads data in a chain: it reads the current course, then the page info that fills the image
 * list, then the goods groups. After that, apply() repaints the page. The fields chooseItem
 * (selected tile, 1 to 4) and vipState (member level) are shared by every apply* method, and each
 * tile click sets chooseItem and calls apply() again. A purchase click looks in mGoodsGroups for
 * the group whose shipLevel matches the tile. Tile 1 maps to shipLevel 4, and tiles 2, 3 and 4 map
 * to levels 1, 2 and 3. finish() is overridden so that it refreshes the VIP level before closing.
 */
package com.galbevio.kbdao.user.vip;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.AppConfig;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.Goods;
import com.galbevio.kbdao.data.model.GoodsGroup;
import com.galbevio.kbdao.data.model.VIPPageInfo;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.wxapi.WXPayEntryActivity;
import com.lib.ui.ToastManage;
import com.lib.util.CommonUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

public class VIPInfoActivity extends BaseActivity {
    /**
     * Intent extra giving the tile to preselect. onCreate falls back to 4 when it is absent.
     */
    public static final String KEY_CHOOSE_TYPE = "choose type";
    /**
     * Intent extra read into from. A value of 1 keeps a level-1 member on the tile they asked for,
     * instead of forcing tile 4.
     */
    public static final String KEY_FROM = "from";
    private ImageView mIvBack;
    private RelativeLayout mRlVip1;
    private TextView mTvVip1Title;
    private TextView mTvVip1Content;
    private RelativeLayout mRlVip2;
    private TextView mTvVip2Title;
    private TextView mTvVip2Content;
    private ImageView mIvVipDetailBg;
    private ConstraintLayout mClOpenVip;
    private TextView mTvPrice;
    private TextView mTvTitle;
    private RelativeLayout mRlVip3;
    private TextView mTvVip3Title;
    private TextView mTvVip3Content;
    private RelativeLayout mRlVip4;
    private TextView mTvVip4Title;
    private TextView mTvVip4Content;
    private TextView mTvPriceHigh;
    private TextView mTvAction;
    /**
     * Stays -1 until a course arrives. A failed load sets it to 0, so every VIP tile then offers a
     * purchase.
     */
    private int vipState = -1;
    /**
     * Null until the goods request succeeds. The purchase click handlers treat null as "nothing to
     * sell".
     */
    private List<GoodsGroup> mGoodsGroups;
    /**
     * Selected tile, from 1 to 4. applyAction and the applyVipTitle methods compare it only with
     * those four values.
     */
    private int chooseItem = 4;
    /**
     * Counts load results (both successes and errors) across every onResume. Level-based
     * preselection runs only when this is 1, so later resumes keep the tile the user picked.
     */
    private int times;
    private Course mCourse;
    private TextView mTvVipXieyi;
    private VIPPageInfo mVipPageInfo;
    private LinearLayoutCompat mLlImages;
    private TextView mTvWechat;
    private ImageView mIvWechat;
    private int from = 0;
    /**
     * Set while a finish() refresh is in flight, so that repeated finish() calls are ignored until
     * it reports back.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the visit before any layout work.
        eventUpload("supple_go_vip_info");
        // Both extras are read before initView and onResume, because the selection logic in
        // onResume depends on them.
        chooseItem = getIntent().getIntExtra(KEY_CHOOSE_TYPE, 4);
        from = getIntent().getIntExtra(KEY_FROM, 0);
        setContentView(R.layout.activity_vipinfo);
        // Must follow setContentView, because the listeners below need the views it looks up.
        initView();
        registerClickFinish(mIvBack);
        mIvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the text label both open the same WeChat screen.
                JumpActivityHelp.jumpToWechatActivity(getActivity());
            }
        });
        mTvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityHelp.jumpToWechatActivity(getActivity());
            }
        });
    }

    /**
     * Cached agreement detail. It is filled only once a matching agreement entry is found, so an
     * empty value means the next call fetches the config again.
     */
    String vipXieyi;

    @Override
    protected void onResume() {
        super.onResume();
        // A static flag set elsewhere after a WeChat payment. It is cleared first so that one
        // payment triggers this branch only once.
        if (WXPayEntryActivity.isWxSuccess) {
            WXPayEntryActivity.isWxSuccess = false;
            // This is the overridden finish() below. It closes the screen only after the VIP
            // refresh reports back, and these next two calls run right after it returns.
            finish();
            Module.getIns().getDataAPI().getKbdPayMethod().vipStateChange();
            JumpActivityHelp.jumpToPayResult(getActivity());
        } else {
            Module.getIns().provideExamManager().getCurrentCourse(false, 5)
                    .map(new Function<Course, Course>() {
                        @Override
                        public Course apply(Course bean) throws Exception {
                            // The course is kept because the later flatMap needs its exam id once
                            // the stream has moved on to VIPPageInfo.
                            mCourse = bean;
                            times++;
                            vipState = bean.vipLevel;
                            // Worked example. With vipState 2, the default chooseItem 4 and times
                            // 1, chooseItem becomes 3, which is the member's own tile. With
                            // vipState 3 it becomes 4. An explicit request for tile 1 is never
                            // overridden.
                            if (vipState > 0 && chooseItem != 1 && times == 1) {
                                chooseItem = vipState + 1;
                            }
                            // vipState 3 gives 4 from the rule above, so this only clamps larger
                            // levels or larger intent values. Values below 1 are not clamped.
                            if (chooseItem > 4) {
                                chooseItem = 4;
                            }
                            // Example: with vipState 1, from 0 and chooseItem 2, the result is 4.
                            // Only from == 1 or a request for tile 1 keeps a level-1 member off
                            // tile 4.
                            if (from != 1 && vipState == 1 && chooseItem != 1) {
                                chooseItem = 4;
                            }
                            return bean;
                        }
                    }).flatMap(new Function<Course, SingleSource<VIPPageInfo>>() {
                @Override
                public SingleSource<VIPPageInfo> apply(Course bean) throws Exception {
                    return Module.getIns().getDataAPI().getKbdPayMethod().getVIPPageInfo(bean.getExamId());
                }
            })
                    .flatMap(new Function<VIPPageInfo, SingleSource<List<GoodsGroup>>>() {
                        @Override
                        public SingleSource<List<GoodsGroup>> apply(VIPPageInfo vipPageInfo) throws Exception {
                            mVipPageInfo = vipPageInfo;
                            // Filled here so that the images show even if the goods request that
                            // follows fails.
                            addImageViews();
                            // Uses mCourse from the map step, because this step only receives the
                            // page info.
                            return Module.getIns().getDataAPI().getKbdPayMethod().getGoodsByExamID(mCourse.getExamId());
                        }
                    })
                    .subscribe(new MyObserver<List<GoodsGroup>>() {
                        @Override
                        public void success(List<GoodsGroup> bean) throws Exception {
                            super.success(bean);
                            // Stored before apply() so that the purchase click handlers it
                            // installs can find the goods.
                            VIPInfoActivity.this.mGoodsGroups = bean;
                            apply();
                        }

                        @Override
                        public void error(UnDealException e) throws Exception {
                            super.error(e);
                            // Counted as a load, so a failed first load also stops later resumes
                            // from re-preselecting. Setting vipState to 0 makes every VIP tile
                            // purchasable.
                            times++;
                            vipState = 0;
                            apply();
                        }
                    });
        }
    }

    /**
     * Redraws the whole page from chooseItem and vipState. It runs after every load and after
     * every tile tap. It also re-registers the tile listeners, and each call replaces the previous
     * listener on the same view.
     */
    private void apply() {
        applyTitle();
        applyVipTitle1();
        applyVipTitle2();
        applyVipTitle3();
        applyVipTitle4();
        applyImageTop();
        applyAction();
        applyXieYi();
        // Subscribing starts the Single, which prefetches the agreement detail into vipXieyi so
        // that a later link tap can skip the config request.
        getVIPXieyiUrl().subscribe();
        mRlVip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseItem = 1;
                apply();
            }
        });
        mRlVip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseItem = 2;
                apply();
            }
        });
        mRlVip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseItem = 3;
                apply();
            }
        });
        mRlVip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseItem = 4;
                apply();
            }
        });
    }

    /**
     * Rebuilds the agreement line on each apply(). The text is cleared first so that any previous
     * span text is dropped.
     */
    private void applyXieYi() {
        mTvVipXieyi.setText("");
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan. The
        // transparent highlight hides the pressed background.
        mTvVipXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        mTvVipXieyi.setHighlightColor(Color.TRANSPARENT);
        SpannableStringBuilder ssb = new SpannableStringBuilder("购买代表同意");
        SpannableString s6 = new SpannableString("《考霸岛会员协议》");
        // The span covers exactly the appended part, so only that part of the sentence is
        // clickable.
        s6.setSpan(new AgreementClickableSpan(), 0, s6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(s6);
        mTvVipXieyi.setText(ssb);

    }

    /**
     * Linear search by exact title. It returns the first match or null. appConfig.agreementList
     * must be non-null.
     */
    private AppConfig.AgreementListDTO getItem(AppConfig appConfig,String title) {

        for (int i = 0; i < appConfig.agreementList.size(); i++) {
            AppConfig.AgreementListDTO agreementListDTO = appConfig.agreementList.get(i);
            if (title.equals(agreementListDTO.title)) {
                return agreementListDTO;
            }
        }
        return null;
    }

    /**
     * Returns a Single, which does nothing until subscribed. With an empty cache it fetches the
     * app configs and caches the matching detail. Otherwise it emits the cached string at once.
     */
    private Single<String> getVIPXieyiUrl() {
        if (TextUtils.isEmpty(vipXieyi)) {
            return getNetData().getAppConfigs().map(new Function<AppConfig, String>() {
                @Override
                public String apply(AppConfig appConfig) throws Exception {
                    AppConfig.AgreementListDTO vipItem = getItem(appConfig,"会员协议");
                    if (vipItem == null) {
                        // A missing entry yields "" without caching it, so a later call tries the
                        // network again.
                        return "";
                    }
                    vipXieyi = vipItem.detail;
                    return vipItem.detail;
                }
            });
        } else {
            return Single.just(vipXieyi);
        }
    }

    /**
     * Clickable part of the agreement line. A tap resolves the agreement detail and opens it in a
     * web view.
     */
    class AgreementClickableSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            XLog.e("点击二零");
            // On success the page opens even when the detail is "" (no matching entry). Only a
            // request error shows the debug toast.
            getVIPXieyiUrl().subscribe(new MyObserver<String>() {
                @Override
                public void success(String bean) throws Exception {
                    super.success(bean);
                    JumpActivityHelp.jumpToWebview(getActivity(), "会员协议", TextTransform.toIntactHtml_TestPage(bean), 8);
                }

                @Override
                public void error(UnDealException e) throws Exception {
                    super.error(e);
                    ToastManage.getInstance().showDebugToast(getActivity(), "协议并未准备好~");
                }
            });
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Chooses the bottom bar by tile. Tile 1 always sells. Tiles 2, 3 and 4 sell only while
     * vipState is below 1, 2 and 3. Example: with vipState 2, tile 3 hides the bar and tile 4
     * shows the top offer. A chooseItem outside 1 to 4 leaves the bar as it was.
     */
    private void applyAction() {
        // Strike-through is for the original-price view. The branches below keep that view hidden.
        mTvPriceHigh.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (chooseItem == 1) {//书
            buyBook();
        } else if (chooseItem == 2) {
            if (vipState < 1) {
                kaiTongVip1();
            } else {
                mClOpenVip.setVisibility(View.GONE);
            }
        } else if (chooseItem == 3) {
            if (vipState < 2) {
                kaiTongVip2();
            } else {
                mClOpenVip.setVisibility(View.GONE);
            }
        } else if (chooseItem == 4) {
            if (vipState < 3) {
                kaiTongVip3();
            } else {
                mClOpenVip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bar for tile 1. Unlike the VIP offers, a click here sends no analytics event, and the lookup
     * uses shipLevel 4.
     */
    private void buyBook() {
        mClOpenVip.setVisibility(View.VISIBLE);
        mTvPrice.setText("¥39");
        mTvPriceHigh.setVisibility(View.GONE);
        mTvAction.setText("立即购买");
        mClOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isFind = false;
                // A null mGoodsGroups (not loaded yet, or the load failed) falls through to the
                // "not found" toast. The first group with the matching shipLevel and a non-empty
                // list acts on its first goods item.
                for (int i = 0; mGoodsGroups != null && i < mGoodsGroups.size(); i++) {
                    // Tile 1 maps to the group with shipLevel 4.
                    if (mGoodsGroups.get(i).shipLevel == 4) {

                        if (mGoodsGroups.get(i).goodsInfoList != null && !mGoodsGroups.get(i).goodsInfoList.isEmpty()) {
                            // goodsType 1 goes to the order edit screen. Any other type goes
                            // straight to choosing a payment method.
                            if (mGoodsGroups.get(i).goodsInfoList.get(0).goodsType == 1) {
                                JumpActivityHelp.jumpToOrderEditActivity(getActivity(), mGoodsGroups.get(i).goodsInfoList.get(0));
                            } else {
                                showPayDialog(mGoodsGroups.get(i).goodsInfoList.get(0));
                            }
                            isFind = true;
                            break;
                        }
                    }
                }
                if (!isFind) {
                    ToastManage.getInstance().showCenterToast(getContext(), "没有找到相关商品");
                }

            }
        });
    }

    /**
     * Bar for tile 4. A click looks up the group with shipLevel 3, using the same rules for the
     * first item and goodsType as buyBook.
     */
    private void kaiTongVip3() {
        mClOpenVip.setVisibility(View.VISIBLE);
        mTvPrice.setText("¥168");
        mTvPriceHigh.setVisibility(View.GONE);
        mTvPriceHigh.setText("¥399");
        mTvAction.setText("立即开通");

        mClOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                CommonUtil.eventUpload(getContext(), "supple_dibu_vip_button");
                boolean isFind = false;
                // Null mGoodsGroups, no level-3 group, or only empty lists all fall through to the
                // "not found" toast.
                for (int i = 0; mGoodsGroups != null && i < mGoodsGroups.size(); i++) {
                    if (mGoodsGroups.get(i).shipLevel == 3) {
                        if (mGoodsGroups.get(i).goodsInfoList != null && !mGoodsGroups.get(i).goodsInfoList.isEmpty()) {
                            if (mGoodsGroups.get(i).goodsInfoList.get(0).goodsType == 1) {
                                JumpActivityHelp.jumpToOrderEditActivity(getActivity(), mGoodsGroups.get(i).goodsInfoList.get(0));
                            } else {
                                showPayDialog(mGoodsGroups.get(i).goodsInfoList.get(0));
                            }
                            isFind = true;
                            break;
                        }
                    }
                }
                if (!isFind) {
                    ToastManage.getInstance().showCenterToast(getContext(), "没有找到相关商品");
                }

            }
        });
    }

    /**
     * Bar for tile 3. A click looks up the group with shipLevel 2.
     */
    private void kaiTongVip2() {
        mClOpenVip.setVisibility(View.VISIBLE);
        mTvPrice.setText("¥99");
        mTvPriceHigh.setVisibility(View.GONE);
        mTvPriceHigh.setText("¥199");
        mTvAction.setText("立即开通");

        mClOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                CommonUtil.eventUpload(getContext(), "supple_dibu_vip_button");
                boolean isFind = false;
                // The first level-2 group with a non-empty list wins, and only its first goods
                // item is used.
                for (int i = 0; mGoodsGroups != null && i < mGoodsGroups.size(); i++) {
                    if (mGoodsGroups.get(i).shipLevel == 2) {
                        if (mGoodsGroups.get(i).goodsInfoList != null && !mGoodsGroups.get(i).goodsInfoList.isEmpty()) {
                            if (mGoodsGroups.get(i).goodsInfoList.get(0).goodsType == 1) {
                                JumpActivityHelp.jumpToOrderEditActivity(getActivity(), mGoodsGroups.get(i).goodsInfoList.get(0));
                            } else {
                                showPayDialog(mGoodsGroups.get(i).goodsInfoList.get(0));
                            }
                            isFind = true;
                            break;
                        }
                    }
                }
                if (!isFind) {
                    ToastManage.getInstance().showCenterToast(getContext(), "没有找到相关商品");
                }

            }
        });
    }

    /**
     * Bar for tile 2. A click looks up the group with shipLevel 1.
     */
    private void kaiTongVip1() {
        mClOpenVip.setVisibility(View.VISIBLE);
        mTvPrice.setText("¥39");
        mTvPriceHigh.setVisibility(View.GONE);
        mTvPriceHigh.setText("¥99");
        mTvAction.setText("立即开通");

        mClOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                CommonUtil.eventUpload(getContext(), "supple_dibu_vip_button");
                boolean isFind = false;
                // The first level-1 group with a non-empty list wins. Without one, the toast is
                // shown.
                for (int i = 0; mGoodsGroups != null && i < mGoodsGroups.size(); i++) {
                    if (mGoodsGroups.get(i).shipLevel == 1) {
                        if (mGoodsGroups.get(i).goodsInfoList != null && !mGoodsGroups.get(i).goodsInfoList.isEmpty()) {
                            if (mGoodsGroups.get(i).goodsInfoList.get(0).goodsType == 1) {
                                JumpActivityHelp.jumpToOrderEditActivity(getActivity(), mGoodsGroups.get(i).goodsInfoList.get(0));
                            } else {
                                showPayDialog(mGoodsGroups.get(i).goodsInfoList.get(0));
                            }
                            isFind = true;
                            break;
                        }
                    }
                }
                if (!isFind) {
                    ToastManage.getInstance().showCenterToast(getContext(), "没有找到相关商品");
                }

            }
        });
    }

    /**
     * Opens the payment-type dialog for a single goods item, passing this activity as well as a
     * context.
     */
    private void showPayDialog(Goods goodsInfo) {
        final ChoosePayTypeDialog choosePayTypeDialog = new ChoosePayTypeDialog(getContext(), VIPInfoActivity.this, goodsInfo);
        choosePayTypeDialog.show();
    }


    /**
     * Picks the header image for the selected tile. A value outside 1 to 4 keeps the current
     * image.
     */
    private void applyImageTop() {
        if (chooseItem == 1) {
            mIvVipDetailBg.setImageResource(R.mipmap.vip1_bg_top);
        } else if (chooseItem == 2) {
            mIvVipDetailBg.setImageResource(R.mipmap.vip2_bg_top);
        } else if (chooseItem == 3) {
            mIvVipDetailBg.setImageResource(R.mipmap.vip3_bg_top);
        } else if (chooseItem == 4) {
            mIvVipDetailBg.setImageResource(R.mipmap.vip4_bg_top);
        }
    }

    /**
     * The selected tile gets a light color, bold text and an 18sp title. Unselected tiles get
     * grey, normal-weight 16sp titles. Content text stays normal at 12sp either way.
     */
    private void applyVipTitle1() {
        if (chooseItem == 1) {//选中
            mTvVip1Title.setTextColor(0xFFFCECC5);
            mTvVip1Title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvVip1Title.setTextSize(18);
            mTvVip1Content.setTextColor(0xFFFCECC5);
            mTvVip1Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip1Content.setTextSize(12);
        } else {
            mTvVip1Title.setTextColor(0xFFADADAD);
            mTvVip1Title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip1Title.setTextSize(16);
            mTvVip1Content.setTextColor(0xFFADADAD);
            mTvVip1Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip1Content.setTextSize(12);
        }

        // Tile 1 text does not depend on vipState, unlike the three VIP tiles.
        mTvVip1Title.setText("纸质讲义");
        mTvVip1Content.setText("39元/2科");
    }

    private void applyVipTitle2() {
        if (chooseItem == 2) {//选中
            mTvVip2Title.setTextColor(0xFFFCECC5);
            mTvVip2Title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvVip2Title.setTextSize(18);
            mTvVip2Content.setTextColor(0xFFFCECC5);
            mTvVip2Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip2Content.setTextSize(12);
        } else {
            mTvVip2Title.setTextColor(0xFFADADAD);
            mTvVip2Title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip2Title.setTextSize(16);
            mTvVip2Content.setTextColor(0xFFADADAD);
            mTvVip2Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip2Content.setTextSize(12);
        }

        // A member of level 1 sees this tile relabelled as their own membership instead of the
        // price line.
        if (vipState == 1) {
            mTvVip2Title.setText("我的会员");
            mTvVip2Content.setText("基础VIP");
        } else {
            mTvVip2Title.setText("基础VIP");
            mTvVip2Content.setText("39元/2科");
        }
    }

    private void applyVipTitle3() {
        if (chooseItem == 3) {//选中
            mTvVip3Title.setTextColor(0xFFFCECC5);
            mTvVip3Title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvVip3Title.setTextSize(18);
            mTvVip3Content.setTextColor(0xFFFCECC5);
            mTvVip3Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip3Content.setTextSize(12);
        } else {
            mTvVip3Title.setTextColor(0xFFADADAD);
            mTvVip3Title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip3Title.setTextSize(16);
            mTvVip3Content.setTextColor(0xFFADADAD);
            mTvVip3Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip3Content.setTextSize(12);
        }

        // Relabelled for level-2 members, in the same way as tile 2 does for level 1.
        if (vipState == 2) {
            mTvVip3Title.setText("我的会员");
            mTvVip3Content.setText("超级VIP");
        } else {
            mTvVip3Title.setText("超级VIP");
            mTvVip3Content.setText("99元/2科");
        }
    }

    private void applyVipTitle4() {
        if (chooseItem == 4) {//选中
            mTvVip4Title.setTextColor(0xFFFCECC5);
            mTvVip4Title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvVip4Title.setTextSize(18);
            mTvVip4Content.setTextColor(0xFFFCECC5);
            mTvVip4Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip4Content.setTextSize(12);
        } else {
            mTvVip4Title.setTextColor(0xFFADADAD);
            mTvVip4Title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip4Title.setTextSize(16);
            mTvVip4Content.setTextColor(0xFFADADAD);
            mTvVip4Content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvVip4Content.setTextSize(12);
        }

        // Relabelled for level-3 members. Tile 4 is also the tile that onResume preselects for
        // them.
        if (vipState == 3) {
            mTvVip4Title.setText("我的会员");
            mTvVip4Content.setText("终身VIP");
        } else {
            mTvVip4Title.setText("终身VIP");
            mTvVip4Content.setText("168元/2科");
        }
    }

    private void applyTitle() {
        if (vipState > 0) {
            mTvTitle.setText("会员中心");
        } else {
            mTvTitle.setText("会员中心");
        }
    }

    /**
     * Each time the window gains focus, the layout is extended under a transparent status bar. The
     * flags are set again on every focus gain rather than once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN draws the content behind the status
            // bar without hiding the bar itself.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, which is why the flags come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Caches every view that the apply* methods and the listeners use. It must run after
     * setContentView.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mRlVip1 = (RelativeLayout) findViewById(R.id.rl_vip1);
        mTvVip1Title = (TextView) findViewById(R.id.tv_vip1_title);
        mTvVip1Content = (TextView) findViewById(R.id.tv_vip1_content);
        mRlVip2 = (RelativeLayout) findViewById(R.id.rl_vip2);
        mTvVip2Title = (TextView) findViewById(R.id.tv_vip2_title);
        mTvVip2Content = (TextView) findViewById(R.id.tv_vip2_content);
        mIvVipDetailBg = (ImageView) findViewById(R.id.iv_vip_detail_bg);
        mClOpenVip = (ConstraintLayout) findViewById(R.id.cl_open_vip);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRlVip3 = (RelativeLayout) findViewById(R.id.rl_vip3);
        mTvVip3Title = (TextView) findViewById(R.id.tv_vip3_title);
        mTvVip3Content = (TextView) findViewById(R.id.tv_vip3_content);
        mRlVip4 = (RelativeLayout) findViewById(R.id.rl_vip4);
        mTvVip4Title = (TextView) findViewById(R.id.tv_vip4_title);
        mTvVip4Content = (TextView) findViewById(R.id.tv_vip4_content);
        mTvPriceHigh = (TextView) findViewById(R.id.tv_price_high);
        mTvAction = (TextView) findViewById(R.id.tv_action);
        mRlVip1 = (RelativeLayout) findViewById(R.id.rl_vip1);
        mRlVip3 = (RelativeLayout) findViewById(R.id.rl_vip3);
        mRlVip4 = (RelativeLayout) findViewById(R.id.rl_vip4);
        mTvAction = (TextView) findViewById(R.id.tv_action);
        mTvVipXieyi = (TextView) findViewById(R.id.tv_vip_xieyi);
        mTvWechat = (TextView) findViewById(R.id.tv_wechat);
        mIvWechat = (ImageView) findViewById(R.id.iv_wechat);
        mLlImages = (LinearLayoutCompat) findViewById(R.id.ll_images);
    }

    @Override
    public void finish() {
        if (isRefresh)
            return;
        isRefresh = true;
        Module.getIns().provideExamManager().refreshVIP().subscribe(new MyObserver() {
            @Override
            public void complete() {
                // Both the completion and error paths clear the guard and close the screen, so a
                // failed refresh still finishes the activity.
                super.complete();
                isRefresh = false;
                VIPInfoActivity.super.finish();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                isRefresh = false;
                // A failure is reported only through the debug toast before the screen closes
                // anyway.
                ToastManage.getInstance().showDebugToast(getContext(), "刷新vip等级失败");
                VIPInfoActivity.super.finish();
            }
        });
    }

    /**
     * Rebuilds the image list from mVipPageInfo.imgUrls, which must be non-null. The old views are
     * removed first so that repeated onResume loads do not stack duplicates.
     */
    private void addImageViews() {
        mLlImages.removeAllViews();
        for (int i = 0; i < mVipPageInfo.imgUrls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // With full width and wrapped height, adjustViewBounds lets each image take its height
            // from the loaded bitmap's aspect ratio.
            imageView.setAdjustViewBounds(true);
            // Glide loads asynchronously, so the views are added empty and filled in when each
            // image arrives.
            Glide.with(getContext()).load(mVipPageInfo.imgUrls.get(i)).into(imageView);
            LinearLayoutCompat.LayoutParams lParas = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLlImages.addView(imageView, lParas);
        }
    }
}
