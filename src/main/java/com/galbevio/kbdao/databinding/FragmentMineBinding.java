/*
 * Holds typed references to the views of the fragment_mine layout so callers can reach them
 * without searching the tree again. An instance comes from one of the inflate overloads or from
 * bind. inflate turns the layout resource into a view tree and passes its root to bind, which
 * looks up each required child by id. bind then hands all of them, with the root, to the private
 * constructor. Every field is final and set once there, so an instance never changes which views
 * it points to, and a missing child stops binding with a NullPointerException naming that id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.SelectableRoundedImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and handed out through getRoot so the ViewBinding
   * contract returns the concrete RelativeLayout type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each RelativeLayout field, from collect through wrongQuestion, is the view bind found under
   * the id of the same name in snake case, such as contactService under R.id.contact_service; bind
   * refuses to build an instance if any of them is absent.
   */
  @NonNull
  public final RelativeLayout collect;

  @NonNull
  public final RelativeLayout contactService;

  @NonNull
  public final RelativeLayout download;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final ImageView ivIdentityVipFlag;

  @NonNull
  public final ImageView ivMakeMoneyInfoIcon;

  /**
   * Declared with the project's SelectableRoundedImageView type rather than ImageView, so the view
   * under iv_user_profile must be of that class for bind to succeed.
   */
  @NonNull
  public final SelectableRoundedImageView ivUserProfile;

  @NonNull
  public final ImageView ivVipInfoIcon;

  @NonNull
  public final ImageView ivVipStateFlag;

  @NonNull
  public final RelativeLayout letter;

  @NonNull
  public final RelativeLayout note;

  @NonNull
  public final RelativeLayout orders;

  @NonNull
  public final RelativeLayout remind;

  @NonNull
  public final RelativeLayout rlMakeMoneyInfo;

  @NonNull
  public final RelativeLayout rlVipInfo;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final RelativeLayout task;

  /**
   * The TextView fields are only located here; nothing in the binding reads or writes their text,
   * so setting content is up to whoever holds the binding.
   */
  @NonNull
  public final TextView tvMakeMoneyContent;

  @NonNull
  public final TextView tvMakeMoneyTitle;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final RelativeLayout url;

  @NonNull
  public final TextView userDes;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout wrongQuestion;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout collect,
      @NonNull RelativeLayout contactService, @NonNull RelativeLayout download,
      @NonNull RelativeLayout feedback, @NonNull ImageView ivIdentityVipFlag,
      @NonNull ImageView ivMakeMoneyInfoIcon, @NonNull SelectableRoundedImageView ivUserProfile,
      @NonNull ImageView ivVipInfoIcon, @NonNull ImageView ivVipStateFlag,
      @NonNull RelativeLayout letter, @NonNull RelativeLayout note, @NonNull RelativeLayout orders,
      @NonNull RelativeLayout remind, @NonNull RelativeLayout rlMakeMoneyInfo,
      @NonNull RelativeLayout rlVipInfo, @NonNull ImageView setting, @NonNull RelativeLayout task,
      @NonNull TextView tvMakeMoneyContent, @NonNull TextView tvMakeMoneyTitle,
      @NonNull TextView tvRemindTime, @NonNull TextView tvTaskCount, @NonNull TextView tvVipContent,
      @NonNull TextView tvVipTitle, @NonNull RelativeLayout url, @NonNull TextView userDes,
      @NonNull TextView userId, @NonNull TextView userName, @NonNull RelativeLayout wrongQuestion) {
    this.rootView = rootView;
    this.collect = collect;
    this.contactService = contactService;
    this.download = download;
    this.feedback = feedback;
    this.ivIdentityVipFlag = ivIdentityVipFlag;
    this.ivMakeMoneyInfoIcon = ivMakeMoneyInfoIcon;
    this.ivUserProfile = ivUserProfile;
    this.ivVipInfoIcon = ivVipInfoIcon;
    this.ivVipStateFlag = ivVipStateFlag;
    this.letter = letter;
    this.note = note;
    this.orders = orders;
    this.remind = remind;
    this.rlMakeMoneyInfo = rlMakeMoneyInfo;
    this.rlVipInfo = rlVipInfo;
    this.setting = setting;
    this.task = task;
    this.tvMakeMoneyContent = tvMakeMoneyContent;
    this.tvMakeMoneyTitle = tvMakeMoneyTitle;
    this.tvRemindTime = tvRemindTime;
    this.tvTaskCount = tvTaskCount;
    this.tvVipContent = tvVipContent;
    this.tvVipTitle = tvVipTitle;
    this.url = url;
    this.userDes = userDes;
    this.userId = userId;
    this.userName = userName;
    this.wrongQuestion = wrongQuestion;
  }

  /**
   * Returns the exact view bind received; after inflate that is the layout's own root, not the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes have
   * nothing to resolve against and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of the
    // parent; passing parent anyway lets the root's layout parameters be built for that parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching by hand keeps root pointing at the layout root for bind. A true flag needs a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this labeled
    // block, id still holds the one that was not found. Lookups run in the order below, so only
    // the first missing view is reported: if both note and orders are absent, the message names
    // note.
    missingId: {
      id = R.id.collect;
      // findChildViewById looks for the id beneath rootView and yields null when nothing matches,
      // which is the case every check below tests for.
      RelativeLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.contact_service;
      RelativeLayout contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.download;
      RelativeLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.iv_identity_vip_flag;
      ImageView ivIdentityVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityVipFlag == null) {
        break missingId;
      }

      id = R.id.iv_make_money_info_icon;
      ImageView ivMakeMoneyInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeMoneyInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      // The generic result is cast on assignment to this local, so a view of another class under
      // iv_user_profile throws ClassCastException here instead of breaking out.
      SelectableRoundedImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_vip_info_icon;
      ImageView ivVipInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_state_flag;
      ImageView ivVipStateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStateFlag == null) {
        break missingId;
      }

      id = R.id.letter;
      RelativeLayout letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.note;
      RelativeLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.orders;
      RelativeLayout orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.remind;
      RelativeLayout remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.rl_make_money_info;
      RelativeLayout rlMakeMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMakeMoneyInfo == null) {
        break missingId;
      }

      id = R.id.rl_vip_info;
      RelativeLayout rlVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlVipInfo == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.task;
      RelativeLayout task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.tv_make_money_content;
      TextView tvMakeMoneyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeMoneyContent == null) {
        break missingId;
      }

      id = R.id.tv_make_money_title;
      TextView tvMakeMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_content;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.url;
      RelativeLayout url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.user_des;
      TextView userDes = ViewBindings.findChildViewById(rootView, id);
      if (userDes == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wrong_question;
      RelativeLayout wrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestion == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, for example when bind is handed the root of a different
      // layout that happens to contain these ids.
      return new FragmentMineBinding((RelativeLayout) rootView, collect, contactService, download,
          feedback, ivIdentityVipFlag, ivMakeMoneyInfoIcon, ivUserProfile, ivVipInfoIcon,
          ivVipStateFlag, letter, note, orders, remind, rlMakeMoneyInfo, rlVipInfo, setting, task,
          tvMakeMoneyContent, tvMakeMoneyTitle, tvRemindTime, tvTaskCount, tvVipContent, tvVipTitle,
          url, userDes, userId, userName, wrongQuestion);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    // The local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any one required id fails here when bind runs, naming that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
