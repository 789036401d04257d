/*
 * Gives typed access to the photo layout: a RelativeLayout root and one PhotoView child. Either
 * inflate overload builds the tree from R.layout.activity_common_photo and hands it to bind. bind
 * can also be called on a tree that is already inflated, and it fails if the photo view is absent.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.galbevio.kbdao.R;

public final class ActivityCommonPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityCloudPhoto;

  @NonNull
  public final PhotoView photo;

  private ActivityCommonPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCloudPhoto, @NonNull PhotoView photo) {
    this.rootView = rootView;
    this.activityCloudPhoto = activityCloudPhoto;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only to build layout parameters, and attaching happens below only on
    // request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    RelativeLayout activityCloudPhoto = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo != null) {
        return new ActivityCommonPhotoBinding((RelativeLayout) rootView, activityCloudPhoto,
            photo);
      }
      break missingId;
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
