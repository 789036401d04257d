/*
 * Binds the fragment_test_situation layout, whose FrameLayout root holds an analysis text, an
 * empty-state image, a LinearLayout and a VIPLockPage. The inflate overloads build the layout and
 * pass its root to bind, which finds those four children and throws a NullPointerException naming
 * the first one absent.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.knowledge.VIPLockPage;

/**
 * Instances come only from bind, so every field below has been checked as non-null.
 */
public final class FragmentTestSituationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final VIPLockPage vipMark;

  private FragmentTestSituationBinding(@NonNull FrameLayout rootView, @NonNull TextView analysis,
      @NonNull ImageView emptyImg, @NonNull LinearLayout llWeb, @NonNull VIPLockPage vipMark) {
    this.rootView = rootView;
    this.analysis = analysis;
    this.emptyImg = emptyImg;
    this.llWeb = llWeb;
    this.vipMark = vipMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done on the next lines, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_test_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestSituationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order analysis, empty_img, ll_web, vip_mark, and id tracks the one
      // currently being checked.
      id = R.id.analysis;
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      VIPLockPage vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentTestSituationBinding((FrameLayout) rootView, analysis, emptyImg, llWeb,
          vipMark);
    }
    // Converts the failing id into its full resource name, such as com.galbevio.kbdao:id/ll_web,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
