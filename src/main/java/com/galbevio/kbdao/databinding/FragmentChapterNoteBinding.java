/*
 * Binds the fragment_chapter_note layout, a ConstraintLayout root holding four MultiStateViews and
 * four RecyclerViews (unsuffixed, then suffixed 2, 3 and 4), plus an ImageView and three
 * TextViews. inflate creates the tree and hands its root to bind. bind resolves the twelve child
 * ids in a fixed order and throws NullPointerException naming the first absent one. Otherwise the
 * private constructor stores every view, so no public field of a returned binding is null, and the
 * fields stay fixed for the binding's lifetime.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class FragmentChapterNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseNoteType;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final MultiStateView msvKnowledgePoints2;

  @NonNull
  public final MultiStateView msvKnowledgePoints3;

  @NonNull
  public final MultiStateView msvKnowledgePoints4;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContent2;

  @NonNull
  public final RecyclerView rvContent3;

  @NonNull
  public final RecyclerView rvContent4;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChooseNoteType;

  @NonNull
  public final TextView tvPaper;

  /**
   * Private, so instances exist only through bind, after all twelve lookups have returned a view.
   */
  private FragmentChapterNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChooseNoteType, @NonNull MultiStateView msvKnowledgePoints,
      @NonNull MultiStateView msvKnowledgePoints2, @NonNull MultiStateView msvKnowledgePoints3,
      @NonNull MultiStateView msvKnowledgePoints4, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvContent2, @NonNull RecyclerView rvContent3,
      @NonNull RecyclerView rvContent4, @NonNull TextView tvChapter,
      @NonNull TextView tvChooseNoteType, @NonNull TextView tvPaper) {
    this.rootView = rootView;
    this.ivChooseNoteType = ivChooseNoteType;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.msvKnowledgePoints2 = msvKnowledgePoints2;
    this.msvKnowledgePoints3 = msvKnowledgePoints3;
    this.msvKnowledgePoints4 = msvKnowledgePoints4;
    this.rvContent = rvContent;
    this.rvContent2 = rvContent2;
    this.rvContent3 = rvContent3;
    this.rvContent4 = rvContent4;
    this.tvChapter = tvChapter;
    this.tvChooseNoteType = tvChooseNoteType;
    this.tvPaper = tvPaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: with no parent, the root gets no layout params from a container and
   * stays unattached until the caller adds it.
   */
  @NonNull
  public static FragmentChapterNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds to parent separately, so bind receives the
   * layout's own root rather than parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentChapterNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chapter_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterNoteBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup returns null and the break leaves the
    // labelled block, id still holds the id that failed.
    int id;
    missingId: {
      id = R.id.iv_choose_note_type;
      // ViewBindings.findChildViewById searches only below the root and returns null when nothing
      // matches, which is what triggers the break.
      ImageView ivChooseNoteType = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNoteType == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points2;
      MultiStateView msvKnowledgePoints2 = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints2 == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points3;
      MultiStateView msvKnowledgePoints3 = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints3 == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points4;
      MultiStateView msvKnowledgePoints4 = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints4 == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content2;
      RecyclerView rvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent2 == null) {
        break missingId;
      }

      id = R.id.rv_content3;
      RecyclerView rvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent3 == null) {
        break missingId;
      }

      id = R.id.rv_content4;
      RecyclerView rvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_choose_note_type;
      TextView tvChooseNoteType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNoteType == null) {
        break missingId;
      }

      id = R.id.tv_paper;
      TextView tvPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaper == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. It runs only after every child was found, so a
      // wrong root type shows up as ClassCastException rather than as the missing-id message.
      return new FragmentChapterNoteBinding((ConstraintLayout) rootView, ivChooseNoteType,
          msvKnowledgePoints, msvKnowledgePoints2, msvKnowledgePoints3, msvKnowledgePoints4,
          rvContent, rvContent2, rvContent3, rvContent4, tvChapter, tvChooseNoteType, tvPaper);
    }
    // Example: if the layout lacks tv_paper, the eleven earlier lookups succeed and id equals
    // R.id.tv_paper at the break. The message is then the fixed prefix plus that id's name in the
    // form package:id/tv_paper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
