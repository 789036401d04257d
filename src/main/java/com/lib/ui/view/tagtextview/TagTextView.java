package com.lib.ui.view.tagtextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.galbevio.kbdao.databinding.LayoutTextviewTagsBinding;

/**
 * A TextView whose text carries a tag, drawn as an image in front of or after the content. The tag
 * is either an image resource (setTagImageStart / setTagImageEnd) or a short text drawn from
 * layout_textview_tags with the tag size, colour and background set here (setSingleTagAndContent,
 * placed by setTagsIndex).
 */
public class TagTextView extends AppCompatTextView {

    public static final int TAGS_INDEX_AT_START = 0;
    public static final int TAGS_INDEX_AT_END = 1;

    /** One character the tag image is drawn over. */
    private static final String TAG_PLACEHOLDER = "T";

    private int tagsIndex = TAGS_INDEX_AT_START;
    /** In sp. */
    private int tagTextSize = 12;
    /** "#RRGGBB"; null keeps the colour of layout_textview_tags. */
    private String tagTextColor;
    /** A drawable resource, 0 for none. */
    private int tagsBackgroundStyle;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Where setSingleTagAndContent puts its tag: TAGS_INDEX_AT_START or TAGS_INDEX_AT_END.
     */
    public void setTagsIndex(int tagsIndex) {
        this.tagsIndex = tagsIndex;
    }

    public void setTagTextSize(int tagTextSize) {
        this.tagTextSize = tagTextSize;
    }

    public void setTagTextColor(String tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public void setTagsBackgroundStyle(int tagsBackgroundStyle) {
        this.tagsBackgroundStyle = tagsBackgroundStyle;
    }

    /**
     * Shows content with the image resId, widthDp by heightDp, in front of it.
     */
    public void setTagImageStart(Context context, int resId, String content, int widthDp, int heightDp) {
        setTagDrawable(imageTag(context, resId, widthDp, heightDp), content, TAGS_INDEX_AT_START);
    }

    /**
     * Shows content with the image resId, widthDp by heightDp, after it.
     */
    public void setTagImageEnd(Context context, int resId, String content, int widthDp, int heightDp) {
        setTagDrawable(imageTag(context, resId, widthDp, heightDp), content, TAGS_INDEX_AT_END);
    }

    /**
     * Shows content with tag drawn as a text label at the tags index. An empty tag shows the
     * content alone.
     */
    public void setSingleTagAndContent(String tag, String content) {
        if (TextUtils.isEmpty(tag)) {
            setText(content);
            return;
        }
        setTagDrawable(textTag(tag), content, tagsIndex);
    }

    private Drawable imageTag(Context context, int resId, int widthDp, int heightDp) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, dp(widthDp), dp(heightDp));
        return drawable;
    }

    /**
     * Lays the label out from layout_textview_tags off screen and draws it into a bitmap.
     */
    private Drawable textTag(String tag) {
        LayoutTextviewTagsBinding binding = LayoutTextviewTagsBinding.inflate(LayoutInflater.from(getContext()));
        binding.tvTags.setText(tag);
        binding.tvTags.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagTextSize);
        if (tagTextColor != null) {
            binding.tvTags.setTextColor(Color.parseColor(tagTextColor));
        }
        if (tagsBackgroundStyle != 0) {
            binding.tvTags.setBackgroundResource(tagsBackgroundStyle);
        }
        View root = binding.getRoot();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        root.measure(unspecified, unspecified);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getMeasuredWidth()),
                Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }

    private void setTagDrawable(Drawable tag, String content, int index) {
        String text = content == null ? "" : content;
        SpannableString spannable;
        ImageSpan span = new ImageSpan(tag, ImageSpan.ALIGN_BOTTOM);
        if (index == TAGS_INDEX_AT_END) {
            spannable = new SpannableString(text + TAG_PLACEHOLDER);
            spannable.setSpan(span, text.length(), text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable = new SpannableString(TAG_PLACEHOLDER + text);
            spannable.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
