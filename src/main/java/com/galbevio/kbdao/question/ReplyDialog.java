/*
 * Bottom dialog for the answer card: a six-column grid of numbered replies drawn by ItemViewReply,
 * a legend and a confirm button that vary with TestType, and a card view that opens the VIP info
 * page. User choices reach the caller through OnBackListener. chooseTest fires when a number is
 * tapped, comeBack when a STUDY user clears and restarts, and commit when a TEST is submitted;
 * each is followed by closing the dialog. The constructor sizes the window, inflates the layout
 * and runs initView before the setHintUI, setButtonUI and setContentUI calls, because those use
 * the views it finds.
 */
package com.galbevio.kbdao.question;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.joperate.api.JOperateInterface;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Reply;
import com.galbevio.kbdao.data.model.TestType;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.question.knowledge.study.ReplyCardHintView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ReplyDialog extends Dialog {

    private ImageView mTvCancel;
    private RecyclerView mRvContent;
    private TextView mTvConfirm;
    private TextView mTextTitle;
    private ReplyCardHintView mRchv;
    private View mContentView;
    private TextView mTvHintState1;
    private TextView mTvHintState2;
    private TextView mTvHintState3;
    private TextView mTvHintState4;
    TestType type;
    List<Reply> replys;
    MultiTypeAdapter multiTypeAdapter;
    private OnBackListener listener;
    /**
     * Passed to the card view's configView to decide how the card is set up.
     */
    int mQuestionListType;

    /**
     * Requests immersive mode: navigation and status bars are hidden and the layout stays stable
     * when they reappear.
     */
    private void hideNavigationBar() {
        getWindow().getDecorView().
                setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public ReplyDialog(Context context, TestType type, List<Reply> replys, int questionListType, OnBackListener listener) {
        super(context, R.style.MaterialDialogSheet);
        this.mQuestionListType = questionListType;
        hideNavigationBar();
        this.listener = listener;
        this.type = type;
        this.replys = replys;
        setCancelable(true);
        // Height grows with the number of six-item rows, capped at 600dp
        int height = UIUtils.dip2px(context, 156) + UIUtils.dip2px(context, 56) * (replys.size() / 6 + (replys.size() % 6 > 0 ? 1 : 0));
        // For example, 13 replies make 3 rows: 156 + 3 × 56 = 324dp. 80 replies make 14 rows: 156
        // + 784 = 940dp, which is capped to 600dp.
        if (height > UIUtils.dip2px(context, 600))
            height = UIUtils.dip2px(context, 600);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        getWindow().setGravity(Gravity.BOTTOM);
        // A transparent window background lets the layout's own shape and corners show through.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_replys, null);
        setContentView(mContentView);
        initView();
        mRchv.configView(mQuestionListType);
        // Tapping the card logs an event, opens the VIP info page and closes the dialog.
        mRchv.viewRoot.getRoot().setOnClickListener(v -> {
            eventUpload("supple_jiesuo_more_button");
            JumpActivityHelp.jumpToVIPInfo(getContext());
            ReplyDialog.this.dismiss();
        });
        setHintUI();
        setButtonUI();
        setContentUI();
    }

    /**
     * Sends the same event name, with no parameters, to both the Umeng and JOperate analytics
     * SDKs.
     */
    protected void eventUpload(String name) {
        MobclickAgent.onEvent(getContext(), name);
        JOperateInterface.getInstance(getContext()).onEvent(name,null);
    }

    private void setContentUI() {
        // Six columns match both the row count in the height formula and ItemViewReply's row
        // calculation.
        mRvContent.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        multiTypeAdapter = new MultiTypeAdapter();
        // Passing replys.size() lets the binder find the bottom row. The subclass forwards the
        // tapped position and reply, then closes the dialog.
        ItemViewReply itemViewReply = new ItemViewReply(type, replys.size()) {
            @Override
            protected void clickItem(View view, int position, Reply bean) {
                listener.chooseTest(position, bean);
                ReplyDialog.this.dismiss();
            }
        };
        multiTypeAdapter.register(Reply.class, itemViewReply);
        multiTypeAdapter.setItems(replys);
        mRvContent.setAdapter(multiTypeAdapter);
    }

    private void setButtonUI() {
        // In STUDY, the first non-empty reply switches the button to clear-and-restart through
        // comeBack and returns. If every reply is empty, the button only closes the dialog. In
        // TEST, the button submits through commit. For any other type, the button keeps its layout
        // defaults.
        if (type == TestType.STUDY) {
            for (int i = 0; i < replys.size(); i++) {
                if (!TextUtils.isEmpty(replys.get(i).replay)) {
                    mTvConfirm.setText("清除记录，保留分值，重新答题");
                    mTvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.comeBack();
                            ReplyDialog.this.dismiss();
                        }
                    });

                    return;
                }
            }
            mTvConfirm.setText("请答题");
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReplyDialog.this.dismiss();
                }
            });
        } else if (type == TestType.TEST) {
            mTvConfirm.setText("交卷");
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.commit();
                    ReplyDialog.this.dismiss();
                }
            });
        }
    }

    private void setHintUI() {
        // Legend 1 always shows. STUDY adds legends 3 and 4, which match its three circle states;
        // TEST adds legend 2, which matches its answered state.
        mTvHintState1.setVisibility(View.VISIBLE);
        if (type == TestType.STUDY) {
            mTvHintState2.setVisibility(View.GONE);
            mTvHintState3.setVisibility(View.VISIBLE);
            mTvHintState4.setVisibility(View.VISIBLE);
        } else if (type == TestType.TEST) {
            mTvHintState2.setVisibility(View.VISIBLE);
            mTvHintState3.setVisibility(View.GONE);
            mTvHintState4.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mTextTitle = findViewById(R.id.text_title);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvHintState1 = findViewById(R.id.tv_hint_state_1);
        mTvHintState2 = findViewById(R.id.tv_hint_state_2);
        mTvHintState3 = findViewById(R.id.tv_hint_state_3);
        mTvHintState4 = findViewById(R.id.tv_hint_state_4);
        mRvContent = findViewById(R.id.rv_content);
        mTvConfirm = findViewById(R.id.tv_confirm);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReplyDialog.this.dismiss();
            }
        });

        mRchv = findViewById(R.id.rchv);
    }


    public interface OnBackListener {
        void chooseTest(int id, Reply bean);

        void comeBack();

        void commit();
    }

}
