/*
 * Gives typed access to the sixteen child views of the item_knowledge_list layout, whose root is a
 * LinearLayout. The one-argument inflate delegates to the three-argument one, which inflates
 * detached, adds the root to the parent only when asked, and passes it to bind. bind looks each id
 * up in a fixed order, stops at the first one it cannot find and throws with that id's resource
 * name. Only when all sixteen resolve does it cast the root and build the binding, whose public
 * final fields never change afterwards.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemKnowledgeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chaptView;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ImageView checkChapters;

  @NonNull
  public final ImageView checkItem;

  @NonNull
  public final TextView doquest;

  @NonNull
  public final ProgressBar doquestbar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView tagNum;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView videobaifenbi;

  @NonNull
  public final ProgressBar videobaifenbibar;

  private ItemKnowledgeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chaptView, @NonNull TextView chapterTitle,
      @NonNull ImageView checkChapters, @NonNull ImageView checkItem, @NonNull TextView doquest,
      @NonNull ProgressBar doquestbar, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout progress, @NonNull TextView score, @NonNull TextView tagName,
      @NonNull TextView tagNum, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView title2, @NonNull TextView videobaifenbi,
      @NonNull ProgressBar videobaifenbibar) {
    this.rootView = rootView;
    this.chaptView = chaptView;
    this.chapterTitle = chapterTitle;
    this.checkChapters = checkChapters;
    this.checkItem = checkItem;
    this.doquest = doquest;
    this.doquestbar = doquestbar;
    this.llTitle = llTitle;
    this.progress = progress;
    this.score = score;
    this.tagName = tagName;
    this.tagNum = tagNum;
    this.time = time;
    this.title = title;
    this.title2 = title2;
    this.videobaifenbi = videobaifenbi;
    this.videobaifenbibar = videobaifenbibar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout stored at construction, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-derived layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asks to attach, so layout params
    // still come from parent and the single attach happens through addView; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so a layout missing several of these views reports only
    // the earliest one in this list.
    missingId: {
      id = R.id.chapt_view;
      LinearLayout chaptView = ViewBindings.findChildViewById(rootView, id);
      if (chaptView == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.check_chapters;
      ImageView checkChapters = ViewBindings.findChildViewById(rootView, id);
      if (checkChapters == null) {
        break missingId;
      }

      id = R.id.check_item;
      ImageView checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.doquest;
      TextView doquest = ViewBindings.findChildViewById(rootView, id);
      if (doquest == null) {
        break missingId;
      }

      id = R.id.doquestbar;
      ProgressBar doquestbar = ViewBindings.findChildViewById(rootView, id);
      if (doquestbar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tag_num;
      TextView tagNum = ViewBindings.findChildViewById(rootView, id);
      if (tagNum == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.videobaifenbi;
      TextView videobaifenbi = ViewBindings.findChildViewById(rootView, id);
      if (videobaifenbi == null) {
        break missingId;
      }

      id = R.id.videobaifenbibar;
      ProgressBar videobaifenbibar = ViewBindings.findChildViewById(rootView, id);
      if (videobaifenbibar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported ahead of
      // a root of the wrong type, which would throw ClassCastException here.
      return new ItemKnowledgeListBinding((LinearLayout) rootView, chaptView, chapterTitle,
          checkChapters, checkItem, doquest, doquestbar, llTitle, progress, score, tagName, tagNum,
          time, title, title2, videobaifenbi, videobaifenbibar);
    }
    // Example: if chapt_view, chapter_title and check_chapters resolve but check_item does not, id
    // is still R.id.check_item, and getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
