/*
 * Binds choose_item_study_goal into a container supplied by the caller. inflate places the
 * layout's views inside parent and then binds parent, so the container itself becomes the root.
 * bind finds a CheckBox under check_box and a TextView under tv_hint, and throws naming the first
 * one missing.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ChooseItemStudyGoalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvHint;

  /**
   * Only bind calls this, after both lookups succeed, so checkBox and tvHint are never null.
   */
  private ChooseItemStudyGoalBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseItemStudyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a clear "parent" NullPointerException before inflating, since there
    // is no standalone root to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the new views to parent; bind then
    // searches under parent.
    inflater.inflate(R.layout.choose_item_study_goal, parent);
    return bind(parent);
  }

  @NonNull
  public static ChooseItemStudyGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order matters only for the error: with check_box absent, tv_hint is skipped and the
    // message names check_box.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is passed through uncast, so any View containing both ids is accepted.
      return new ChooseItemStudyGoalBinding(rootView, checkBox, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
