/*
 * Wraps the views of the layout_calculator layout so callers reach each one through a typed final
 * field instead of a lookup. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up 24 required child ids in a fixed order and throws on the first one that is absent.
 * Only when all 24 are found does it call the private constructor. Callers use inflate to build a
 * new hierarchy, or call bind directly to wrap one that already exists.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.question.view.calculator.CalcEraseButton;

public final class LayoutCalculatorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to GridLayout, so
   * binding a view of another type fails with ClassCastException.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvExpression;

  /**
   * Typed as CalcEraseButton, so the view found under iv_delete must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException, because the generic lookup
   * result is cast at the assignment.
   */
  @NonNull
  public final CalcEraseButton ivDelete;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvChu;

  @NonNull
  public final TextView tvDengyu;

  @NonNull
  public final TextView tvDian;

  /**
   * Declared as AppCompatTextView rather than TextView, as tvResult is, so the view under
   * tv_expression must be an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvExpression;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final TextView tvX;

  /**
   * Private, so bind is the only way to get an instance, and by the time it runs every argument
   * has already been checked for null. Each field is assigned exactly once here.
   */
  private LayoutCalculatorBinding(@NonNull GridLayout rootView,
      @NonNull HorizontalScrollView hsvExpression, @NonNull CalcEraseButton ivDelete,
      @NonNull ImageView ivDismiss, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvAc, @NonNull TextView tvAdd, @NonNull TextView tvChu,
      @NonNull TextView tvDengyu, @NonNull TextView tvDian, @NonNull AppCompatTextView tvExpression,
      @NonNull TextView tvJian, @NonNull TextView tvPercentage,
      @NonNull AppCompatTextView tvResult, @NonNull TextView tvReverse, @NonNull TextView tvX) {
    this.rootView = rootView;
    this.hsvExpression = hsvExpression;
    this.ivDelete = ivDelete;
    this.ivDismiss = ivDismiss;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAc = tvAc;
    this.tvAdd = tvAdd;
    this.tvChu = tvChu;
    this.tvDengyu = tvDengyu;
    this.tvDian = tvDian;
    this.tvExpression = tvExpression;
    this.tvJian = tvJian;
    this.tvPercentage = tvPercentage;
    this.tvResult = tvResult;
    this.tvReverse = tvReverse;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not parent; bind needs
    // that root. A non-null parent still supplies layout params for the root, and attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.layout_calculator, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id still throws even when the root has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Checks that every required child exists under rootView before constructing anything. On
   * success every field is non-null; on failure no binding is created.
   */
  @NonNull
  public static LayoutCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the end of this labeled block means every lookup succeeded, so the return runs. Any
    // break skips the return and falls through to the throw, with id still holding the failing
    // lookup's id.
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest.
      // For example, if both tv_0 and tv_X are missing, id stops at R.id.tv_0.
      id = R.id.hsv_expression;
      HorizontalScrollView hsvExpression = ViewBindings.findChildViewById(rootView, id);
      if (hsvExpression == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      CalcEraseButton ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_ac;
      TextView tvAc = ViewBindings.findChildViewById(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_chu;
      TextView tvChu = ViewBindings.findChildViewById(rootView, id);
      if (tvChu == null) {
        break missingId;
      }

      id = R.id.tv_dengyu;
      TextView tvDengyu = ViewBindings.findChildViewById(rootView, id);
      if (tvDengyu == null) {
        break missingId;
      }

      id = R.id.tv_dian;
      TextView tvDian = ViewBindings.findChildViewById(rootView, id);
      if (tvDian == null) {
        break missingId;
      }

      id = R.id.tv_expression;
      // As with ivDelete, the view under tv_expression must be an AppCompatTextView; otherwise the
      // assignment throws ClassCastException.
      AppCompatTextView tvExpression = ViewBindings.findChildViewById(rootView, id);
      if (tvExpression == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      TextView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_reverse;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.tv_X;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      // The cast to GridLayout happens only after all 24 lookups pass, so a missing child is
      // reported before a wrong root type is.
      return new LayoutCalculatorBinding((GridLayout) rootView, hsvExpression, ivDelete, ivDismiss,
          tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvAc, tvAdd, tvChu, tvDengyu, tvDian,
          tvExpression, tvJian, tvPercentage, tvResult, tvReverse, tvX);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tv_result, so the message is readable. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that resolved to null is reported as a NullPointerException carrying that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
