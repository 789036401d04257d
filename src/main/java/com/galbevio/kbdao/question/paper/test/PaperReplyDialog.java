/*
 * A bottom sheet dialog lists a paper's questions by group, so the user can jump to a question or
 * submit the paper. The constructor estimates the window height from how many questions each group
 * has, inflates the layout and wires the cancel and confirm buttons. Each call to show() rebuilds
 * the group views from paperOverview before the dialog appears. Subclasses supply what a question
 * tap and a submit do. If paperOverview or its groups is null, no content is inflated and show()
 * does nothing.
 */
package com.galbevio.kbdao.question.paper.test;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.question.paper.model.PaperGroup;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.question.view.ReplyStatusViewGroup;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public abstract class PaperReplyDialog extends Dialog {
    PaperOverview paperOverview;
    private LinearLayoutCompat mLlParent;
    private TextView mTvConfirm;
    private ImageView mTvCancel;
    private View mContentView;

    /**
     * Sets immersive full-screen flags on the decor view, so the sheet covers the status and
     * navigation bars while they stay hidden.
     */
    private void hideNavigationBar() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    public PaperReplyDialog(Context context, PaperOverview paperOverview) {
        super(context, R.style.MaterialDialogSheet);
        hideNavigationBar();
        this.paperOverview = paperOverview;
        setCancelable(true);
        // An early return here leaves the views unset, and show() checks the same condition, so
        // those views are never touched.
        if (paperOverview == null || paperOverview.groups == null)
            return;
        int height = 0;
        for (int i = 0; i < paperOverview.groups.size(); i++) {
            PaperGroup paperGroup = paperOverview.groups.get(i);
            if (paperGroup.questions == null || paperGroup.questions.size() == 0)
                continue;
            int questionsHeight;
            // This is ceiling division into rows of six. For example, 13 questions give 2 + 1 = 3
            // rows.
            int linCount = paperGroup.questions.size() / 6 + (paperGroup.questions.size() % 6 > 0 ? 1 : 0);
            // Rows are 41 dp tall with 25 dp gaps between them, so 3 rows come to 3*41 + 2*25 =
            // 173 dp. On top of that, each non-empty group adds a fixed 83 dp.
            questionsHeight = linCount * UIUtils.dip2px(getContext(), 41) + (linCount - 1) * UIUtils.dip2px(getContext(), 25);
            height += questionsHeight + UIUtils.dip2px(getContext(), 83);
        }
        // A fixed 185 dp is added for the rest of the layout, and the total is capped at 650 dp so
        // a long paper scrolls instead of growing.
        height += UIUtils.dip2px(context, 185);
        if (height > UIUtils.dip2px(context, 650))
            height = UIUtils.dip2px(context, 650);
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, height);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_paper_replys, null);
        setContentView(mContentView);
        initView();

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPaper();
            }
        });
    }

    /**
     * Clears and rebuilds a title, a row grid and a divider for each non-empty group. index
     * carries the running question offset, so numbering continues across groups. With groups of 5
     * and 7, the second grid starts at 5.
     */
    private void dockContent(PaperOverview paperOverview) {
        mLlParent.removeAllViews();
        int index = 0;
        for (int i = 0; i < paperOverview.groups.size(); i++) {
            PaperGroup paperGroup = paperOverview.groups.get(i);
            if (paperGroup.questions == null || paperGroup.questions.size() == 0)
                continue;
            TextView textView = new TextView(getContext());
            LinearLayoutCompat.LayoutParams textLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            textLayoutParams.topMargin = UIUtils.dip2px(getContext(), 20);
            textView.setText(paperGroup.name);
            textView.setTextColor(getContext().getColor(R.color.font3));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mLlParent.addView(textView, textLayoutParams);
            //创建子项目
            ReplyStatusViewGroup replyStatusViewGroup = new ReplyStatusViewGroup(getContext());//创建的自定义view
            int h = 0;
            // This must use the same row formula as the constructor, or the grid height and the
            // window estimate drift apart.
            int linCount = paperOverview.groups.get(i).questions.size() / 6 + (paperOverview.groups.get(i).questions.size() % 6 > 0 ? 1 : 0);
            h = linCount * UIUtils.dip2px(getContext(), 41) + (linCount - 1) * UIUtils.dip2px(getContext(), 25);
            LinearLayoutCompat.LayoutParams groupLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, h);//为自定义view指定LayoutParams
            // Beyond the rows, the constructor's estimate reserves only 83 dp per group, so larger
            // margins here can push content past the window height.
            groupLayoutParams.topMargin = UIUtils.dip2px(getContext(), 21);
            groupLayoutParams.bottomMargin = UIUtils.dip2px(getContext(), 21);
            addItemView(replyStatusViewGroup, index, paperGroup.questions);
            mLlParent.addView(replyStatusViewGroup, groupLayoutParams);
            // Holds the raw position in groups, which still counts skipped empty groups, for use
            // inside the listener.
            final int groupIndex = i;
            replyStatusViewGroup.setOnItemOnClickListener(new ReplyStatusViewGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(int position) {
                    itemClick(groupIndex, position, PaperReplyDialog.this);
                }
            });
            if (i < paperOverview.groups.size() - 1) {
                //添加分割线
                View view = new View(getContext());
                view.setBackgroundColor(getContext().getColor(R.color.tp_bg_3));
                // This later call replaces the colour set just above, so the divider follows the
                // active skin.
                view.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.tp_bg_3));
                LinearLayoutCompat.LayoutParams lineLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 1));
                mLlParent.addView(view, lineLayoutParams);
            }

            // Advances the offset only for groups that were drawn, because empty groups return
            // earlier through continue.
            index = index + paperOverview.groups.get(i).questions.size();

        }
    }

    private void addItemView(ReplyStatusViewGroup replyStatusViewGroup, int index, List<Question> questions) {
        replyStatusViewGroup.setData(questions, 0, index);//对子项目view进行赋值
    }


    /**
     * groupIndex is the index in paperOverview.groups, and itemIndex is what ReplyStatusViewGroup
     * reports. The dialog is passed along so the implementation can dismiss it.
     */
    protected abstract void itemClick(int groupIndex, int itemIndex, PaperReplyDialog paperReplyDialog);

    @Override
    public void show() {
        if (paperOverview == null || paperOverview.groups == null) {
            return;
        }
        // Views are rebuilt on every show, so reopening the dialog reflects the current question
        // data.
        dockContent(paperOverview);
        super.show();
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout.
     */
    private void initView() {
        mTvCancel = (ImageView) findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mLlParent = (LinearLayoutCompat) findViewById(R.id.ll_parent);
    }

    /**
     * Called by the confirm button. This class does not dismiss the dialog afterwards.
     */
    public abstract void submitPaper();
}
