/*
 * Gives typed access to an icon and two text views that are inflated straight into a caller's
 * container. inflate adds the layout's children to parent and then binds parent itself, so getRoot
 * returns that container. bind also works alone on a container that already holds these views.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class VgKnowledgeDetailTrialHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvActionOpenVip;

  @NonNull
  public final TextView tvHintTitle;

  private VgKnowledgeDetailTrialHintBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvActionOpenVip, @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvActionOpenVip = tvActionOpenVip;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VgKnowledgeDetailTrialHintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent fails here with a named exception
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vg_knowledge_detail_trial_hint, parent);
    return bind(parent);
  }

  @NonNull
  public static VgKnowledgeDetailTrialHintBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last resource looked up, so breaking out of this block leaves the missing
    // view's id for the message. Lookups run in field order, and only the first absent view is
    // reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_action_open_vip;
      TextView tvActionOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvActionOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      return new VgKnowledgeDetailTrialHintBinding(rootView, ivIcon, tvActionOpenVip, tvHintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
