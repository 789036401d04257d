/*
 * A labelled row that inflates vg_item_info_choose into itself and shows a leading icon, a title
 * with an optional coloured prefix, a content text with hint, a right-side image and a heng view.
 * initAttrs reads XML attributes into fields. Each apply method then pushes those fields onto the
 * inflated children, and every public setter stores its field and reruns the matching apply step.
 * The content's horizontal anchor is chosen only once, during construction.
 */
package com.galbevio.kbdao.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.R;

public class VGItemInfoChoose extends FrameLayout {

    /**
     * Null when the attribute is absent, which leaves the content view without a hint.
     */
    private String content_hint_text;

    /**
     * Located by id view_heng; its top margin follows paddingVertical like the title and content.
     */
    private View mViewHeng;

    private int content_hint_text_color;

    /**
     * When true the content sits right of the title, and this takes precedence over the
     * right-image placement.
     */
    private boolean mContentLeft;


    private TextView mTvContent;
    private ImageView mIvIcon;


    /**
     * Chains to the three-argument constructor with no attributes and defStyleAttr 0, so init runs
     * once.
     */
    public VGItemInfoChoose(@NonNull Context context) {
        this(context, null);
    }

    public VGItemInfoChoose(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VGItemInfoChoose(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context,  attrs, defStyleAttr);
    }

    /**
     * defStyleRes reaches only the superclass; initAttrs looks up attributes with a style resource
     * of 0.
     */
    public VGItemInfoChoose(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init( context, attrs,  defStyleAttr) ;
    }
    /**
     * Order matters: attributes are read into fields first, then the layout is inflated and its
     * children located, and only then can the apply methods run, because each one dereferences
     * child views that are null before initView.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        initAttrs( context, attrs,  defStyleAttr) ;

        // The casts to RelativeLayout.LayoutParams below require the title, content and heng views
        // to sit directly inside a RelativeLayout in this layout.
        View.inflate(context, R.layout.vg_item_info_choose , this);

        initView();

        applyPaddingVertical();

        applyItemIcon();

        // title
        applyTitle();

        // content position
        if (mContentLeft) {
            // content 变成 tv_title 的右侧对齐
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvContent.getLayoutParams();
            // All three horizontal anchors are cleared before one is added, so exactly one of
            // RIGHT_OF tv_title, LEFT_OF iv_arrow or ALIGN_PARENT_RIGHT remains, whatever the
            // layout file declared.
            layoutParams.removeRule(RelativeLayout.LEFT_OF);
            layoutParams.removeRule(RelativeLayout.RIGHT_OF);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
        } else {
            // Uses the attribute value, which defaults to true; setVisibleRightImage after
            // construction does not revisit this choice.
            if (mIsVisibleRightImage) {
                // content 变成 iv_arrow 的左侧对齐
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvContent.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.LEFT_OF);
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_arrow);
            } else {
                // 变成父布局的右侧对齐
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvContent.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.LEFT_OF);
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }

        mTvContent.setText(content_text);
        mTvContent.setTextColor(content_text_color);
        mTvContent.setHint(content_hint_text);
        mTvContent.setHintTextColor(content_hint_text_color);

        applyRightImage();
        applyHeng();
    }


    public void setVisibleHeng(boolean has) {
        this.mIsVisibleHeng = has;
        applyHeng();
    }

    /**
     * Hiding uses INVISIBLE, so the heng view keeps its space in the layout.
     */
    private void applyHeng(){
        if (mIsVisibleHeng) {
            mViewHeng.setVisibility(VISIBLE);
        } else {
            mViewHeng.setVisibility(INVISIBLE);
        }
    }

    public void setRightImage(int rightImage) {
        this.vgc_right_image = rightImage;
        applyRightImage();
    }

    public void setVisibleRightImage(boolean visible) {
        this.mIsVisibleRightImage = visible;
        applyRightImage();
    }

