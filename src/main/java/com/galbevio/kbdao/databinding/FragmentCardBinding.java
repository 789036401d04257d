/*
 * Holds typed references to the views of the fragment_card layout, whose root is a MultiStateView
 * that also serves as msvCard. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves each required child by id and throws on the first one that is absent. The
 * private constructor is reached only from bind, so a returned binding has every field set.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.knowledge.KnowledgeDetailTrialHintView;
import com.kennyc.view.MultiStateView;
import com.lib.ui.view.NoScrollWebView;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final KnowledgeDetailTrialHintView hintViewTrial;

  @NonNull
  public final LinearLayout llWeb;

  /**
   * This is the same object that getRoot returns, because bind fills it by casting the root rather
   * than by looking up a child.
   */
  @NonNull
  public final MultiStateView msvCard;

  @NonNull
  public final NestedScrollView nv;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvKonwledgeName;

  @NonNull
  public final NoScrollWebView wvContent;

  private FragmentCardBinding(@NonNull MultiStateView rootView,
      @NonNull KnowledgeDetailTrialHintView hintViewTrial, @NonNull LinearLayout llWeb,
      @NonNull MultiStateView msvCard, @NonNull NestedScrollView nv,
      @NonNull TextView tvCourseName, @NonNull TextView tvKonwledgeName,
      @NonNull NoScrollWebView wvContent) {
    this.rootView = rootView;
    this.hintViewTrial = hintViewTrial;
    this.llWeb = llWeb;
    this.msvCard = msvCard;
    this.nv = nv;
    this.tvCourseName = tvCourseName;
    this.tvKonwledgeName = tvKonwledgeName;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, which makes inflate return the layout root instead of
   * parent, and then adds that root by hand. parent must be non-null whenever attachToParent is
   * true, because addView is called on it.
   */
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this value names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.hint_view_trial;
      KnowledgeDetailTrialHintView hintViewTrial = ViewBindings.findChildViewById(rootView, id);
      if (hintViewTrial == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      // If the root is not a MultiStateView, this throws ClassCastException. That happens after
      // hint_view_trial and ll_web were found but before nv is checked.
      MultiStateView msvCard = (MultiStateView) rootView;

      id = R.id.nv;
      NestedScrollView nv = ViewBindings.findChildViewById(rootView, id);
      if (nv == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_konwledge_name;
      TextView tvKonwledgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvKonwledgeName == null) {
        break missingId;
      }

      id = R.id.wv_content;
      NoScrollWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new FragmentCardBinding((MultiStateView) rootView, hintViewTrial, llWeb, msvCard, nv,
          tvCourseName, tvKonwledgeName, wvContent);
    }
    // Example: with tv_course_name absent, id still holds R.id.tv_course_name at the break, and
    // the message ends with its resource name in the form package:id/tv_course_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
