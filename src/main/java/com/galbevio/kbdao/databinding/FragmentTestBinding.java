/*
 * Binds the views of the fragment_test layout so code can reach them as typed fields instead of
 * looking each one up by id. Either inflate overload builds the layout and hands the root to bind,
 * which finds 22 required children under that root in a fixed order and passes them with the root
 * to the private constructor. Once built, the binding only holds the references and changes
 * nothing. If any child is absent, bind throws a NullPointerException naming the first missing id,
 * so a binding object never exists with a null field.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.question.view.ItemInfo5;

/**
 * Every field is final and set once in the private constructor, so the only ways to get an
 * instance are bind and the two inflate methods that call it.
 */
public final class FragmentTestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the scroll view rather
   * than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContentRemind;

  @NonNull
  public final GridLayout glPaper;

  @NonNull
  public final GridLayout glTest;

  /**
   * Each of these six fields holds a custom ItemInfo5 view; bind fails if any of their six ids is
   * missing from the layout.
   */
  @NonNull
  public final ItemInfo5 itemClbq;

  @NonNull
  public final ItemInfo5 itemMulOption;

  @NonNull
  public final ItemInfo5 itemPaper;

  @NonNull
  public final ItemInfo5 itemRootTest;

  @NonNull
  public final ItemInfo5 itemTest;

  @NonNull
  public final ItemInfo5 itemYatiyuan;

  @NonNull
  public final RelativeLayout rlTitlePaper;

  @NonNull
  public final RelativeLayout rlTitleRemind;

  @NonNull
  public final RelativeLayout rlTitleTest;

  @NonNull
  public final ProgressBar seekProgressCard;

  @NonNull
  public final TextView tvContentProgress;

  @NonNull
  public final TextView tvContentSure;

  @NonNull
  public final TextView tvContentVague;

  @NonNull
  public final TextView tvFastmemoryCard;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvTitleCard;

  @NonNull
  public final TextView tvTitleDesCard;

  @NonNull
  public final TextView tvVagues;

  @NonNull
  public final View viewDiver;

  /**
   * Assumes every argument is non-null; bind checks each one before calling this, and the
   * constructor itself does no checking.
   */
  private FragmentTestBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContentRemind, @NonNull GridLayout glPaper,
      @NonNull GridLayout glTest, @NonNull ItemInfo5 itemClbq, @NonNull ItemInfo5 itemMulOption,
      @NonNull ItemInfo5 itemPaper, @NonNull ItemInfo5 itemRootTest, @NonNull ItemInfo5 itemTest,
      @NonNull ItemInfo5 itemYatiyuan, @NonNull RelativeLayout rlTitlePaper,
      @NonNull RelativeLayout rlTitleRemind, @NonNull RelativeLayout rlTitleTest,
      @NonNull ProgressBar seekProgressCard, @NonNull TextView tvContentProgress,
      @NonNull TextView tvContentSure, @NonNull TextView tvContentVague,
      @NonNull TextView tvFastmemoryCard, @NonNull TextView tvGoal, @NonNull TextView tvTitleCard,
      @NonNull TextView tvTitleDesCard, @NonNull TextView tvVagues, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.clContentRemind = clContentRemind;
    this.glPaper = glPaper;
    this.glTest = glTest;
    this.itemClbq = itemClbq;
    this.itemMulOption = itemMulOption;
    this.itemPaper = itemPaper;
    this.itemRootTest = itemRootTest;
    this.itemTest = itemTest;
    this.itemYatiyuan = itemYatiyuan;
    this.rlTitlePaper = rlTitlePaper;
    this.rlTitleRemind = rlTitleRemind;
    this.rlTitleTest = rlTitleTest;
    this.seekProgressCard = seekProgressCard;
    this.tvContentProgress = tvContentProgress;
    this.tvContentSure = tvContentSure;
    this.tvContentVague = tvContentVague;
    this.tvFastmemoryCard = tvFastmemoryCard;
    this.tvGoal = tvGoal;
    this.tvTitleCard = tvTitleCard;
    this.tvTitleDesCard = tvTitleDesCard;
    this.tvVagues = tvVagues;
    this.viewDiver = viewDiver;
  }

  /**
   * Returns the outermost view of the layout, the one a fragment would hand back as its content
   * view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false, so the root is created detached
   * and nothing supplies parent layout params for it.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, so the inflater never adds
    // the view itself; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one produced elsewhere, not
   * only on views created by inflate.
   */
  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still set
    // to the lookup that failed.
    missingId: {
      // id is assigned before every lookup, so after a break it names the failing view; with both
      // gl_paper and tv_goal missing, the error names gl_paper because it is checked earlier.
      id = R.id.cl_content_remind;
      ConstraintLayout clContentRemind = ViewBindings.findChildViewById(rootView, id);
      if (clContentRemind == null) {
        break missingId;
      }

      id = R.id.gl_paper;
      GridLayout glPaper = ViewBindings.findChildViewById(rootView, id);
      if (glPaper == null) {
        break missingId;
      }

      id = R.id.gl_test;
      GridLayout glTest = ViewBindings.findChildViewById(rootView, id);
      if (glTest == null) {
        break missingId;
      }

      id = R.id.item_clbq;
      ItemInfo5 itemClbq = ViewBindings.findChildViewById(rootView, id);
      if (itemClbq == null) {
        break missingId;
      }

      id = R.id.item_mul_option;
      ItemInfo5 itemMulOption = ViewBindings.findChildViewById(rootView, id);
      if (itemMulOption == null) {
        break missingId;
      }

      id = R.id.item_paper;
      ItemInfo5 itemPaper = ViewBindings.findChildViewById(rootView, id);
      if (itemPaper == null) {
        break missingId;
      }

      id = R.id.item_root_test;
      ItemInfo5 itemRootTest = ViewBindings.findChildViewById(rootView, id);
      if (itemRootTest == null) {
        break missingId;
      }

      id = R.id.item_test;
      ItemInfo5 itemTest = ViewBindings.findChildViewById(rootView, id);
      if (itemTest == null) {
        break missingId;
      }

      id = R.id.item_yatiyuan;
      ItemInfo5 itemYatiyuan = ViewBindings.findChildViewById(rootView, id);
      if (itemYatiyuan == null) {
        break missingId;
      }

      id = R.id.rl_title_paper;
      RelativeLayout rlTitlePaper = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlePaper == null) {
        break missingId;
      }

      id = R.id.rl_title_remind;
      RelativeLayout rlTitleRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleRemind == null) {
        break missingId;
      }

      id = R.id.rl_title_test;
      RelativeLayout rlTitleTest = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTest == null) {
        break missingId;
      }

      id = R.id.seek_progress_card;
      ProgressBar seekProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (seekProgressCard == null) {
        break missingId;
      }

      id = R.id.tv_content_progress;
      TextView tvContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProgress == null) {
        break missingId;
      }

      id = R.id.tv_content_sure;
      TextView tvContentSure = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSure == null) {
        break missingId;
      }

      id = R.id.tv_content_vague;
      TextView tvContentVague = ViewBindings.findChildViewById(rootView, id);
      if (tvContentVague == null) {
        break missingId;
      }

      id = R.id.tv_fastmemory_card;
      TextView tvFastmemoryCard = ViewBindings.findChildViewById(rootView, id);
      if (tvFastmemoryCard == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_title_card;
      TextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      id = R.id.tv_title_des_card;
      TextView tvTitleDesCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesCard == null) {
        break missingId;
      }

      id = R.id.tv_vagues;
      TextView tvVagues = ViewBindings.findChildViewById(rootView, id);
      if (tvVagues == null) {
        break missingId;
      }

      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // The root must really be a NestedScrollView; another root type makes this cast throw
      // ClassCastException even when all children were found.
      return new FragmentTestBinding((NestedScrollView) rootView, clContentRemind, glPaper, glTest,
          itemClbq, itemMulOption, itemPaper, itemRootTest, itemTest, itemYatiyuan, rlTitlePaper,
          rlTitleRemind, rlTitleTest, seekProgressCard, tvContentProgress, tvContentSure,
          tvContentVague, tvFastmemoryCard, tvGoal, tvTitleCard, tvTitleDesCard, tvVagues, viewDiver);
    }
    // getResourceName gives the full form package:type/entry, such as
    // com.galbevio.kbdao:id/gl_paper for the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets the fields be marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