    /**
     * Visibility and image are independent. Hiding uses GONE, so the arrow frees its space, and a
     * resource id of 0 leaves whatever image the arrow already shows.
     */
    private void applyRightImage(){
        if (mIsVisibleRightImage) {
            mIvArrow.setVisibility(VISIBLE);
        } else {
            mIvArrow.setVisibility(GONE);
        }

        if (vgc_right_image != 0) {
            mIvArrow.setImageResource(vgc_right_image);
        }
    }

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
        applyItemIcon();
    }

    public void setVisibleIcon(boolean visibleIcon) {
        this.mVisibleIcon = visibleIcon;
        applyItemIcon();
    }

    /**
     * When hidden, the image is also cleared with resource 0. A later setVisibleIcon(true) reloads
     * imageIcon, which shows nothing if imageIcon is 0.
     */
    private void applyItemIcon(){
        if (mVisibleIcon) {
            mIvIcon.setVisibility(VISIBLE);
            mIvIcon.setImageResource(imageIcon);
        } else {
            mIvIcon.setVisibility(GONE);
            mIvIcon.setImageResource(0);
        }
    }

    /**
     * The value is in pixels and becomes the top margin of the title, content and heng view.
     */
    public void setPaddingVertical (int value) {
        this.paddingVertical = value;
        applyPaddingVertical();
    }

    /**
     * Each view's params are read, changed and set back so the new margin triggers a relayout.
     */
    private void applyPaddingVertical(){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        layoutParams.topMargin = paddingVertical;
        mTvTitle.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) mTvContent.getLayoutParams();
        layoutParams.topMargin = paddingVertical;
        mTvContent.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) mViewHeng.getLayoutParams();
        layoutParams.topMargin = paddingVertical;
        mViewHeng.setLayoutParams(layoutParams);
    }

    public void setTitle(String title) {
        this.title_text = title;
        applyTitle();
    }

    public void setTitleColor(int color) {
        this.title_text_color = color;
        applyTitle();
    }

    public String getTitle(){
        return title_text;
    }

    /**
     * Rebuilds from empty each time, so repeated calls never accumulate text. Example: prefix "*"
     * in red and title "Name" in black give "*Name". The span keeps the star red, while
     * setTextColor colours the rest.
     */
    private void applyTitle(){
        mTvTitle.setText("");
        if (!TextUtils.isEmpty(title_prefix)) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(title_prefix_color);
            SpannableString spannableStringRequired = new SpannableString(title_prefix);
            spannableStringRequired.setSpan(foregroundColorSpan, 0, title_prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTitle.append(spannableStringRequired);
        }

        if (!TextUtils.isEmpty(title_text)) {
            mTvTitle.append(title_text);
        }
        mTvTitle.setTextColor(title_text_color);
    }

    /**
     * Colours fall back to black (the hint to 0xFF999999), booleans to false except right-image
     * and heng visibility which default to true, and resource ids to 0.
     */
    private void initAttrs(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)  {
        // indices into R.styleable.VGItemInfoChoose
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VGItemInfoChoose, defStyleAttr, 0);
        paddingVertical = a.getDimensionPixelSize(8, 0);
        title_prefix = a.getString(10);
        title_prefix_color = a.getColor(11, Color.BLACK);
        title_text = a.getString(12);
        title_text_color = a.getColor(13, Color.BLACK);
        mContentLeft = a.getBoolean(2, false);
        content_text = a.getString(3);
        content_text_color = a.getColor(4, Color.BLACK);
        content_hint_text = a.getString(0);
        content_hint_text_color = a.getColor(1, 0xFF999999);
        mIsVisibleRightImage = a.getBoolean(7, true);
        vgc_right_image = a.getResourceId(9, 0);
        mVisibleIcon = a.getBoolean(14, false);
        imageIcon = a.getResourceId(5, 0);
        mIsVisibleHeng = a.getBoolean(6, true);
        a.recycle();
    }

    /**
     * Each id must exist in vg_item_info_choose; the apply methods assume every field found here
     * is non-null.
     */
    private void initView(){
        mTvTitle = findViewById(R.id.tv_title);
        mIvArrow = findViewById(R.id.iv_arrow);
        mTvContent = findViewById(R.id.tv_content);
        mViewHeng = findViewById(R.id.view_heng);

        mIvIcon = findViewById(R.id.iv_icon);
    }

    // title
    private TextView mTvTitle;
    private int title_prefix_color;
    private String title_prefix;
    private String title_text;
    private int title_text_color;

    // right image
    private ImageView mIvArrow;
    private int vgc_right_image;
    private boolean mIsVisibleRightImage;

    // content
    private String content_text;
    private int content_text_color;

    // bottom line
    private boolean mIsVisibleHeng;

    // icon
    private boolean mVisibleIcon;
    private int imageIcon;

    // padding vertical
    private int paddingVertical;

    /**
     * Writes straight to the view; alignment and colours stay as set during construction.
     */
    public void setContent(String content) {
        this.content_text = content;
        mTvContent.setText(content);
    }

    /**
     * Refreshes the cached field from what the TextView currently shows before returning it.
     */
    public String getContent() {
        content_text = mTvContent.getText().toString();
        return content_text;
    }

}
