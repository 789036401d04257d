/*
 * Binds the fragment_historypaper_unit layout, whose MultiStateView root also serves as
 * msvKnowledgePoints, together with a TabLayout and a ViewPager2 found beneath it. Both inflate
 * overloads inflate without attaching, so the MultiStateView itself reaches bind. bind requires
 * both children, looking up the tabs first and the pager second, and throws on the first one it
 * cannot find.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class FragmentHistorypaperUnitBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final TabLayout tabsUnitsCategory;

  @NonNull
  public final ViewPager2 vpTestpapers;

  private FragmentHistorypaperUnitBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull TabLayout tabsUnitsCategory,
      @NonNull ViewPager2 vpTestpapers) {
    this.rootView = rootView;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.tabsUnitsCategory = tabsUnitsCategory;
    this.vpTestpapers = vpTestpapers;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorypaperUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorypaperUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root keeps the MultiStateView as the bind argument; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_historypaper_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorypaperUnitBinding bind(@NonNull View rootView) {
    // Both root fields point to this one view; a root of another class throws ClassCastException
    // before any child lookup.
    MultiStateView msvKnowledgePoints = (MultiStateView) rootView;

    int id;
    missingId: {
      // If both children were missing, only tabs_units_category would be named, because the block
      // is left at the first null.
      id = R.id.tabs_units_category;
      TabLayout tabsUnitsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabsUnitsCategory == null) {
        break missingId;
      }

      id = R.id.vp_testpapers;
      ViewPager2 vpTestpapers = ViewBindings.findChildViewById(rootView, id);
      if (vpTestpapers == null) {
        break missingId;
      }

      return new FragmentHistorypaperUnitBinding((MultiStateView) rootView, msvKnowledgePoints,
          tabsUnitsCategory, vpTestpapers);
    }
    // Control reaches this point only through a break, so id always names a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
