/*
 * Holds typed references to the views of the item_concern_knowledge layout, so callers reach each
 * view through a field instead of repeated lookups. A caller gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a root that is already
 * inflated. bind looks up every required child by id in a fixed order and builds the object only
 * when all of them were found. Otherwise it throws, naming the first missing id. getRoot hands
 * back the layout root so the caller can place it where the item is shown.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemConcernKnowledgeBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final, is set once by the private constructor and is non-null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Score views come in groups: chapter, roottest and video each have have, makeup, miss and total
   * views, while fastmemory has have, makeup (spelled MakeupScope) and total but no miss view in
   * this binding.
   */
  @NonNull
  public final TextView tvChapterHaveScore;

  @NonNull
  public final TextView tvChapterMakeupScore;

  @NonNull
  public final TextView tvChapterMissScore;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvChapterTotalScore;

  @NonNull
  public final TextView tvFastmemoryHaveScore;

  @NonNull
  public final TextView tvFastmemoryMakeupScope;

  @NonNull
  public final TextView tvFastmemoryTotalScore;

  @NonNull
  public final TextView tvRoottestHaveScore;

  @NonNull
  public final TextView tvRoottestMakeupScore;

  @NonNull
  public final TextView tvRoottestMissScore;

  @NonNull
  public final TextView tvRoottestTotalScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoHaveScore;

  @NonNull
  public final TextView videoMakeupScore;

  @NonNull
  public final TextView videoMissScore;

  @NonNull
  public final TextView videoTotalScore;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores the references.
   */
  private ItemConcernKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivArrow,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvChapterHaveScore, @NonNull TextView tvChapterMakeupScore,
      @NonNull TextView tvChapterMissScore, @NonNull TextView tvChapterTitle,
      @NonNull TextView tvChapterTotalScore, @NonNull TextView tvFastmemoryHaveScore,
      @NonNull TextView tvFastmemoryMakeupScope, @NonNull TextView tvFastmemoryTotalScore,
      @NonNull TextView tvRoottestHaveScore, @NonNull TextView tvRoottestMakeupScore,
      @NonNull TextView tvRoottestMissScore, @NonNull TextView tvRoottestTotalScore,
      @NonNull TextView tvTitle, @NonNull TextView videoHaveScore,
      @NonNull TextView videoMakeupScore, @NonNull TextView videoMissScore,
      @NonNull TextView videoTotalScore) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivArrow = ivArrow;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.tvChapterHaveScore = tvChapterHaveScore;
    this.tvChapterMakeupScore = tvChapterMakeupScore;
    this.tvChapterMissScore = tvChapterMissScore;
    this.tvChapterTitle = tvChapterTitle;
    this.tvChapterTotalScore = tvChapterTotalScore;
    this.tvFastmemoryHaveScore = tvFastmemoryHaveScore;
    this.tvFastmemoryMakeupScope = tvFastmemoryMakeupScope;
    this.tvFastmemoryTotalScore = tvFastmemoryTotalScore;
    this.tvRoottestHaveScore = tvRoottestHaveScore;
    this.tvRoottestMakeupScore = tvRoottestMakeupScore;
    this.tvRoottestMissScore = tvRoottestMissScore;
    this.tvRoottestTotalScore = tvRoottestTotalScore;
    this.tvTitle = tvTitle;
    this.videoHaveScore = videoHaveScore;
    this.videoMakeupScore = videoMakeupScore;
    this.videoMissScore = videoMissScore;
    this.videoTotalScore = videoTotalScore;
  }

  /**
   * Returns the same root object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams; use the
   * three-argument form when the item goes into a ViewGroup.
   */
  @NonNull
  public static ItemConcernKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params from it, while attachToRoot false makes
   * inflate return the item root itself rather than the parent.
   */
  @NonNull
  public static ItemConcernKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_concern_knowledge, parent, false);
    // The view is added here instead of by the inflater, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Resolves each child id with ViewBindings.findChildViewById, which searches the root's
   * descendants; the labeled block lets any failed lookup jump past the return to the error code
   * below it.
   */
  @NonNull
  public static ItemConcernKnowledgeBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the view that was not found.
    int id;
    // Lookups run in field order, so if both iv1 and ll_2 are absent only iv1 is reported, because
    // the first null breaks out of the block.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      // Ids in the layout use snake case, such as iv_arrow and ll_1, while the fields drop the
      // underscores into camel case.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_chapter_have_score;
      TextView tvChapterHaveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterHaveScore == null) {
        break missingId;
      }

      id = R.id.tv_chapter_makeup_score;
      TextView tvChapterMakeupScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterMakeupScore == null) {
        break missingId;
      }

      id = R.id.tv_chapter_miss_score;
      TextView tvChapterMissScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterMissScore == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_chapter_total_score;
      TextView tvChapterTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_fastmemory_have_score;
      TextView tvFastmemoryHaveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFastmemoryHaveScore == null) {
        break missingId;
      }

      id = R.id.tv_fastmemory_makeup_scope;
      TextView tvFastmemoryMakeupScope = ViewBindings.findChildViewById(rootView, id);
      if (tvFastmemoryMakeupScope == null) {
        break missingId;
      }

      id = R.id.tv_fastmemory_total_score;
      TextView tvFastmemoryTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFastmemoryTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_roottest_have_score;
      TextView tvRoottestHaveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRoottestHaveScore == null) {
        break missingId;
      }

      id = R.id.tv_roottest_makeup_score;
      TextView tvRoottestMakeupScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRoottestMakeupScore == null) {
        break missingId;
      }

      id = R.id.tv_roottest_miss_score;
      TextView tvRoottestMissScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRoottestMissScore == null) {
        break missingId;
      }

      id = R.id.tv_roottest_total_score;
      TextView tvRoottestTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRoottestTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_have_score;
      TextView videoHaveScore = ViewBindings.findChildViewById(rootView, id);
      if (videoHaveScore == null) {
        break missingId;
      }

      id = R.id.video_makeup_score;
      TextView videoMakeupScore = ViewBindings.findChildViewById(rootView, id);
      if (videoMakeupScore == null) {
        break missingId;
      }

      id = R.id.video_miss_score;
      TextView videoMissScore = ViewBindings.findChildViewById(rootView, id);
      if (videoMissScore == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 27 child views exist.
      id = R.id.video_total_score;
      TextView videoTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalScore == null) {
        break missingId;
      }

      // The root is cast only after every child was found; if the layout's root is not a
      // LinearLayout, this throws ClassCastException instead of the missing-view error.
      return new ItemConcernKnowledgeBinding((LinearLayout) rootView, iv1, iv2, iv3, ivArrow, ll1,
          ll2, ll3, ll4, rlContent, rlTitle, tvChapterHaveScore, tvChapterMakeupScore,
          tvChapterMissScore, tvChapterTitle, tvChapterTotalScore, tvFastmemoryHaveScore,
          tvFastmemoryMakeupScope, tvFastmemoryTotalScore, tvRoottestHaveScore, tvRoottestMakeupScore,
          tvRoottestMissScore, tvRoottestTotalScore, tvTitle, videoHaveScore, videoMakeupScore,
          videoMissScore, videoTotalScore);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing rl_title yields a
    // message ending in id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never hold a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
