package com.galbevio.kbdao.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.ToolbarOne;

/**
 * Most view fields are only assigned in initView; mToolbar, mTv011, mTv022 and mTvGotowx are the
 * ones used.
 */
public class WXGuideActivity extends BaseActivity {

    private ToolbarOne mToolbar;
    private ConstraintLayout mClContent;
    private ConstraintLayout mCl1;
    private TextView mTv01;
    private TextView mTv011;
    private ConstraintLayout mCl2;
    private TextView mTv02;
    private TextView mTv022;
    private ConstraintLayout mCl3;
    private TextView mTv03;
    private TextView mTv033;
    private TextView mTvGotowx;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxguide);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
        // The toolbar's back icon closes this screen through the base class's registerClickFinish.
        registerClickFinish(mToolbar.getIvBack());


        // Clears the layout text first so the appends below leave only the styled strings.
        mTv011.setText("");
        mTv022.setText("");

        // The same three span objects are applied to both strings; each SpannableString keeps its
        // own attachment range.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xff20b18b);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The second argument true makes 17 a density-independent size rather than pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(17, true);
        SpannableString spannableStr = new SpannableString("打开微信，在搜索框粘贴 「考霸岛」");
        // The start is the prefix length minus one, so the range begins at the opening bracket:
        // for this 17-character text it spans indices 12 to 17, the bracket, keyword and closing
        // bracket.
        spannableStr.setSpan(foregroundColorSpan, "打开微信，在搜索框粘贴 「".length() - 1, "打开微信，在搜索框粘贴 「考霸岛」".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(styleSpan, "打开微信，在搜索框粘贴 「".length() - 1, "打开微信，在搜索框粘贴 「考霸岛」".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(absoluteSizeSpan, "打开微信，在搜索框粘贴 「".length() - 1, "打开微信，在搜索框粘贴 「考霸岛」".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTv011.append(spannableStr);
        SpannableString spannableStr2 = new SpannableString("搜索后选择考霸岛公众号，点进去【关注】");
        // Same arithmetic: the 16-character prefix gives a start of 15 at the opening bracket, and
        // the end is 19, covering the bracket and the two characters after it.
        spannableStr2.setSpan(foregroundColorSpan, "搜索后选择考霸岛公众号，点进去【".length() - 1, "搜索后选择考霸岛公众号，点进去【关注】".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr2.setSpan(styleSpan, "搜索后选择考霸岛公众号，点进去【".length() - 1, "搜索后选择考霸岛公众号，点进去【关注】".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr2.setSpan(absoluteSizeSpan, "搜索后选择考霸岛公众号，点进去【".length() - 1, "搜索后选择考霸岛公众号，点进去【关注】".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTv022.append(spannableStr2);
        mTvGotowx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The copied text is the same keyword the first instruction tells the user to
                // paste; "Label" is only the clip's description.
                ClipData mClipData = ClipData.newPlainText("Label", "考霸岛");
                cmb.setPrimaryClip(mClipData);

                Uri uri = Uri.parse("weixin://");
                Intent intent =new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);



            }
        });
    }
        private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mClContent = findViewById(R.id.cl_content);
        mCl1 = findViewById(R.id.cl_1);
        mTv01 = findViewById(R.id.tv01);
        mTv011 = findViewById(R.id.tv011);
        mCl2 = findViewById(R.id.cl_2);
        mTv02 = findViewById(R.id.tv02);
        mTv022 = findViewById(R.id.tv022);
        mCl3 = findViewById(R.id.cl_3);
        mTv03 = findViewById(R.id.tv03);
        mTv033 = findViewById(R.id.tv033);
        mTvGotowx = findViewById(R.id.tv_gotowx);
    }



}
