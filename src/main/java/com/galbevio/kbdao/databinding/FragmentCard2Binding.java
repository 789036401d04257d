/*
 * Binds the fragment_card2 layout, whose root is a MultiStateView, to typed fields for the root
 * and three text views. bind casts the root first, then looks up the three TextViews by id in
 * order and throws a NullPointerException naming the first one not found. Both inflate methods go
 * through bind. The root is exposed twice, through getRoot and through msvCard.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class FragmentCard2Binding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MultiStateView msvCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvKonwledgeName;

  private FragmentCard2Binding(@NonNull MultiStateView rootView, @NonNull MultiStateView msvCard,
      @NonNull TextView tvContent, @NonNull TextView tvCourseName,
      @NonNull TextView tvKonwledgeName) {
    this.rootView = rootView;
    this.msvCard = msvCard;
    this.tvContent = tvContent;
    this.tvCourseName = tvCourseName;
    this.tvKonwledgeName = tvKonwledgeName;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCard2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    MultiStateView msvCard = (MultiStateView) rootView;

    int id;
    // The root cast above sits outside this labeled block, so a root of the wrong type fails with
    // ClassCastException before any lookup runs.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // If only this view is absent, id ends as R.id.tv_konwledge_name and the message names it.
      id = R.id.tv_konwledge_name;
      TextView tvKonwledgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvKonwledgeName == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held in msvCard.
      return new FragmentCard2Binding((MultiStateView) rootView, msvCard, tvContent, tvCourseName,
          tvKonwledgeName);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
