/*
 * Gives callers one object holding typed references to the root of an inflated
 * item_answer_detail_paper tree and 52 views found beneath it, so no code has to repeat
 * findViewById calls or casts. Both inflate overloads produce the tree and pass it to bind. bind
 * looks up every id in a fixed order and fills the private constructor only when all of them
 * resolve. The first id that cannot be found ends the process with an exception that names it.
 * After construction nothing changes, since all state is final view references.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.question.knowledge.study.WrongTypeChooseView;

/**
 * Typed handle to every view with an id in the item_answer_detail_paper layout. Instances come
 * only from bind, so every field below is non-null for the life of the binding. The binding holds
 * no state beyond these references.
 */
public final class ItemAnswerDetailPaperBinding implements ViewBinding {
    /**
     * Not found by id: this is the very view the caller passed to bind, cast to ConstraintLayout.
     * Callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field, the next three and glKb are all ConstraintLayouts. Declaring the exact class
     * gives callers ConstraintLayout methods without casts. If the layout puts a view of an
     * unrelated class under one of these ids, bind fails with ClassCastException instead of
     * building the binding.
     */
    @NonNull
    public final ConstraintLayout clAnswerState;

    @NonNull
    public final ConstraintLayout clGotoQuestionsKnowledge;

    @NonNull
    public final ConstraintLayout clVideoJiexi;

    @NonNull
    public final ConstraintLayout clVideoKaohe;

    /**
     * Typed only as View, so any view class under this id satisfies bind. viewDiver follows the
     * same rule.
     */
    @NonNull
    public final View diver;

    @NonNull
    public final ConstraintLayout glKb;

    /**
     * The three ImageViews are checked by bind only for presence and class. Nothing here sets or
     * reads an image on them.
     */
    @NonNull
    public final ImageView ivAiScoreMark;

    @NonNull
    public final ImageView ivAnswerScore5;

    @NonNull
    public final ImageView ivScore;

    /**
     * Declared as the appcompat LinearLayoutCompat. The layout must use that class, or a subclass
     * of it, under ll_content_have_score5 for the assignment in bind to succeed.
     */
    @NonNull
    public final LinearLayoutCompat llContentHaveScore5;

    /**
     * Held as a CheckBox despite its prefix, so callers get checked-state methods directly. A view
     * of any other class under rb_meng fails bind.
     */
    @NonNull
    public final CheckBox rbMeng;

    /**
     * Four RelativeLayouts follow. Each id must resolve to a RelativeLayout or a subclass, because
     * the assignment in bind casts to that type.
     */
    @NonNull
    public final RelativeLayout rlAnswerScore1;

    @NonNull
    public final RelativeLayout rlMy;

    @NonNull
    public final RelativeLayout rlScore;

    @NonNull
    public final RelativeLayout rlScoreContent;

    /**
     * Only the reference is stored. The binding attaches no adapter or layout manager, so the code
     * that uses it must supply both before the list shows anything.
     */
    @NonNull
    public final RecyclerView rvContent;

    /**
     * Thirty TextView fields run from here through tvVideoKaoheGo. Callers can set text and
     * visibility on them without casts, and each id must hold a TextView or a subclass such as a
     * Button.
     */
    @NonNull
    public final TextView tvAcitonUserScore;

    @NonNull
    public final TextView tvAiError;

    @NonNull
    public final TextView tvDddddd;

    @NonNull
    public final TextView tvEeee;

    @NonNull
    public final TextView tvFffff;

    @NonNull
    public final TextView tvGgggggg;

    @NonNull
    public final TextView tvGotoKnowledgeDetail;

    @NonNull
    public final TextView tvGotoQuestionsKnowledge;

    @NonNull
    public final TextView tvGotoQuestionsKnowledgeTitle;

    @NonNull
    public final TextView tvHintGuanlian;

    @NonNull
    public final TextView tvHintJiexi;

    @NonNull
    public final TextView tvHintJiucuo;

    @NonNull
    public final TextView tvHintKaohe;

