/*
 * Popup panel of reading settings for a question page: a two-choice mode toggle, three font sizes,
 * and one extra row chosen by the from argument. Choices go out through
 * ItemPopupWindowListener.stateChange: codes 1–2 are the mode buttons and 3–5 are the font
 * buttons. The type and fontSize fields hold the panel's current selection. show() copies the
 * caller's values into them before display, and each setTypeUI or setFontSizeUi call repaints the
 * buttons and reattaches their listeners. The mark button reads and toggles mark state on the
 * shared view model; the hint button loads hint configs from the data API and opens a dialog.
 */
package com.galbevio.kbdao.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.question.paper.test.PaperQuestions_TestModelVM;
import com.lib.ui.Hint7Dialog;

import java.util.List;

public class PopupSetting extends PopupWindow {

    private final PaperQuestions_TestModelVM vm;
    private final Context context;
    /**
     * 1 selects the first mode button and 2 the second; any other value leaves both buttons
     * unchanged.
     */
    private int type = 1;
    /**
     * 1 to 3 map to rb_font1 to rb_font3; any other value checks none of them.
     */
    private int fontSize = 1;
    private View view;

    private void initView(View mContentView) {
        mRl1 = mContentView.findViewById(R.id.rl_1);
        mRl3 = mContentView.findViewById(R.id.rl_3);
        mRl4 = mContentView.findViewById(R.id.rl_4);
        mRgType = mContentView.findViewById(R.id.rg_type);
        mRbType1 = mContentView.findViewById(R.id.rb_type1);
        mRbType2 = mContentView.findViewById(R.id.rb_type2);
        mIvDivider = mContentView.findViewById(R.id.iv_divider);
        mIvHint = mContentView.findViewById(R.id.iv_hint);
        mIvMark = mContentView.findViewById(R.id.iv_mark);
        mRl2 = mContentView.findViewById(R.id.rl_2);
        mRgFontSize = mContentView.findViewById(R.id.rg_font_size);
        mRbFont1 = mContentView.findViewById(R.id.rb_font1);
        mRbFont2 = mContentView.findViewById(R.id.rb_font2);
        mRbFont3 = mContentView.findViewById(R.id.rb_font3);
        mRlAlpha = mContentView.findViewById(R.id.rl_alpha);
    }

    private RelativeLayout mRl1;
    private RadioGroup mRgType;
    private RadioButton mRbType1;
    private RadioButton mRbType2;
    private ImageView mIvDivider;
    private ImageView mIvHint;
    private ImageView mIvMark;
    private RelativeLayout mRl2;
    private RadioButton mRbFont1;
    private RadioButton mRbFont2;
    private RadioButton mRbFont3;
    private RadioGroup mRgFontSize;
    private RelativeLayout mRlAlpha;
    private View mContentView;
    private final ItemPopupWindowListener listener;
    private RelativeLayout mRl3;
    private RelativeLayout mRl4;
    /**
     * 1 or 3 shows row rl_3 with the hint button; any other value shows row rl_4 with the mark
     * button.
     */
    private int from;

