/*
 * Maps the popup_setting layout onto seventeen typed fields: four ImageViews, five RadioButtons,
 * two RadioGroups and six RelativeLayouts, plus the root. inflate builds the tree and hands the
 * root to bind, which resolves each id in declaration order and constructs the holder only when
 * every one is present. Fields are final, so a holder always refers to the views of the tree it
 * was bound to; a fresh tree needs a new bind call.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class PopupSettingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivDivider2;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivMark;

  /**
   * Each RadioButton and RadioGroup is resolved independently by its own id; bind does not check
   * how they are nested.
   */
  @NonNull
  public final RadioButton rbFont1;

  @NonNull
  public final RadioButton rbFont2;

  @NonNull
  public final RadioButton rbFont3;

  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioGroup rgFontSize;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rlAlpha;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Private and only called from bind after all seventeen lookups succeed, so no field is ever
   * null.
   */
  private PopupSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDivider,
      @NonNull ImageView ivDivider2, @NonNull ImageView ivHint, @NonNull ImageView ivMark,
      @NonNull RadioButton rbFont1, @NonNull RadioButton rbFont2, @NonNull RadioButton rbFont3,
      @NonNull RadioButton rbType1, @NonNull RadioButton rbType2, @NonNull RadioGroup rgFontSize,
      @NonNull RadioGroup rgType, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rlAlpha,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivDivider2 = ivDivider2;
    this.ivHint = ivHint;
    this.ivMark = ivMark;
    this.rbFont1 = rbFont1;
    this.rbFont2 = rbFont2;
    this.rbFont3 = rbFont3;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rgFontSize = rgFontSize;
    this.rgType = rgType;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rlAlpha = rlAlpha;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the root are not applied, and the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the popup_setting root, which bind casts; with
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.popup_setting, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can name whichever one
    // failed.
    int id;
    // Seventeen lookups run in field order; the first null breaks out, so later ids are not
    // searched. For example, if rg_type and rl_3 are both missing, only rg_type is reported.
    missingId: {
      id = R.id.iv_divider;
      // findChildViewById searches beneath rootView; the typed local makes a view of the wrong
      // class fail with a ClassCastException.
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_divider2;
      ImageView ivDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.rb_font1;
      RadioButton rbFont1 = ViewBindings.findChildViewById(rootView, id);
      if (rbFont1 == null) {
        break missingId;
      }

      id = R.id.rb_font2;
      RadioButton rbFont2 = ViewBindings.findChildViewById(rootView, id);
      if (rbFont2 == null) {
        break missingId;
      }

      id = R.id.rb_font3;
      RadioButton rbFont3 = ViewBindings.findChildViewById(rootView, id);
      if (rbFont3 == null) {
        break missingId;
      }

      id = R.id.rb_type1;
      RadioButton rbType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rb_type2;
      RadioButton rbType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rg_font_size;
      RadioGroup rgFontSize = ViewBindings.findChildViewById(rootView, id);
      if (rgFontSize == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_alpha;
      RelativeLayout rlAlpha = ViewBindings.findChildViewById(rootView, id);
      if (rlAlpha == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, otherwise this cast throws a ClassCastException
      // even though every child was found.
      return new PopupSettingBinding((RelativeLayout) rootView, ivDivider, ivDivider2, ivHint,
          ivMark, rbFont1, rbFont2, rbFont3, rbType1, rbType2, rgFontSize, rgType, rl1, rl2, rl3,
          rl4, rlAlpha, rlContent);
    }
    // Resolves the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
