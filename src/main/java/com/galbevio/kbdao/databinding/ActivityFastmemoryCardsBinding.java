/*
 * Gives typed access to the fourteen required child views of the activity_fastmemory_cards layout,
 * which is rooted at a RelativeLayout. It holds every field of ActivityFastmemoryCards2Binding
 * plus five more. inflate builds the tree from the layout resource and passes the root to bind.
 * bind resolves each child by ID in alphabetical order of the resource names, then either returns
 * a binding with all fields set or throws for the first missing child.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.view.CanotSlidingViewpager;

/**
 * Final with a private constructor, so adding or removing a required view means changing the
 * fields, the constructor and bind together.
 */
public final class ActivityFastmemoryCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView buttonShowAnswer;

  @NonNull
  public final ConstraintLayout clActionKnowledgeQuestions;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView tvActionKnowledgeQuestions;

  @NonNull
  public final TextView tvCardsCount;

  @NonNull
  public final TextView tvIsPre;

  @NonNull
  public final TextView tvIsvaguePre;

  @NonNull
  public final TextView tvShowAnswer;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVague;

  @NonNull
  public final CanotSlidingViewpager vpTestpapers;

  /**
   * Parameters follow the field order and bind passes its locals positionally; swapping two
   * arguments of the same type, such as two TextViews, would compile yet bind the wrong views.
   */
  private ActivityFastmemoryCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView buttonShowAnswer, @NonNull ConstraintLayout clActionKnowledgeQuestions,
      @NonNull ConstraintLayout clAppbar, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView ivBack, @NonNull ImageView ivVipFlag,
      @NonNull TextView tvActionKnowledgeQuestions, @NonNull TextView tvCardsCount,
      @NonNull TextView tvIsPre, @NonNull TextView tvIsvaguePre, @NonNull TextView tvShowAnswer,
      @NonNull TextView tvSure, @NonNull TextView tvVague,
      @NonNull CanotSlidingViewpager vpTestpapers) {
    this.rootView = rootView;
    this.buttonShowAnswer = buttonShowAnswer;
    this.clActionKnowledgeQuestions = clActionKnowledgeQuestions;
    this.clAppbar = clAppbar;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.ivVipFlag = ivVipFlag;
    this.tvActionKnowledgeQuestions = tvActionKnowledgeQuestions;
    this.tvCardsCount = tvCardsCount;
    this.tvIsPre = tvIsPre;
    this.tvIsvaguePre = tvIsvaguePre;
    this.tvShowAnswer = tvShowAnswer;
    this.tvSure = tvSure;
    this.tvVague = tvVague;
    this.vpTestpapers = vpTestpapers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastmemoryCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a caller that places the root itself, such as by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastmemoryCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_fastmemory_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastmemoryCardsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so only one absent view is ever reported: if both tv_sure
    // and tv_vague are missing, eleven lookups pass, the twelfth breaks with id at R.id.tv_sure,
    // and tv_vague is never checked.
    missingId: {
      id = R.id.button_show_answer;
      // buttonShowAnswer is typed as CardView, so the view with this ID must be a CardView or a
      // subclass; any other class fails with ClassCastException at this assignment.
      CardView buttonShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAnswer == null) {
        break missingId;
      }

      id = R.id.cl_action_knowledge_questions;
      ConstraintLayout clActionKnowledgeQuestions = ViewBindings.findChildViewById(rootView, id);
      if (clActionKnowledgeQuestions == null) {
        break missingId;
      }

      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tv_action_knowledge_questions;
      TextView tvActionKnowledgeQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvActionKnowledgeQuestions == null) {
        break missingId;
      }

      id = R.id.tv_cards_count;
      TextView tvCardsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardsCount == null) {
        break missingId;
      }

      id = R.id.tv_is_pre;
      TextView tvIsPre = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPre == null) {
        break missingId;
      }

      id = R.id.tv_isvague_pre;
      TextView tvIsvaguePre = ViewBindings.findChildViewById(rootView, id);
      if (tvIsvaguePre == null) {
        break missingId;
      }

      id = R.id.tv_show_answer;
      TextView tvShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAnswer == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_vague;
      TextView tvVague = ViewBindings.findChildViewById(rootView, id);
      if (tvVague == null) {
        break missingId;
      }

      id = R.id.vp_testpapers;
      CanotSlidingViewpager vpTestpapers = ViewBindings.findChildViewById(rootView, id);
      if (vpTestpapers == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is made only after all fourteen children are found, so a
      // wrong root type surfaces as ClassCastException, not as the missing-view message.
      return new ActivityFastmemoryCardsBinding((RelativeLayout) rootView, buttonShowAnswer,
          clActionKnowledgeQuestions, clAppbar, clBottom, ivBack, ivVipFlag,
          tvActionKnowledgeQuestions, tvCardsCount, tvIsPre, tvIsvaguePre, tvShowAnswer, tvSure,
          tvVague, vpTestpapers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