    @NonNull
    public final TextView tvHintMy;

    @NonNull
    public final TextView tvHintQuanbukaocha;

    @NonNull
    public final TextView tvHintRight;

    @NonNull
    public final TextView tvHintScore;

    @NonNull
    public final TextView tvHintVideo;

    @NonNull
    public final TextView tvHintVideoKaohe;

    @NonNull
    public final TextView tvMy;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvScore222;

    @NonNull
    public final TextView tvScoreAi;

    @NonNull
    public final TextView tvScoreAnswerScore4;

    @NonNull
    public final TextView tvScoreUser;

    @NonNull
    public final TextView tvTitleAnswerScore4;

    @NonNull
    public final TextView tvTitleHaveScore5;

    @NonNull
    public final TextView tvUserScoreMark;

    @NonNull
    public final TextView tvVideoJiexiGoto;

    @NonNull
    public final TextView tvVideoKaoheGo;

    /**
     * A custom view type from the app's question.knowledge.study package. bind only finds and
     * casts it, so any setup it needs falls to the code that holds the binding.
     */
    @NonNull
    public final WrongTypeChooseView vgWrongTypeChooseView;

    @NonNull
    public final View viewDiver;

    /**
     * This WebView and the three after it are handed out exactly as found. bind applies no
     * settings and loads no content on any of them.
     */
    @NonNull
    public final WebView wvGuanlian;

    @NonNull
    public final WebView wvJiexi;

    @NonNull
    public final WebView wvKaohe;

    @NonNull
    public final WebView wvQuanbukaocha;

