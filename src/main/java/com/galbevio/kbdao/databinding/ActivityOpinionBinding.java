/*
 * Connects the activity_opinion layout to typed references for ten of its views. Either inflate
 * method builds the view tree and passes its root to bind. bind looks up each required child by id
 * and returns a binding holding all of them, or throws an exception naming the first id it could
 * not find. Every field is final and set once in the constructor, so a binding never changes after
 * bind returns it.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.ToolbarOne;

/**
 * 意见反馈
 */
public final class ActivityOpinionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout in bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText etContentWord;

  @NonNull
  public final RecyclerView mgvImages;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final FrameLayout tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarOne toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTextLengthTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ActivityOpinionBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull EditText etContentWord, @NonNull RecyclerView mgvImages,
      @NonNull ScrollView svContent, @NonNull FrameLayout tips, @NonNull TextView title,
      @NonNull ToolbarOne toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvTextLengthTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.content = content;
    this.etContentWord = etContentWord;
    this.mgvImages = mgvImages;
    this.svContent = svContent;
    this.tips = tips;
    this.title = title;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvTextLengthTip = tvTextLengthTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets LayoutInflater build layout
    // params for the root, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed.
    // Checks run in alphabetical id order, so if both tips and tv_tip are missing, only tips is
    // reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_content_word;
      EditText etContentWord = ViewBindings.findChildViewById(rootView, id);
      if (etContentWord == null) {
        break missingId;
      }

      id = R.id.mgv_images;
      RecyclerView mgvImages = ViewBindings.findChildViewById(rootView, id);
      if (mgvImages == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tips;
      FrameLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarOne toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_text_length_tip;
      TextView tvTextLengthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLengthTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityOpinionBinding((RelativeLayout) rootView, content, etContentWord,
          mgvImages, svContent, tips, title, toolbar, tvConfirm, tvTextLengthTip, tvTip);
    }
    // Converts the numeric id to its full resource name, in the form com.galbevio.kbdao:id/tv_tip,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
