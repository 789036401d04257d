package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ViewgroupChat2Binding implements ViewBinding {

  /**
   * The view this ViewgroupChat2Binding is bound to.
   */
  private final View rootView;

  public final RecyclerView aiRv;

  public final EditText etFb;

  public final RelativeLayout rlAiList;

  public final RelativeLayout rlSend;

  public final View rvBlank;

  public final TextView tvHint;

  public final View viewDiver;

  /**
   * rootView is whatever View was passed to bind; after inflate() it is the caller's parent, not a
   * view from this layout.
   */
  private ViewgroupChat2Binding(View rootView, RecyclerView aiRv, EditText etFb,
      RelativeLayout rlAiList, RelativeLayout rlSend, View rvBlank, TextView tvHint,
      View viewDiver) {
    this.rootView = rootView;
    this.aiRv = aiRv;
    this.etFb = etFb;
    this.rlAiList = rlAiList;
    this.rlSend = rlSend;
    this.rvBlank = rvBlank;
    this.tvHint = tvHint;
    this.viewDiver = viewDiver;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds {@code parent} to a new instance of this
   * view binding.
   *
   * @param inflater for inflating this view binding
   * @param parent the view the layout is inflated into
   * @return a new instance of this view binding
   * @throws NullPointerException if {@code parent} is null
   */
  public static ViewgroupChat2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected before inflating, because the layout's views are attached under
    // parent and then looked up there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.viewgroup_chat2, parent);
    // Binding parent rather than an inflated root means getRoot() returns the caller's own
    // ViewGroup, and the lookups also search any views parent already held.
    return bind(parent);
  }

  /**
   * Binds the given {@link View} to a new instance of this view binding.
   * @param rootView the non-null {@link View} this view binding is bound to
   * @return a new instance of this view binding bound to {@code rootView}
   */
  public static ViewgroupChat2Binding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ai_rv;
      // Lookups run in field order and stop at the first miss, so a layout missing several ids
      // reports only the earliest one.
      RecyclerView aiRv = ViewBindings.findChildViewById(rootView, id);
      if (aiRv == null) {
        break missingId;
      }

      id = R.id.et_fb;
      EditText etFb = ViewBindings.findChildViewById(rootView, id);
      if (etFb == null) {
        break missingId;
      }

      id = R.id.rl_ai_list;
      RelativeLayout rlAiList = ViewBindings.findChildViewById(rootView, id);
      if (rlAiList == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.rv_blank;
      View rvBlank = ViewBindings.findChildViewById(rootView, id);
      if (rvBlank == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // rootView is not cast, so the root may be any View type as long as every id is found under
      // it.
      return new ViewgroupChat2Binding(rootView, aiRv, etFb, rlAiList, rlSend, rvBlank, tvHint,
          viewDiver);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
