/*
 * Binds the item_home_recycler_header layout, a LinearLayout root with a Spinner and six text
 * views, to typed fields. Instances come from inflate, which inflates with the given parent for
 * layout params and then calls bind, or from bind on a root that already exists. bind looks up the
 * seven children in field order and constructs the instance only when all are present; otherwise
 * it throws, naming the first missing id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemHomeRecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPlan;

  /**
   * Field names follow the ids: add_plan becomes addPlan, while ids already in camel case, such as
   * mSpinner and restDays, keep their spelling.
   */
  @NonNull
  public final Spinner mSpinner;

  @NonNull
  public final TextView restDays;

  @NonNull
  public final TextView restVideoDuration;

  @NonNull
  public final TextView selScore;

  @NonNull
  public final TextView todayScore;

  @NonNull
  public final TextView totalScore;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ItemHomeRecyclerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPlan, @NonNull Spinner mSpinner, @NonNull TextView restDays,
      @NonNull TextView restVideoDuration, @NonNull TextView selScore, @NonNull TextView todayScore,
      @NonNull TextView totalScore) {
    this.rootView = rootView;
    this.addPlan = addPlan;
    this.mSpinner = mSpinner;
    this.restDays = restDays;
    this.restVideoDuration = restVideoDuration;
    this.selScore = selScore;
    this.todayScore = todayScore;
    this.totalScore = totalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the header root instead of parent, which is the view
    // bind needs; attaching is done below.
    View root = inflater.inflate(R.layout.item_home_recycler_header, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecyclerHeaderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the view that was not found.
    int id;
    // A layout lacking both restDays and todayScore reports restDays, because the block breaks at
    // the first null.
    missingId: {
      id = R.id.add_plan;
      TextView addPlan = ViewBindings.findChildViewById(rootView, id);
      if (addPlan == null) {
        break missingId;
      }

      id = R.id.mSpinner;
      Spinner mSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mSpinner == null) {
        break missingId;
      }

      id = R.id.restDays;
      TextView restDays = ViewBindings.findChildViewById(rootView, id);
      if (restDays == null) {
        break missingId;
      }

      id = R.id.restVideoDuration;
      TextView restVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (restVideoDuration == null) {
        break missingId;
      }

      id = R.id.selScore;
      TextView selScore = ViewBindings.findChildViewById(rootView, id);
      if (selScore == null) {
        break missingId;
      }

      id = R.id.todayScore;
      TextView todayScore = ViewBindings.findChildViewById(rootView, id);
      if (todayScore == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemHomeRecyclerHeaderBinding((LinearLayout) rootView, addPlan, mSpinner,
          restDays, restVideoDuration, selScore, todayScore, totalScore);
    }
    // The exception message is built from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
