/*
 * Gives typed access to the nine required child views of the activity_fastmemory_cards_vague
 * layout, which is rooted at a RelativeLayout. Its fields, their types and its lookup order match
 * ActivityFastmemoryCards2Binding exactly; only the layout resource it inflates differs, and the
 * two classes cannot stand in for each other. inflate builds the tree and passes the root to bind.
 * bind either returns a complete binding or throws for the first absent view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.view.CanotSlidingViewpager;

public final class ActivityFastmemoryCardsVagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCardsCount;

  @NonNull
  public final TextView tvIsPre;

  @NonNull
  public final TextView tvShowAnswer;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVague;

  @NonNull
  public final CanotSlidingViewpager vpTestpapers;

  private ActivityFastmemoryCardsVagueBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView ivBack, @NonNull TextView tvCardsCount, @NonNull TextView tvIsPre,
      @NonNull TextView tvShowAnswer, @NonNull TextView tvSure, @NonNull TextView tvVague,
      @NonNull CanotSlidingViewpager vpTestpapers) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.tvCardsCount = tvCardsCount;
    this.tvIsPre = tvIsPre;
    this.tvShowAnswer = tvShowAnswer;
    this.tvSure = tvSure;
    this.tvVague = tvVague;
    this.vpTestpapers = vpTestpapers;
  }

  /**
   * Returns RelativeLayout rather than View, which the ViewBinding interface allows through a
   * covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastmemoryCardsVagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastmemoryCardsVagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root only because false is passed; the optional attach
    // happens afterwards, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fastmemory_cards_vague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastmemoryCardsVagueBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String declared after the block are both named missingId, which Java
    // allows because labels have their own namespace; a break jumps past the return to the message
    // code.
    missingId: {
      id = R.id.cl_appbar;
      // Only descendants of rootView are searched, so the root's own ID never satisfies a lookup;
      // a hit of the wrong class throws ClassCastException at the assignment.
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

      return new ActivityFastmemoryCardsVagueBinding((RelativeLayout) rootView, clAppbar, clBottom,
          ivBack, tvCardsCount, tvIsPre, tvShowAnswer, tvSure, tvVague, vpTestpapers);
    }
    // Reached only after a break, so id is the one lookup that failed; for example, a layout
    // lacking vp_testpapers passes eight checks and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
