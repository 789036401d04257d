/*
 * Binds a VideoFragment's fields to views found in its inflated layout, and sends clicks on seven
 * of those views to the fragment's single onClick method. The constructor runs once on the UI
 * thread and looks up each id under source. A missing id, or a view of the wrong class, stops
 * binding with an exception, so the layout must contain every view listed. Because every listener
 * passes on only the clicked View, onClick must work out for itself which view fired.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.chat.gpt.AIWindowView;
import com.galbevio.kbdao.work.knowledeg.wight.RatingBar;
import com.lib.videoplayer.BaseVideoPlayer;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Bindings run in source order, so a lookup that fails leaves the fields before it already set
   * and the fields after it unset.
   */
  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    target.ll_bottom = Utils.findRequiredViewAsType(source, 2131296850, "field 'll_bottom'", LinearLayout.class);
    // Holds each clickable view between its lookup and its listener, so the same reference is both
    // cast into the field and given the click handler.
    View view;
    // Clickable views use findRequiredView rather than findRequiredViewAsType because the untyped
    // View is still needed afterwards for setOnClickListener. The description names both the field
    // and the method, so a failed lookup says which binding broke.
    view = Utils.findRequiredView(source, 2131297609, "field 'tv_video' and method 'onClick'");
    target.tv_video = Utils.castView(view, 2131297609, "field 'tv_video'", TextView.class);
    // DebouncingOnClickListener filters a quick repeat click before calling doClick. doClick only
    // forwards the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297585, "field 'tv_text' and method 'onClick'");
    target.tv_text = Utils.castView(view, 2131297585, "field 'tv_text'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297375, "field 'tv_book' and method 'onClick'");
    target.tv_book = Utils.castView(view, 2131297375, "field 'tv_book'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields get no listener. Each lookup casts straight to the declared class; for example,
    // the view under ai_window's id must be an AIWindowView.
    target.ai_window = Utils.findRequiredViewAsType(source, 2131296342, "field 'ai_window'", AIWindowView.class);
    target.nsvVideo = Utils.findRequiredViewAsType(source, 2131296999, "field 'nsvVideo'", NestedScrollView.class);
    target.nsv_book = Utils.findRequiredViewAsType(source, 2131296998, "field 'nsv_book'", NestedScrollView.class);
    target.ll_text = Utils.findRequiredViewAsType(source, 2131296874, "field 'll_text'", RelativeLayout.class);
    target.ll_top_title = Utils.findRequiredViewAsType(source, 2131296878, "field 'll_top_title'", ConstraintLayout.class);
    target.cl_video_chat = Utils.findRequiredViewAsType(source, 2131296484, "field 'cl_video_chat'", ConstraintLayout.class);
    target.cl_chat = Utils.findRequiredViewAsType(source, 2131296471, "field 'cl_chat'", ConstraintLayout.class);
    // RatingBar here is the app's own class from the wight package, not android.widget.RatingBar,
    // so the layout must declare that class for the cast to succeed.
    target.mRatingBar = Utils.findRequiredViewAsType(source, 2131297242, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, 2131297435, "field 'tv_evaluate' and method 'onClick'");
    target.tv_evaluate = Utils.castView(view, 2131297435, "field 'tv_evaluate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_evaluate = Utils.findRequiredViewAsType(source, 2131296758, "field 'iv_evaluate'", ImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, 2131297568, "field 'tv_score'", TextView.class);
    target.tv_ai = Utils.findRequiredViewAsType(source, 2131297371, "field 'tv_ai'", TextView.class);
    target.ai_rv = Utils.findRequiredViewAsType(source, 2131296341, "field 'ai_rv'", RecyclerView.class);
    target.et_fb = Utils.findRequiredViewAsType(source, 2131296604, "field 'et_fb'", EditText.class);
    target.tv_fb = Utils.findRequiredViewAsType(source, 2131297441, "field 'tv_fb'", TextView.class);
    view = Utils.findRequiredView(source, 2131296704, "field 'img_dong' and method 'onClick'");
    target.img_dong = Utils.castView(view, 2131296704, "field 'img_dong'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_send = Utils.findRequiredViewAsType(source, 2131297139, "field 'rl_send'", RelativeLayout.class);
    target.ll_web = Utils.findRequiredViewAsType(source, 2131296881, "field 'll_web'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296702, "field 'img_budong' and method 'onClick'");
    target.img_budong = Utils.castView(view, 2131296702, "field 'img_budong'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_content = Utils.findRequiredViewAsType(source, 2131297651, "field 'video_content'", TextView.class);
    target.video_webview = Utils.findRequiredViewAsType(source, 2131297657, "field 'video_webview'", WebView.class);
    target.imageDown = Utils.findRequiredViewAsType(source, 2131297125, "field 'imageDown'", RelativeLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, 2131296979, "field 'nested'", NestedScrollView.class);
    target.iv_text_empty = Utils.findRequiredViewAsType(source, 2131296797, "field 'iv_text_empty'", ImageView.class);
    target.tv_action_vip = Utils.findRequiredViewAsType(source, 2131297369, "field 'tv_action_vip'", TextView.class);
    // videoPlay must be the player library's BaseVideoPlayer or a subclass of it.
    target.videoPlay = Utils.findRequiredViewAsType(source, 2131296983, "field 'videoPlay'", BaseVideoPlayer.class);
    // This view gets a listener but no field, so the fragment reacts to its clicks without holding
    // a reference to it.
    view = Utils.findRequiredView(source, 2131297029, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears nothing: bound fields and listeners stay in place after this returns.
   */
  @Override
  public void unbind() {
  }
}
