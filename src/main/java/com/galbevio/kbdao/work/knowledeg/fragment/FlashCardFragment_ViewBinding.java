/*
 * Wires a FlashCardFragment to its views. The constructor fills six of the fragment's view fields
 * from source and forwards clicks on fl_answer_bt to target.onClick. unbind nulls those fields and
 * removes that listener, and it returns early on any call after the first.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.galbevio.kbdao.R;

public class FlashCardFragment_ViewBinding implements Unbinder {
  private FlashCardFragment target;

  private View flAnswerBtView;

  @UiThread
  public FlashCardFragment_ViewBinding(final FlashCardFragment target, View source) {
    this.target = target;
    target.button = c_2.c(source, R.id.button, "field 'button'", TextView.class);
    target.img_eye = c_2.c(source, R.id.img_eye, "field 'img_eye'", ImageView.class);
    target.flash_webview = c_2.c(source, R.id.flash_webview, "field 'flash_webview'", WebView.class);
    target.ll_web = c_2.c(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.empty_img = c_2.c(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
    View view;
    // fl_answer_bt is looked up once and used twice: the view from c_2.b goes to c_2.a with
    // FrameLayout.class for the typed field, and the same view gets the click listener. The
    // description string names both uses.
    view = c_2.b(source, R.id.fl_answer_bt, "field 'fl_answer_bt' and method 'onClick'");
    target.fl_answer_bt = c_2.a(view, R.id.fl_answer_bt, "field 'fl_answer_bt'", FrameLayout.class);
    flAnswerBtView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        // This forwards to the captured constructor parameter, which stays set after unbind nulls
        // the field, so the listener must be detached there.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FlashCardFragment target = this.target;
    // A second call finds target null and does nothing, so unbind can safely be called twice.
    if (target == null) return;
    this.target = null;

    target.button = null;
    target.img_eye = null;
    target.flash_webview = null;
    target.ll_web = null;
    target.empty_img = null;
    target.fl_answer_bt = null;

    // flAnswerBtView is always set in the constructor, so whenever target was non-null it is
    // non-null here.
    flAnswerBtView.setOnClickListener(null);
    flAnswerBtView = null;
  }
}
