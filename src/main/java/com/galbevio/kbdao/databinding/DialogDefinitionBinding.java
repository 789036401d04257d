/*
 * Binds the dialog_definition layout, a LinearLayout root with three TextViews (cancel,
 * tv_biaoqing, tv_gaoqing) and an ll_dlg view. Instances come only from bind, which throws instead
 * of returning when any of the four children is absent.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class DialogDefinitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * llDlg is declared as View, so its lookup succeeds for any view type with the ll_dlg ID.
   */
  @NonNull
  public final View llDlg;

  @NonNull
  public final TextView tvBiaoqing;

  @NonNull
  public final TextView tvGaoqing;

  private DialogDefinitionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View llDlg, @NonNull TextView tvBiaoqing, @NonNull TextView tvGaoqing) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llDlg = llDlg;
    this.tvBiaoqing = tvBiaoqing;
    this.tvGaoqing = tvGaoqing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the inflated root unattached and without LayoutParams
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefinitionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups follow field order: cancel, ll_dlg, tv_biaoqing, tv_gaoqing. If cancel and
    // tv_gaoqing are both missing, the exception reports cancel only.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_dlg;
      View llDlg = ViewBindings.findChildViewById(rootView, id);
      if (llDlg == null) {
        break missingId;
      }

      id = R.id.tv_biaoqing;
      TextView tvBiaoqing = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoqing == null) {
        break missingId;
      }

      id = R.id.tv_gaoqing;
      TextView tvGaoqing = ViewBindings.findChildViewById(rootView, id);
      if (tvGaoqing == null) {
        break missingId;
      }

      return new DialogDefinitionBinding((LinearLayout) rootView, cancel, llDlg, tvBiaoqing,
          tvGaoqing);
    }
    // The resource name comes from the ID in id at the moment of the break, turning the integer
    // into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
