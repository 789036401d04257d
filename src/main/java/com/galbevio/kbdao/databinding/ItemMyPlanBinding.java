/*
 * Holds references to the views of one item_my_plan layout, whose root is a RelativeLayout. These
 * include text, progress bars, an image, nested layouts and a divider line wrapped in its own
 * CommonDividerLineBinding. The inflate overloads build the layout and call bind, which resolves
 * every child by ID in a fixed order and either returns an instance holding all of them or throws
 * naming the first ID it could not find. Two of the fields, rootView and itemPlan, refer to the
 * same root view.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemMyPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView chapterTitleNo;

  @NonNull
  public final TextView doquest;

  @NonNull
  public final ProgressBar doquestbar;

  @NonNull
  public final ImageView icDown;

  /**
   * bind sets this to the root view itself rather than a found child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemPlan;

  @NonNull
  public final TextView learningBtn;

  /**
   * A nested binding, not a View. The divider's own views are reached through it, and its root is
   * the view found under line1.
   */
  @NonNull
  public final CommonDividerLineBinding line1;

  @NonNull
  public final RelativeLayout llChapter;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView tagNum;

  @NonNull
  public final TextView testDati;

  @NonNull
  public final TextView testTime;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final RelativeLayout testView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMuti;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView videobaifenbi;

  @NonNull
  public final ProgressBar videobaifenbibar;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has succeeded.
   */
  private ItemMyPlanBinding(@NonNull RelativeLayout rootView, @NonNull TextView chapterTitle,
      @NonNull TextView chapterTitleNo, @NonNull TextView doquest, @NonNull ProgressBar doquestbar,
      @NonNull ImageView icDown, @NonNull RelativeLayout itemPlan, @NonNull TextView learningBtn,
      @NonNull CommonDividerLineBinding line1, @NonNull RelativeLayout llChapter,
      @NonNull LinearLayout llTime, @NonNull TextView score, @NonNull TextView tagName,
      @NonNull TextView tagNum, @NonNull TextView testDati, @NonNull TextView testTime,
      @NonNull TextView testTitle, @NonNull RelativeLayout testView, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvMuti, @NonNull TextView tvVideo,
      @NonNull TextView videobaifenbi, @NonNull ProgressBar videobaifenbibar) {
    this.rootView = rootView;
    this.chapterTitle = chapterTitle;
    this.chapterTitleNo = chapterTitleNo;
    this.doquest = doquest;
    this.doquestbar = doquestbar;
    this.icDown = icDown;
    this.itemPlan = itemPlan;
    this.learningBtn = learningBtn;
    this.line1 = line1;
    this.llChapter = llChapter;
    this.llTime = llTime;
    this.score = score;
    this.tagName = tagName;
    this.tagNum = tagNum;
    this.testDati = testDati;
    this.testTime = testTime;
    this.testTitle = testTitle;
    this.testView = testView;
    this.time = time;
    this.title = title;
    this.tvMuti = tvMuti;
    this.tvVideo = tvVideo;
    this.videobaifenbi = videobaifenbi;
    this.videobaifenbibar = videobaifenbibar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps the parent's layout params while
    // deciding attachment separately. parent must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPlanBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup's ID when a break fires, so the exception names
    // exactly the view that was missing. If score cannot be found, tag_name through
    // videobaifenbibar are never looked up and the message names score.
    missingId: {
      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.chapter_title_no;
      TextView chapterTitleNo = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleNo == null) {
        break missingId;
      }

      id = R.id.doquest;
      TextView doquest = ViewBindings.findChildViewById(rootView, id);
      if (doquest == null) {
        break missingId;
      }

      id = R.id.doquestbar;
      ProgressBar doquestbar = ViewBindings.findChildViewById(rootView, id);
      if (doquestbar == null) {
        break missingId;
      }

      id = R.id.ic_down;
      ImageView icDown = ViewBindings.findChildViewById(rootView, id);
      if (icDown == null) {
        break missingId;
      }

      // The root itself is taken as itemPlan without any lookup, so this step can never break out.
      // The cast throws ClassCastException if the root is not a RelativeLayout, and the same cast
      // is repeated when the instance is built.
      RelativeLayout itemPlan = (RelativeLayout) rootView;

      id = R.id.learning_btn;
      TextView learningBtn = ViewBindings.findChildViewById(rootView, id);
      if (learningBtn == null) {
        break missingId;
      }

      id = R.id.line1;
      // Looked up as a plain View because the field holds a binding. Its presence is checked
      // before it is handed to CommonDividerLineBinding.bind.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and leaves this method as it
      // is, without the missing-ID message built below.
      CommonDividerLineBinding binding_line1 = CommonDividerLineBinding.bind(line1);

      id = R.id.ll_chapter;
      RelativeLayout llChapter = ViewBindings.findChildViewById(rootView, id);
      if (llChapter == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tag_num;
      TextView tagNum = ViewBindings.findChildViewById(rootView, id);
      if (tagNum == null) {
        break missingId;
      }

      id = R.id.test_dati;
      TextView testDati = ViewBindings.findChildViewById(rootView, id);
      if (testDati == null) {
        break missingId;
      }

      id = R.id.test_time;
      TextView testTime = ViewBindings.findChildViewById(rootView, id);
      if (testTime == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.test_view;
      RelativeLayout testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_muti;
      TextView tvMuti = ViewBindings.findChildViewById(rootView, id);
      if (tvMuti == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.videobaifenbi;
      TextView videobaifenbi = ViewBindings.findChildViewById(rootView, id);
      if (videobaifenbi == null) {
        break missingId;
      }

      id = R.id.videobaifenbibar;
      ProgressBar videobaifenbibar = ViewBindings.findChildViewById(rootView, id);
      if (videobaifenbibar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two of the same type, such as two TextViews, would still compile but bind the
      // wrong views.
      return new ItemMyPlanBinding((RelativeLayout) rootView, chapterTitle, chapterTitleNo, doquest,
          doquestbar, icDown, itemPlan, learningBtn, binding_line1, llChapter, llTime, score,
          tagName, tagNum, testDati, testTime, testTitle, testView, time, title, tvMuti, tvVideo,
          videobaifenbi, videobaifenbibar);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:type/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
