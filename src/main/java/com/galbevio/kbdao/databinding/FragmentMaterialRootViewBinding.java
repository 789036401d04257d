/*
 * Binds the views of the fragment_material_root_view layout into final fields for typed access.
 * inflate creates the layout under an optional parent and passes the root to bind, or a caller
 * binds an existing view directly. bind finds eight required children in a fixed order and throws
 * on the first one that is missing. It builds the instance only when all are present, so no field
 * is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.material.MaterialRootPageHintView;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

public final class FragmentMaterialRootViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its ConstraintLayout type comes from the cast in bind, so the layout
   * root must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivUploadMaterial;

  @NonNull
  public final MaterialRootPageHintView mrphv;

  @NonNull
  public final MultiStateView msvContent;

  @NonNull
  public final TabLayout tabsUnits;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvUploadMaterial;

  @NonNull
  public final ViewPager2 vpMaterials;

  private FragmentMaterialRootViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ImageView ivUploadMaterial,
      @NonNull MaterialRootPageHintView mrphv, @NonNull MultiStateView msvContent,
      @NonNull TabLayout tabsUnits, @NonNull TextView tvGoal, @NonNull TextView tvUploadMaterial,
      @NonNull ViewPager2 vpMaterials) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivUploadMaterial = ivUploadMaterial;
    this.mrphv = mrphv;
    this.msvContent = msvContent;
    this.tabsUnits = tabsUnits;
    this.tvGoal = tvGoal;
    this.tvUploadMaterial = tvUploadMaterial;
    this.vpMaterials = vpMaterials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so bind receives the layout root rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_material_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialRootViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of a failed lookup is still known at the throw.
    int id;
    missingId: {
      // Lookups stop at the first miss in this order, so with banner and vp_materials both absent
      // only banner is reported.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_upload_material;
      ImageView ivUploadMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadMaterial == null) {
        break missingId;
      }

      id = R.id.mrphv;
      // Found by id like the other children; if a view with this id is not a
      // MaterialRootPageHintView, the implicit cast throws ClassCastException.
      MaterialRootPageHintView mrphv = ViewBindings.findChildViewById(rootView, id);
      if (mrphv == null) {
        break missingId;
      }

      id = R.id.msv_content;
      MultiStateView msvContent = ViewBindings.findChildViewById(rootView, id);
      if (msvContent == null) {
        break missingId;
      }

      id = R.id.tabs_units;
      TabLayout tabsUnits = ViewBindings.findChildViewById(rootView, id);
      if (tabsUnits == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_upload_material;
      TextView tvUploadMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMaterial == null) {
        break missingId;
      }

      id = R.id.vp_materials;
      ViewPager2 vpMaterials = ViewBindings.findChildViewById(rootView, id);
      if (vpMaterials == null) {
        break missingId;
      }

      // The argument order must match the private constructor, and the root cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentMaterialRootViewBinding((ConstraintLayout) rootView, banner,
          ivUploadMaterial, mrphv, msvContent, tabsUnits, tvGoal, tvUploadMaterial, vpMaterials);
    }
    // Reached only through a break; the id's resource name makes the exception point at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
