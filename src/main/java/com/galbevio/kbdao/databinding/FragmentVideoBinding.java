/*
 * Binds the fragment_video layout to typed view references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up thirty-three child views by id and passes them,
 * with the root, into the private constructor. The result is a holder of final references, so
 * callers skip repeated view lookups. Construction is all or nothing: bind either finds every
 * required view or throws before any instance exists, and the lookup order decides which missing
 * id the error names.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.unit.ChatListView;
import com.galbevio.kbdao.knowledge.TrialMarkView;
import com.galbevio.kbdao.knowledge.VIPLockPage;
import com.galbevio.kbdao.work.knowledeg.wight.RatingBar;
import com.lib.ui.view.NoScrollWebView;
import com.lib.videoplayer.BaseVideoPlayer;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private and exposed only through getRoot, whose return type
   * narrows View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is set once in the constructor from a view that bind found
   * under the matching id, so none of them is null on a constructed binding.
   */
  @NonNull
  public final ChatListView clChat;

  @NonNull
  public final ConstraintLayout clVideoChat;

  @NonNull
  public final ConstraintLayout clVideoEvaluate;

  @NonNull
  public final ImageView imgBudong;

  @NonNull
  public final ImageView imgDong;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivEvaluate;

  @NonNull
  public final ImageView ivTextEmpty;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout llText;

  @NonNull
  public final ConstraintLayout llTopTitle;

  @NonNull
  public final RelativeLayout llWeb;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final BaseVideoPlayer niceVideoPlayer;

  @NonNull
  public final NestedScrollView nsvBook;

  @NonNull
  public final NestedScrollView nsvVideo;

  @NonNull
  public final RelativeLayout rlDown;

  @NonNull
  public final RelativeLayout rlMarks;

  @NonNull
  public final RatingBar star;

  @NonNull
  public final TrialMarkView trialMark;

  @NonNull
  public final TextView tvActionVip;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateCount;

  @NonNull
  public final TextView tvEvaluateScore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final NoScrollWebView videoWebview;

  @NonNull
  public final View viewLine;

  @NonNull
  public final VIPLockPage vipMark;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull ChatListView clChat,
      @NonNull ConstraintLayout clVideoChat, @NonNull ConstraintLayout clVideoEvaluate,
      @NonNull ImageView imgBudong, @NonNull ImageView imgDong, @NonNull ImageView ivContent,
      @NonNull ImageView ivDown, @NonNull ImageView ivEvaluate, @NonNull ImageView ivTextEmpty,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout llText,
      @NonNull ConstraintLayout llTopTitle, @NonNull RelativeLayout llWeb,
      @NonNull NestedScrollView nested, @NonNull BaseVideoPlayer niceVideoPlayer,
      @NonNull NestedScrollView nsvBook, @NonNull NestedScrollView nsvVideo,
      @NonNull RelativeLayout rlDown, @NonNull RelativeLayout rlMarks, @NonNull RatingBar star,
      @NonNull TrialMarkView trialMark, @NonNull TextView tvActionVip, @NonNull TextView tvAi,
      @NonNull TextView tvBook, @NonNull TextView tvDown, @NonNull TextView tvEvaluate,
      @NonNull TextView tvEvaluateCount, @NonNull TextView tvEvaluateScore,
      @NonNull TextView tvText, @NonNull TextView tvVideo, @NonNull NoScrollWebView videoWebview,
      @NonNull View viewLine, @NonNull VIPLockPage vipMark) {
    // Fields are plain copies in parameter order. Many parameters share a type, so the argument
    // order in bind's constructor call must match this list exactly: a swap would compile but wire
    // the wrong view.
    this.rootView = rootView;
    this.clChat = clChat;
    this.clVideoChat = clVideoChat;
    this.clVideoEvaluate = clVideoEvaluate;
    this.imgBudong = imgBudong;
    this.imgDong = imgDong;
    this.ivContent = ivContent;
    this.ivDown = ivDown;
    this.ivEvaluate = ivEvaluate;
    this.ivTextEmpty = ivTextEmpty;
    this.llBottom = llBottom;
    this.llText = llText;
    this.llTopTitle = llTopTitle;
    this.llWeb = llWeb;
    this.nested = nested;
    this.niceVideoPlayer = niceVideoPlayer;
    this.nsvBook = nsvBook;
    this.nsvVideo = nsvVideo;
    this.rlDown = rlDown;
    this.rlMarks = rlMarks;
    this.star = star;
    this.trialMark = trialMark;
    this.tvActionVip = tvActionVip;
    this.tvAi = tvAi;
    this.tvBook = tvBook;
    this.tvDown = tvDown;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateCount = tvEvaluateCount;
    this.tvEvaluateScore = tvEvaluateScore;
    this.tvText = tvText;
    this.tvVideo = tvVideo;
    this.videoWebview = videoWebview;
    this.viewLine = viewLine;
    this.vipMark = vipMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was passed to bind, not a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params for
    // the root while leaving attachment to the next step. That way the returned view is always the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants match fragment_video, not only one from inflate. rootView
   * must itself be a LinearLayout, or the cast at the end throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips the return and falls
    // through to the throw, while full success returns from inside the block.
    missingId: {
      id = R.id.cl_chat;
      // findChildViewById searches rootView's children, not rootView itself, and returns null when
      // no view has this id. The result is cast to the local's type, so a view of another class
      // under this id fails with ClassCastException rather than null.
      ChatListView clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.cl_video_chat;
      ConstraintLayout clVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (clVideoChat == null) {
        break missingId;
      }

      id = R.id.cl_video_evaluate;
      ConstraintLayout clVideoEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (clVideoEvaluate == null) {
        break missingId;
      }

      id = R.id.img_budong;
      ImageView imgBudong = ViewBindings.findChildViewById(rootView, id);
      if (imgBudong == null) {
        break missingId;
      }

      id = R.id.img_dong;
      ImageView imgDong = ViewBindings.findChildViewById(rootView, id);
      if (imgDong == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // Checks run in field order and only the first missing id is reported: if both iv_down and
      // tv_down are absent, the error names iv_down because its check comes first.
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_evaluate;
      ImageView ivEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_text_empty;
      ImageView ivTextEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivTextEmpty == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_text;
      FrameLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_top_title;
      ConstraintLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.ll_web;
      RelativeLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.nice_video_player;
      BaseVideoPlayer niceVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (niceVideoPlayer == null) {
        break missingId;
      }

      id = R.id.nsv_book;
      NestedScrollView nsvBook = ViewBindings.findChildViewById(rootView, id);
      if (nsvBook == null) {
        break missingId;
      }

      id = R.id.nsv_video;
      NestedScrollView nsvVideo = ViewBindings.findChildViewById(rootView, id);
      if (nsvVideo == null) {
        break missingId;
      }

      id = R.id.rl_down;
      RelativeLayout rlDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDown == null) {
        break missingId;
      }

      id = R.id.rl_marks;
      RelativeLayout rlMarks = ViewBindings.findChildViewById(rootView, id);
      if (rlMarks == null) {
        break missingId;
      }

      id = R.id.star;
      RatingBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.trial_mark;
      TrialMarkView trialMark = ViewBindings.findChildViewById(rootView, id);
      if (trialMark == null) {
        break missingId;
      }

      id = R.id.tv_action_vip;
      TextView tvActionVip = ViewBindings.findChildViewById(rootView, id);
      if (tvActionVip == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_count;
      TextView tvEvaluateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateCount == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_score;
      TextView tvEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateScore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.video_webview;
      NoScrollWebView videoWebview = ViewBindings.findChildViewById(rootView, id);
      if (videoWebview == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      VIPLockPage vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null; the root's type is checked
      // only by this cast.
      return new FragmentVideoBinding((LinearLayout) rootView, clChat, clVideoChat,
          clVideoEvaluate, imgBudong, imgDong, ivContent, ivDown, ivEvaluate, ivTextEmpty,
          llBottom, llText, llTopTitle, llWeb, nested, niceVideoPlayer, nsvBook, nsvVideo,
          rlDown, rlMarks, star, trialMark, tvActionVip, tvAi, tvBook, tvDown, tvEvaluate,
          tvEvaluateCount, tvEvaluateScore, tvText, tvVideo, videoWebview, viewLine, vipMark);
    }
    // The name has the "package:type/entry" form, for example "com.galbevio.kbdao:id/cl_chat" when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended, so callers
    // get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
