/*
 * Wires VideoFragment's fields to views in an inflated layout and routes taps on five of them to
 * the fragment's single onClick. The constructor must run after the layout exists, and unbind must
 * be called once when those views go away. unbind clears the fragment's view references and
 * detaches the listeners this class attached.
 */
package com.galbevio.kbdao.knowledge.detail.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.unit.ChatListView;
import com.galbevio.kbdao.knowledge.TrialMarkView;
import com.galbevio.kbdao.knowledge.VIPLockPage;
import com.lib.videoplayer.BaseVideoPlayer;

/**
 * Holds the fragment and the clickable views for the whole time the binding is live; unbind is the
 * only place that releases them.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private VideoFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also exposed to the
   * fragment as tv_video.
   */
  private View tvVideoView;

  private View tvTextView;

  private View tvBookView;

  private View imgDongView;

  private View imgBudongView;

  /**
   * Lookups are required: if an ID is missing from the layout or the view has the wrong type,
   * ButterKnife throws at once instead of leaving a null field. The description strings only feed
   * those error messages.
   */
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.vip_mark = Utils.findRequiredViewAsType(source, R.id.vip_mark, "field 'vip_mark'", VIPLockPage.class);

    // For clickable views, the view is looked up once as a plain View, then cast for the field, so
    // the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onClick'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);

    tvVideoView = view;
    // The debouncing listener drops a second click that arrives before the first has been reset on
    // the main thread. All five listeners call the same target.onClick, so the fragment must tell
    // them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onClick'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);

    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_book, "field 'tv_book' and method 'onClick'");
    target.tv_book = Utils.castView(view, R.id.tv_book, "field 'tv_book'", TextView.class);

    tvBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The Java field name need not match the layout ID; for example imageDown is bound from
    // rl_down and videoPlay from nice_video_player, so renaming an ID means changing it here too.
    target.nsvVideo = Utils.findRequiredViewAsType(source, R.id.nsv_video, "field 'nsvVideo'", NestedScrollView.class);
    target.nsv_book = Utils.findRequiredViewAsType(source, R.id.nsv_book, "field 'nsv_book'", NestedScrollView.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", FrameLayout.class);
    target.ll_top_title = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'll_top_title'", ConstraintLayout.class);
    target.cl_video_chat = Utils.findRequiredViewAsType(source, R.id.cl_video_chat, "field 'cl_video_chat'", ConstraintLayout.class);
    target.cl_chat = Utils.findRequiredViewAsType(source, R.id.cl_chat, "field 'cl_chat'", ChatListView.class);
    target.tv_ai = Utils.findRequiredViewAsType(source, R.id.tv_ai, "field 'tv_ai'", TextView.class);
    target.ai_rv = Utils.findRequiredViewAsType(source, R.id.ai_rv, "field 'ai_rv'", RecyclerView.class);
    target.et_fb = Utils.findRequiredViewAsType(source, R.id.et_fb, "field 'et_fb'", EditText.class);
    target.iv_fb = Utils.findRequiredViewAsType(source, R.id.iv_fb, "field 'iv_fb'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.img_dong, "field 'img_dong' and method 'onClick'");
    target.img_dong = Utils.castView(view, R.id.img_dong, "field 'img_dong'", ImageView.class);

    imgDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.rl_send = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", RelativeLayout.class);

    view = Utils.findRequiredView(source, R.id.img_budong, "field 'img_budong' and method 'onClick'");
    target.img_budong = Utils.castView(view, R.id.img_budong, "field 'img_budong'", ImageView.class);

    imgBudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The fragment receives this WebView as video_webview; any JavaScript bridge it needs is added
    // in the fragment, not here.
    target.video_webview = Utils.findRequiredViewAsType(source, R.id.video_webview, "field 'video_webview'", WebView.class);
    target.trial_mark = Utils.findRequiredViewAsType(source, R.id.trial_mark, "field 'trial_mark'", TrialMarkView.class);
    target.imageDown = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'imageDown'", RelativeLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.iv_text_empty = Utils.findRequiredViewAsType(source, R.id.iv_text_empty, "field 'iv_text_empty'", ImageView.class);
    target.tv_action_vip = Utils.findRequiredViewAsType(source, R.id.tv_action_vip, "field 'tv_action_vip'", TextView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'videoPlay'", BaseVideoPlayer.class);
  }

  /**
   * Must be called at most once, after the fragment's views are no longer used; a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so a call made after a partial unbind still
    // fails on the null check above.
    this.target = null;

    // Nulling every bound field stops the fragment from holding the old view tree after its view
    // is destroyed.
    target.ll_bottom = null;
    target.vip_mark = null;
    target.tv_video = null;
    target.tv_text = null;
    target.tv_book = null;
    target.nsvVideo = null;
    target.nsv_book = null;
    target.ll_text = null;
    target.ll_top_title = null;
    target.cl_video_chat = null;
    target.cl_chat = null;
    target.tv_ai = null;
    target.ai_rv = null;
    target.et_fb = null;
    target.iv_fb = null;
    target.img_dong = null;
    target.rl_send = null;
    target.ll_web = null;
    target.img_budong = null;
    target.video_webview = null;
    target.trial_mark = null;
    target.imageDown = null;
    target.nested = null;
    target.iv_text_empty = null;
    target.tv_action_vip = null;
    target.videoPlay = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment and would otherwise keep it reachable from the view.
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    tvBookView.setOnClickListener(null);
    tvBookView = null;
    imgDongView.setOnClickListener(null);
    imgDongView = null;
    imgBudongView.setOnClickListener(null);
    imgBudongView = null;
  }
}