    public PopupSetting(Context context, View view, int from, PaperQuestions_TestModelVM vm, ItemPopupWindowListener listener) {
        super(context);
        this.context = context;
        this.from = from;
        this.view = view;
        this.vm = vm;
        this.listener = listener;
        mContentView = LayoutInflater.from(context).inflate(R.layout.popup_setting, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // ARGB colour with alpha 0x80, roughly half-opaque black, behind the panel.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setOutsideTouchable(true);
        initView(mContentView);
        // rl_alpha is the dimmed area; tapping it closes the panel without any change.
        mRlAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Paints the panel with the defaults (1, 1); show() repaints it with the caller's values.
        setTypeUI();
        setFontSizeUi();
        if (from == 1 || from == 3) {
            mRl3.setVisibility(View.VISIBLE);
            mRl4.setVisibility(View.GONE);

            mIvHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fetches hint configs on each tap and shows the first one whose id is "2". If
                    // none matches, nothing is shown. Errors only go to the observer's base
                    // handling.
                    Module.getIns().getDataAPI().getKbdPayMethod().getConfig().subscribe(new MyObserver<List<HintConfig>>() {
                        @Override
                        public void success(List<HintConfig> hintConfigs) throws Exception {
                            super.success(hintConfigs);
                            for (int i = 0; i < hintConfigs.size(); i++) {
                                if (hintConfigs.get(i).id.equals("2")) {
                                    showHint(hintConfigs.get(i));
                                    break;
                                }
                            }
                        }

                        @Override
                        public void error(UnDealException e) throws Exception {
                            super.error(e);
                        }
                    });
                }
            });
        } else {
            mRl4.setVisibility(View.VISIBLE);
            mRl3.setVisibility(View.GONE);
            setMarkButton();
        }
    }

    private void showHint(HintConfig hintConfig) {
        // Closes the panel before opening the dialog, so the two never appear together. The
        // dialog's single button only closes the dialog itself.
        dismiss();
        final Hint7Dialog hint7Dialog = new Hint7Dialog(context, true, null);
        hint7Dialog.setDialog(hintConfig.pageName, hintConfig.textContent,
                "我已知晓", R.color.font2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hint7Dialog.dismiss();
                    }
                });
        hint7Dialog.show();
    }

    /**
     * Hides the mark button when there is no current page (-1) or the current question has an
     * introduction. Otherwise it tints the button with the warn colour when the question is
     * marked. A tap toggles the mark in the view model and calls this method again to retint.
     */
    private void setMarkButton() {
        if (vm.getCurrentPage() == -1)
            mIvMark.setVisibility(View.GONE);
        else if (vm.getCurrentQuestion().introduction != null) {
            mIvMark.setVisibility(View.GONE);
        } else {
            mIvMark.setVisibility(View.VISIBLE);
            if (vm.currentQuestionIsMark())
                mIvMark.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.warn)));
            else
                mIvMark.setImageTintList(null);
            mIvMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vm.changeCurrentQuestionMark();
                    setMarkButton();
                }
            });
        }
    }

    private void setTypeUI() {
        if (type == 1) {
            mRbType1.setChecked(true);
            Drawable drawable = getContentView().getContext().getDrawable(R.mipmap.daytime);
            // setCompoundDrawables draws using the drawable's own bounds, so each icon is given a
            // 16dp square before it is attached.
            drawable.setBounds(0, 0, UIUtils.dip2px(context, 16), UIUtils.dip2px(context, 16));
            mRbType1.setCompoundDrawables(drawable, null, null, null);
            mRbType1.setBackgroundResource(R.drawable.bg_1234_large_high3);
            mRbType2.setChecked(false);
            Drawable drawable1 = getContentView().getContext().getDrawable(R.mipmap.night);
            drawable1.setBounds(0, 0, UIUtils.dip2px(context, 16), UIUtils.dip2px(context, 16));
            mRbType2.setCompoundDrawables(drawable1, null, null, null);
            mRbType2.setBackgroundResource(R.color.transparent);
        } else if (type == 2) {
            mRbType1.setChecked(false);
            Drawable drawable = getContentView().getContext().getDrawable(R.mipmap.daytime_dark);
            drawable.setBounds(0, 0, UIUtils.dip2px(context, 16), UIUtils.dip2px(context, 16));
            mRbType1.setCompoundDrawables(drawable, null, null, null);
            mRbType1.setBackgroundResource(R.color.transparent);
            mRbType2.setChecked(true);
            Drawable drawable1 = getContentView().getContext().getDrawable(R.mipmap.night_high);
            drawable1.setBounds(0, 0, UIUtils.dip2px(context, 16), UIUtils.dip2px(context, 16));
            mRbType2.setCompoundDrawables(drawable1, null, null, null);
            mRbType2.setBackgroundResource(R.drawable.bg_1234_large_high3);
        }
        mRbType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the mode that is already selected only closes the panel. Otherwise the
                // panel repaints, schedules a delayed close and notifies the listener straight
                // away, so the listener runs about 300 ms before the panel disappears.
                if (type != 1) {
                    type = 1;
                    setTypeUI();
                    dismiss(true);
                    listener.stateChange(1);
                } else {
                    dismiss();
                }
            }
        });
        mRbType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != 2) {
                    type = 2;
                    setTypeUI();
                    dismiss(true);
                    listener.stateChange(2);
                } else {
                    dismiss();
                }
            }
        });
    }

    private void setFontSizeUi() {
        if (fontSize == 1) {
            mRbFont1.setChecked(true);
        } else if (fontSize == 2) {
            mRbFont2.setChecked(true);
        } else if (fontSize == 3) {
            mRbFont3.setChecked(true);
        }

        // Unlike the mode buttons, font buttons notify even when the size is unchanged, and they
        // close the panel immediately with no delay.
        mRbFont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontSize = 1;
                setFontSizeUi();
                dismiss();
                listener.stateChange(3);
            }
        });
        mRbFont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontSize = 2;
                setFontSizeUi();
                dismiss();
                listener.stateChange(4);
            }
        });
        mRbFont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontSize = 3;
                setFontSizeUi();
                dismiss();
                listener.stateChange(5);
            }
        });

    }

    // Dismisses after a short delay so the changed state is visible first
    public void dismiss(boolean isChange) {
        // Only true schedules the close; false does nothing. The no-argument dismiss() closes at
        // once. new Handler() binds to the calling thread's looper, so this must be called on a
        // thread that has one, such as the UI thread in the click handlers.
        if (isChange) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PopupSetting.super.dismiss();
                }
            }, 300);
        }
    }

    public interface ItemPopupWindowListener {
        void stateChange(int position);
    }

    /**
     * Shows the panel directly below the anchor view with zero offsets, after syncing the
     * selection to the caller's mode and font size.
     */
    public void show(int type, int fontSize) {
        this.type = type;
        this.fontSize = fontSize;
        setTypeUI();
        setFontSizeUi();
        showAsDropDown(view, UIUtils.dip2px(context, 0), UIUtils.dip2px(context, 0));
    }
}
