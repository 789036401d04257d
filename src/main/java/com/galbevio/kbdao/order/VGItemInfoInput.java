/*
 * A titled input row that inflates vg_item_info_input into this RelativeLayout and wires an
 * EditText with an optional unit label and a warn icon. initDefault reads attributes into fields,
 * initView locates the children, and init then applies padding, title, icon, alignment, hint and
 * unit once. Afterwards setWarnState shows or hides the icon and switches the hint between its
 * normal and warn colours.
 */
package com.galbevio.kbdao.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galbevio.kbdao.R;

public class VGItemInfoInput extends RelativeLayout {

    private String titlePrefix;
    private int titlePrefixColor;
    private String title;

    private boolean haveUnit;
    /**
     * initDefault replaces this with the attribute value, which is null when the attribute is
     * absent.
     */
    private String unit = "";

    /**
     * Both hint colours default to -1, which as an ARGB int is opaque white.
     */
    private int contentHintColorNormal;
    private int contentHintColorWarn;
    private int contentIcon;
    private boolean contentLeft;
    private String contentHint;
    private boolean visibleContentIcon;

    private boolean warnState;

    private int paddingVertical;

    private TextView mTvTitle;
    private EditText mEtContent;
    private View mViewLine;
    private TextView mTvUnit;
    private ConstraintLayout mClContent;
    private ImageView mIvWarnIcon;

    public VGItemInfoInput(Context context) {
        super(context);
        init( context, null, 0,0);
    }

    public VGItemInfoInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init( context,attrs, 0,0);
    }

    public VGItemInfoInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context,attrs, defStyleAttr,0);
    }

    public VGItemInfoInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init( context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Attributes must be read before inflating, and initView must run before any child view is
     * touched.
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){


        initDefault(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.vg_item_info_input, this, true);

        initView();

        // Top padding on the whole row plus the same top margin on the line view; the params are
        // set back to trigger a relayout.
        setPadding(0, paddingVertical, 0, 0);
        RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams) mViewLine.getLayoutParams();
        layoutParams.topMargin = paddingVertical;
        mViewLine.setLayoutParams(layoutParams);


        // Cleared first, then the prefix is appended as a coloured span followed by the plain
        // title. For example, prefix "*" and title "Weight" give "*Weight" with only the star in
        // titlePrefixColor.
        mTvTitle.setText("");
        if (!TextUtils.isEmpty(titlePrefix)){
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(titlePrefixColor);
            SpannableString spannableStringRequired = new SpannableString(titlePrefix);
            spannableStringRequired.setSpan(foregroundColorSpan, 0, titlePrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTitle.append(spannableStringRequired);
        }
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.append(title);
        }


        // 警告
        applyContentIcon();

        // content left to ...
        if (contentLeft) {
            // Both rules are removed before one is added, so the content block sits either right
            // of the title or against the parent's right edge; contentLeft defaults to true.
            LayoutParams layoutParams1 = (LayoutParams) mClContent.getLayoutParams();

            layoutParams1.removeRule(RelativeLayout.RIGHT_OF);
            layoutParams1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
        } else {
            LayoutParams layoutParams1 = (LayoutParams) mClContent.getLayoutParams();

            layoutParams1.removeRule(RelativeLayout.RIGHT_OF);
            layoutParams1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        applyContentHint();

        // With a unit, the text is right-aligned so it ends beside the unit label; without one it
        // is only centred vertically. A null unit shows as empty text.
        if (haveUnit){
            mTvUnit.setVisibility(VISIBLE);
            mTvUnit.setText(unit);
            mEtContent.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        }else {
            mTvUnit.setVisibility(GONE);
            mTvUnit.setText(unit);
            mEtContent.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    private  void applyContentHint(){
        if (warnState) {
            mEtContent.setHintTextColor(contentHintColorWarn);
        } else {
            mEtContent.setHintTextColor(contentHintColorNormal);
        }
        mEtContent.setHint(contentHint);
    }

    /**
     * Shows only when enabled and a resource was given, so an id of 0 keeps the icon GONE even
     * when the flag is true.
     */
    private void applyContentIcon(){
        if (visibleContentIcon && contentIcon != 0) {
            mIvWarnIcon.setVisibility(VISIBLE);
            mIvWarnIcon.setImageResource(contentIcon);
        } else {
            mIvWarnIcon.setVisibility(GONE);
        }
    }

    private void  initDefault(Context context, AttributeSet attrs, int defStyleAttr){
        // indices into R.styleable.VGItemInfoInput
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VGItemInfoInput, defStyleAttr, 0);
        paddingVertical = a.getDimensionPixelSize(7, 0);
        titlePrefix = a.getString(9);
        titlePrefixColor = a.getColor(10, 0);
        title = a.getString(8);
        contentHint = a.getString(0);
        contentHintColorNormal = a.getColor(1, -1);
        contentHintColorWarn = a.getColor(2, -1);
        unit = a.getString(11);
        contentLeft = a.getBoolean(5, true);
        haveUnit = a.getBoolean(6,false);
        visibleContentIcon = a.getBoolean(4, false);
        contentIcon = a.getResourceId(3, 0);
        a.recycle();
    }

    public void setVisibleContentIcon(boolean visible) {
        this.visibleContentIcon = visible;
        applyContentIcon();
    }

    /**
     * Example: setWarnState(true) shows the icon if contentIcon is nonzero and recolours the hint
     * to contentHintColorWarn. false hides the icon and restores the normal colour. The hint text
     * is reapplied unchanged.
     */
    public void setWarnState(boolean isWarn) {
        this.warnState = isWarn;
        setVisibleContentIcon(warnState);
        applyContentHint();
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    /**
     * Replaces only the field; the inflated EditText stays in the layout, and later hint changes
     * go to the new object.
     */
    public void setEtContent(EditText mEtContent) {
        this.mEtContent = mEtContent;
    }

    private void initView(){
        mTvTitle = findViewById(R.id.tv_title);
        mEtContent = findViewById(R.id.et_content);
        mViewLine = findViewById(R.id.view_line);
        mTvUnit = findViewById(R.id.tv_unit);
        mClContent = findViewById(R.id.cl_content);
        mIvWarnIcon = findViewById(R.id.iv_warn_icon);
    }
}