    /**
     * Private, so instances exist only through bind, after every lookup has succeeded. Argument
     * order must match the call in bind exactly: many neighbouring parameters share a type, so a
     * swapped pair would still compile and silently bind the wrong views.
     */
    private ItemAnswerDetailPaperBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout clAnswerState,
                                         @NonNull ConstraintLayout clGotoQuestionsKnowledge,
                                         @NonNull ConstraintLayout clVideoJiexi,
                                         @NonNull ConstraintLayout clVideoKaohe, @NonNull View diver,
                                         @NonNull ConstraintLayout glKb, @NonNull ImageView ivAiScoreMark,
                                         @NonNull ImageView ivAnswerScore5, @NonNull ImageView ivScore,
                                         @NonNull LinearLayoutCompat llContentHaveScore5,
                                         @NonNull CheckBox rbMeng,
                                         @NonNull RelativeLayout rlAnswerScore1,
                                         @NonNull RelativeLayout rlMy,
                                         @NonNull RelativeLayout rlScore,
                                         @NonNull RelativeLayout rlScoreContent,
                                         @NonNull RecyclerView rvContent,
                                         @NonNull TextView tvAcitonUserScore,
                                         @NonNull TextView tvAiError,
                                         @NonNull TextView tvDddddd,
                                         @NonNull TextView tvEeee,
                                         @NonNull TextView tvFffff,
                                         @NonNull TextView tvGgggggg,
                                         @NonNull TextView tvGotoKnowledgeDetail,
                                         @NonNull TextView tvGotoQuestionsKnowledge,
                                         @NonNull TextView tvGotoQuestionsKnowledgeTitle,
                                         @NonNull TextView tvHintGuanlian,
                                         @NonNull TextView tvHintJiexi,
                                         @NonNull TextView tvHintJiucuo,
                                         @NonNull TextView tvHintKaohe,
                                         @NonNull TextView tvHintMy,
                                         @NonNull TextView tvHintQuanbukaocha,
                                         @NonNull TextView tvHintRight,
                                         @NonNull TextView tvHintScore,
                                         @NonNull TextView tvHintVideo,
                                         @NonNull TextView tvHintVideoKaohe,
                                         @NonNull TextView tvMy,
                                         @NonNull TextView tvRight, @NonNull TextView tvScore222,
                                         @NonNull TextView tvScoreAi,
                                         @NonNull TextView tvScoreAnswerScore4,
                                         @NonNull TextView tvScoreUser,
                                         @NonNull TextView tvTitleAnswerScore4,
                                         @NonNull TextView tvTitleHaveScore5,
                                         @NonNull TextView tvUserScoreMark,
                                         @NonNull TextView tvVideoJiexiGoto,
                                         @NonNull TextView tvVideoKaoheGo,
                                         @NonNull WrongTypeChooseView vgWrongTypeChooseView,
                                         @NonNull View viewDiver, @NonNull WebView wvGuanlian,
                                         @NonNull WebView wvJiexi, @NonNull WebView wvKaohe,
                                         @NonNull WebView wvQuanbukaocha) {
        // Plain reference copies. No view is read or modified, so constructing the binding has no
        // side effect on the tree.
        this.rootView = rootView;
        this.clAnswerState = clAnswerState;
        this.clGotoQuestionsKnowledge = clGotoQuestionsKnowledge;
        this.clVideoJiexi = clVideoJiexi;
        this.clVideoKaohe = clVideoKaohe;
        this.diver = diver;
        this.glKb = glKb;
        this.ivAiScoreMark = ivAiScoreMark;
        this.ivAnswerScore5 = ivAnswerScore5;
        this.ivScore = ivScore;
        this.llContentHaveScore5 = llContentHaveScore5;
        this.rbMeng = rbMeng;
        this.rlAnswerScore1 = rlAnswerScore1;
        this.rlMy = rlMy;
        this.rlScore = rlScore;
        this.rlScoreContent = rlScoreContent;
        this.rvContent = rvContent;
        this.tvAcitonUserScore = tvAcitonUserScore;
        this.tvAiError = tvAiError;
        this.tvDddddd = tvDddddd;
        this.tvEeee = tvEeee;
        this.tvFffff = tvFffff;
        this.tvGgggggg = tvGgggggg;
        this.tvGotoKnowledgeDetail = tvGotoKnowledgeDetail;
        this.tvGotoQuestionsKnowledge = tvGotoQuestionsKnowledge;
        this.tvGotoQuestionsKnowledgeTitle = tvGotoQuestionsKnowledgeTitle;
        this.tvHintGuanlian = tvHintGuanlian;
        this.tvHintJiexi = tvHintJiexi;
        this.tvHintJiucuo = tvHintJiucuo;
        this.tvHintKaohe = tvHintKaohe;
        this.tvHintMy = tvHintMy;
        this.tvHintQuanbukaocha = tvHintQuanbukaocha;
        this.tvHintRight = tvHintRight;
        this.tvHintScore = tvHintScore;
        this.tvHintVideo = tvHintVideo;
        this.tvHintVideoKaohe = tvHintVideoKaohe;
        this.tvMy = tvMy;
        this.tvRight = tvRight;
        this.tvScore222 = tvScore222;
        this.tvScoreAi = tvScoreAi;
        this.tvScoreAnswerScore4 = tvScoreAnswerScore4;
        this.tvScoreUser = tvScoreUser;
        this.tvTitleAnswerScore4 = tvTitleAnswerScore4;
        this.tvTitleHaveScore5 = tvTitleHaveScore5;
        this.tvUserScoreMark = tvUserScoreMark;
        this.tvVideoJiexiGoto = tvVideoJiexiGoto;
        this.tvVideoKaoheGo = tvVideoKaoheGo;
        this.vgWrongTypeChooseView = vgWrongTypeChooseView;
        this.viewDiver = viewDiver;
        this.wvGuanlian = wvGuanlian;
        this.wvJiexi = wvJiexi;
        this.wvKaohe = wvKaohe;
        this.wvQuanbukaocha = wvQuanbukaocha;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The return type is narrowed from View to ConstraintLayout, so callers can use the root
        // as a ConstraintLayout without a cast.
        return rootView;
    }

    @NonNull
    public static ItemAnswerDetailPaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent: the root gets no layout params from
        // a parent and is left detached for the caller to add later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnswerDetailPaperBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, because with true
        // LayoutInflater returns the parent instead of the new view and bind would look in the
        // wrong tree. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_answer_detail_paper, parent, false);
        if (attachToParent) {
            // Attaching happens here instead. Passing attachToParent true with a null parent
            // throws NullPointerException at this call, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree inflated by any means, as long as its root is a ConstraintLayout and every
     * listed id exists beneath it. A failure throws, so no caller ever receives a partly filled
     * binding.
     */
    @NonNull
    public static ItemAnswerDetailPaperBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with a single
        // break, without 52 nested ifs. The return inside the block is the only way to leave it
        // normally.
        missingId:
        {
            // Lookups run in field order and stop at the first null. Example: if cl_answer_state
            // is present but cl_goto_questions_knowledge is absent, id is left at
            // R.id.cl_goto_questions_knowledge. The exception names that id, and the remaining 50
            // lookups never run.
            id = R.id.cl_answer_state;
            ConstraintLayout clAnswerState = ViewBindings.findChildViewById(rootView, id);
            if (clAnswerState == null) {
                break missingId;
            }

            id = R.id.cl_goto_questions_knowledge;
            ConstraintLayout clGotoQuestionsKnowledge = ViewBindings.findChildViewById(rootView, id);
            if (clGotoQuestionsKnowledge == null) {
                break missingId;
            }

            id = R.id.cl_video_jiexi;
            ConstraintLayout clVideoJiexi = ViewBindings.findChildViewById(rootView, id);
            if (clVideoJiexi == null) {
                break missingId;
            }

            id = R.id.cl_video_kaohe;
            ConstraintLayout clVideoKaohe = ViewBindings.findChildViewById(rootView, id);
            if (clVideoKaohe == null) {
                break missingId;
            }

            // Because diver is declared as plain View, this lookup can fail only when the id is
            // absent, never because of the view's class.
            id = R.id.diver;
            View diver = ViewBindings.findChildViewById(rootView, id);
            if (diver == null) {
                break missingId;
            }

            id = R.id.gl_kb;
            ConstraintLayout glKb = ViewBindings.findChildViewById(rootView, id);
            if (glKb == null) {
                break missingId;
            }

            id = R.id.iv_ai_score_mark;
            ImageView ivAiScoreMark = ViewBindings.findChildViewById(rootView, id);
            if (ivAiScoreMark == null) {
                break missingId;
            }

            id = R.id.iv_answer_score5;
            ImageView ivAnswerScore5 = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerScore5 == null) {
                break missingId;
            }

            id = R.id.iv_score;
            ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
            if (ivScore == null) {
                break missingId;
            }

            id = R.id.ll_content_have_score5;
            LinearLayoutCompat llContentHaveScore5 = ViewBindings.findChildViewById(rootView, id);
            if (llContentHaveScore5 == null) {
                break missingId;
            }

            // If rb_meng names a view that is neither a CheckBox nor a subclass, the cast at this
            // assignment throws ClassCastException before the null check. That case surfaces as a
            // cast failure, not as the missing-id message.
            id = R.id.rb_meng;
            CheckBox rbMeng = ViewBindings.findChildViewById(rootView, id);
            if (rbMeng == null) {
                break missingId;
            }

            id = R.id.rl_answer_score1;
            RelativeLayout rlAnswerScore1 = ViewBindings.findChildViewById(rootView, id);
            if (rlAnswerScore1 == null) {
                break missingId;
            }

            id = R.id.rl_my;
            RelativeLayout rlMy = ViewBindings.findChildViewById(rootView, id);
            if (rlMy == null) {
                break missingId;
            }

            id = R.id.rl_score;
            RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
            if (rlScore == null) {
                break missingId;
            }

            id = R.id.rl_score_content;
            RelativeLayout rlScoreContent = ViewBindings.findChildViewById(rootView, id);
            if (rlScoreContent == null) {
                break missingId;
            }

            // Finding rv_content only proves the view exists. Its items and their views are not
            // part of this binding.
            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_aciton_user_score;
            TextView tvAcitonUserScore = ViewBindings.findChildViewById(rootView, id);
            if (tvAcitonUserScore == null) {
                break missingId;
            }

            id = R.id.tv_ai_error;
            TextView tvAiError = ViewBindings.findChildViewById(rootView, id);
            if (tvAiError == null) {
                break missingId;
            }

            id = R.id.tv_dddddd;
            TextView tvDddddd = ViewBindings.findChildViewById(rootView, id);
            if (tvDddddd == null) {
                break missingId;
            }

            id = R.id.tv_eeee;
            TextView tvEeee = ViewBindings.findChildViewById(rootView, id);
            if (tvEeee == null) {
                break missingId;
            }

            id = R.id.tv_fffff;
            TextView tvFffff = ViewBindings.findChildViewById(rootView, id);
            if (tvFffff == null) {
                break missingId;
            }

            // From here to tv_video_kaohe_go, every lookup assigns to a TextView local. A
            // non-TextView under one of these ids throws at its own line, and later lookups do not
            // run.
            id = R.id.tv_ggggggg;
            TextView tvGgggggg = ViewBindings.findChildViewById(rootView, id);
            if (tvGgggggg == null) {
                break missingId;
            }

            id = R.id.tv_goto_knowledge_detail;
            TextView tvGotoKnowledgeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoKnowledgeDetail == null) {
                break missingId;
            }

            id = R.id.tv_goto_questions_knowledge;
            TextView tvGotoQuestionsKnowledge = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoQuestionsKnowledge == null) {
                break missingId;
            }

            id = R.id.tv_goto_questions_knowledge_title;
            TextView tvGotoQuestionsKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoQuestionsKnowledgeTitle == null) {
                break missingId;
            }

            id = R.id.tv_hint_guanlian;
            TextView tvHintGuanlian = ViewBindings.findChildViewById(rootView, id);
            if (tvHintGuanlian == null) {
                break missingId;
            }

            id = R.id.tv_hint_jiexi;
            TextView tvHintJiexi = ViewBindings.findChildViewById(rootView, id);
            if (tvHintJiexi == null) {
                break missingId;
            }

            id = R.id.tv_hint_jiucuo;
            TextView tvHintJiucuo = ViewBindings.findChildViewById(rootView, id);
            if (tvHintJiucuo == null) {
                break missingId;
            }

            id = R.id.tv_hint_kaohe;
            TextView tvHintKaohe = ViewBindings.findChildViewById(rootView, id);
            if (tvHintKaohe == null) {
                break missingId;
            }

            id = R.id.tv_hint_my;
            TextView tvHintMy = ViewBindings.findChildViewById(rootView, id);
            if (tvHintMy == null) {
                break missingId;
            }

            id = R.id.tv_hint_quanbukaocha;
            TextView tvHintQuanbukaocha = ViewBindings.findChildViewById(rootView, id);
            if (tvHintQuanbukaocha == null) {
                break missingId;
            }

            id = R.id.tv_hint_right;
            TextView tvHintRight = ViewBindings.findChildViewById(rootView, id);
            if (tvHintRight == null) {
                break missingId;
            }

            id = R.id.tv_hint_score;
            TextView tvHintScore = ViewBindings.findChildViewById(rootView, id);
            if (tvHintScore == null) {
                break missingId;
            }

            id = R.id.tv_hint_video;
            TextView tvHintVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvHintVideo == null) {
                break missingId;
            }

            id = R.id.tv_hint_video_kaohe;
            TextView tvHintVideoKaohe = ViewBindings.findChildViewById(rootView, id);
            if (tvHintVideoKaohe == null) {
                break missingId;
            }

            id = R.id.tv_my;
            TextView tvMy = ViewBindings.findChildViewById(rootView, id);
            if (tvMy == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_score222;
            TextView tvScore222 = ViewBindings.findChildViewById(rootView, id);
            if (tvScore222 == null) {
                break missingId;
            }

            id = R.id.tv_score_ai;
            TextView tvScoreAi = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreAi == null) {
                break missingId;
            }

            id = R.id.tv_score_answer_score4;
            TextView tvScoreAnswerScore4 = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreAnswerScore4 == null) {
                break missingId;
            }

            id = R.id.tv_score_user;
            TextView tvScoreUser = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreUser == null) {
                break missingId;
            }

            id = R.id.tv_title_answer_score4;
            TextView tvTitleAnswerScore4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAnswerScore4 == null) {
                break missingId;
            }

            id = R.id.tv_title_have_score5;
            TextView tvTitleHaveScore5 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHaveScore5 == null) {
                break missingId;
            }

            id = R.id.tv_user_score_mark;
            TextView tvUserScoreMark = ViewBindings.findChildViewById(rootView, id);
            if (tvUserScoreMark == null) {
                break missingId;
            }

            id = R.id.tv_video_jiexi_goto;
            TextView tvVideoJiexiGoto = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoJiexiGoto == null) {
                break missingId;
            }

            id = R.id.tv_video_kaohe_go;
            TextView tvVideoKaoheGo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoKaoheGo == null) {
                break missingId;
            }

            // A missing custom view fails the same way as a framework view. The message names
            // vg_wrong_type_choose_view, not the view's class.
            id = R.id.vg_wrong_type_choose_view;
            WrongTypeChooseView vgWrongTypeChooseView = ViewBindings.findChildViewById(rootView, id);
            if (vgWrongTypeChooseView == null) {
                break missingId;
            }

            id = R.id.view_diver;
            View viewDiver = ViewBindings.findChildViewById(rootView, id);
            if (viewDiver == null) {
                break missingId;
            }

            // The WebView lookups come last, so a tree missing one of them still runs all 48
            // earlier lookups before failing.
            id = R.id.wv_guanlian;
            WebView wvGuanlian = ViewBindings.findChildViewById(rootView, id);
            if (wvGuanlian == null) {
                break missingId;
            }

            id = R.id.wv_jiexi;
            WebView wvJiexi = ViewBindings.findChildViewById(rootView, id);
            if (wvJiexi == null) {
                break missingId;
            }

            id = R.id.wv_kaohe;
            WebView wvKaohe = ViewBindings.findChildViewById(rootView, id);
            if (wvKaohe == null) {
                break missingId;
            }

            id = R.id.wv_quanbukaocha;
            WebView wvQuanbukaocha = ViewBindings.findChildViewById(rootView, id);
            if (wvQuanbukaocha == null) {
                break missingId;
            }

            // The root cast is the final check. All 52 lookups can succeed, and bind still throws
            // ClassCastException if the view passed in is not a ConstraintLayout.
            return new ItemAnswerDetailPaperBinding((ConstraintLayout) rootView, clAnswerState,
                    clGotoQuestionsKnowledge, clVideoJiexi, clVideoKaohe, diver, glKb,
                    ivAiScoreMark, ivAnswerScore5, ivScore, llContentHaveScore5, rbMeng,
                    rlAnswerScore1, rlMy, rlScore, rlScoreContent, rvContent, tvAcitonUserScore,
                    tvAiError, tvDddddd, tvEeee, tvFffff, tvGgggggg, tvGotoKnowledgeDetail,
                    tvGotoQuestionsKnowledge, tvGotoQuestionsKnowledgeTitle, tvHintGuanlian,
                    tvHintJiexi, tvHintJiucuo, tvHintKaohe, tvHintMy, tvHintQuanbukaocha,
                    tvHintRight, tvHintScore, tvHintVideo, tvHintVideoKaohe, tvMy, tvRight,
                    tvScore222, tvScoreAi, tvScoreAnswerScore4, tvScoreUser, tvTitleAnswerScore4,
                    tvTitleHaveScore5, tvUserScoreMark, tvVideoJiexiGoto, tvVideoKaoheGo,
                    vgWrongTypeChooseView, viewDiver, wvGuanlian, wvJiexi, wvKaohe,
                    wvQuanbukaocha);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName turns that number into a package:type/entry string. For example, if the
        // last lookup failed, the string ends in id/wv_quanbukaocha.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the promise that every field of a built binding
        // is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
