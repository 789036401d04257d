/*
 * Binds Note objects into list rows, showing author, content, time, praise state and VIP badges.
 * The current user can delete their own note after a confirm dialog, and any note can be praised
 * or unpraised. Praise updates the Note and redraws the row before the request is sent, restoring
 * the old values if it fails, while deletion removes the note from the adapter only once the
 * request completes.
 */
package com.galbevio.kbdao.question.paper.study;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Note;
import com.lib.ui.HintOneDialog;
import com.lib.ui.SelectableRoundedImageView;
import com.lib.ui.ToastManage;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 试卷中的笔记条目
 */
public class ItemNote_Paper extends ItemViewBinder<Note,
    ItemNote_Paper.ViewHoler> {


  @Override
  protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
    View root = inflater.inflate(R.layout.item_note2, group, false);
    return new ViewHoler(root);
  }


  public static class ViewHoler extends RecyclerView.ViewHolder {




    private SelectableRoundedImageView mIvUserProfile;
    private TextView mTvUserid;
    private TextView mTvIself;
    private TextView mTvNoteContent;
    private TextView mTvNoteTime;
    private TextView mTvDelete;

    private TextView mTvZanCount;
    private ImageView mIvZan;
    private ImageView mIvVipFlag;
    private ImageView mIvVipStateFlag;


    public ViewHoler(View itemView) {
      super(itemView);
      initView(itemView);
    }

    private void initView(View itemView) {
      mIvUserProfile = itemView.findViewById(R.id.iv_user_profile);
      mTvUserid = itemView.findViewById(R.id.tv_userid);
      mTvIself = itemView.findViewById(R.id.tv_iself);
      mTvNoteContent = itemView.findViewById(R.id.tv_note_content);
      mTvNoteTime = itemView.findViewById(R.id.tv_note_time);
      mTvDelete = itemView.findViewById(R.id.tv_delete);

      mTvZanCount = itemView.findViewById(R.id.tv_zan_count);
      mIvZan = itemView.findViewById(R.id.iv_zan);

      mIvVipFlag = itemView.findViewById(R.id.iv_vip_flag);
      mIvVipStateFlag = itemView.findViewById(R.id.iv_vip_state_flag);

    }
  }

  /**
   * These flags live on the binder rather than the holder, so a pending request from any row
   * blocks a second one of the same kind on every row until it ends.
   */
  private boolean isDeleting;
  private boolean isPraising;

  @Override
  protected void onBindViewHolder(final ViewHoler holder, final Note note) {
    Glide.with(holder.itemView.getContext())
        .load(note.avatarUrl).placeholder(R.mipmap.choice_pic)
        .into(holder.mIvUserProfile);
    holder.mTvUserid.setText(note.memberNickName);


    // Compares against the signed-in user's code; memberId must not be null here or this call
    // throws.
    if (note.memberId.equals(UserManager.sharedInstance().getUserCode())) {// 如果是自己

      holder.mTvIself.setVisibility(View.VISIBLE);
      holder.mTvDelete.setVisibility(View.VISIBLE);

      // 删除自己的笔记
      holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          final HintOneDialog hintOneDialog = new HintOneDialog(view.getContext(), true, null);
          hintOneDialog.setDialog("确定删除笔记？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              deleteNote(note, holder);
              hintOneDialog.dismiss();
            }
          });
          hintOneDialog.show();
        }
      });
    } else {// 别人的笔记

      holder.mTvIself.setVisibility(View.GONE);
      holder.mTvDelete.setVisibility(View.GONE);

      // Both branches set visibility and the listener because holders are reused, and a row
      // recycled from one of the user's own notes would otherwise keep its delete button and
      // handler.
      holder.mTvDelete.setOnClickListener(null);
    }

    holder.mTvNoteContent.setText(note.content);
    holder.mTvNoteTime.setText(note.createTime);
    // Appending an empty string turns the count into text; passing the int alone would make
    // setText look it up as a string resource id.
    holder.mTvZanCount.setText(note.praiseTotal + "");

    // 设置赞的状态 praiseId
    if (TextUtils.isEmpty(note.praiseId)) {// 没赞过
      holder.mIvZan.setImageResource(R.mipmap.parise);
    } else if (note.praiseCanceled == null) { // 真的没有赞过
      holder.mIvZan.setImageResource(R.mipmap.parise);
    } else if (note.praiseCanceled.equals("0")) {
      holder.mIvZan.setImageResource(R.mipmap.parise_high);
    } else {
      holder.mIvZan.setImageResource(R.mipmap.parise);
    }

    // 点赞
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        praise(note, holder);
      }
    };
    holder.mIvZan.setOnClickListener(listener);


    // 设置VIP状态
    if (note.level == 3) {
      holder.mIvVipFlag.setVisibility(View.VISIBLE);
      holder.mIvVipStateFlag.setVisibility(View.VISIBLE);
      holder.mIvVipStateFlag.setImageResource(R.mipmap.vip_state_forever);
    } else if (note.level == 2) {
      holder.mIvVipFlag.setVisibility(View.VISIBLE);
      holder.mIvVipStateFlag.setVisibility(View.VISIBLE);
      holder.mIvVipStateFlag.setImageResource(R.mipmap.vip_state_super);
    } else if (note.level == 1) {
      holder.mIvVipFlag.setVisibility(View.VISIBLE);
      holder.mIvVipStateFlag.setVisibility(View.VISIBLE);
      holder.mIvVipStateFlag.setImageResource(R.mipmap.vip_state_base_vip);
    } else {
      holder.mIvVipFlag.setVisibility(View.GONE);
      holder.mIvVipStateFlag.setVisibility(View.GONE);
    }

  }

  /**
   * 笔记的点赞
   */
  private void praise(final Note note, final ViewHoler holer) {
    // The state changes locally before the request is sent. A failed request rolls it back.
    if (this.isPraising) {
      return;
    }

    this.isPraising = true;
    final String oldPraiseId = note.praiseId;
    final String oldPraiseCanceled = note.praiseCanceled;

    // From not praised (null or any value other than "0") the note becomes praised and the total
    // rises by one; from "0" it is unpraised and the total drops. praiseId gets a non-empty value
    // so the bind checks stop treating the note as never praised.
    if (note.praiseCanceled == null) {
      note.praiseId = "关爱逻辑智障，容忍一下，让世界充满爱";
      note.praiseCanceled = "0";
      note.praiseTotal++;
    } else if (note.praiseCanceled.equals("0")) {
      note.praiseCanceled = null;
      note.praiseTotal--;
    } else {
      note.praiseId = "关爱逻辑智障，容忍一下，让世界充满爱";
      note.praiseCanceled = "0";
      note.praiseTotal++;
    }

    // Rebinding this row redraws the icon and count from the just-changed fields.
    this.getAdapter().notifyItemChanged(this.getPosition(holer));


    Module.getIns().getNetDataAPI().praise_note_in_paper(note.noteId)
        .subscribe(new MyObserver() {
          @Override
          public void complete() {
            isPraising = false;
          }

          @Override
          public void error(UnDealException ex) throws Exception {
            // Rollback reverses the local count change: if the note was praised ("0"), the count
            // was lowered, so one is added back; otherwise one is taken off. For example, a
            // praised total of 5 drops to 4 locally and returns to 5 here.
            isPraising = false;
            note.praiseId = oldPraiseId;
            note.praiseTotal += "0".equals(oldPraiseCanceled) ? 1 : -1;
            note.praiseCanceled = oldPraiseCanceled;
            // Looks the note up in the item list instead of reusing the holder position, since the
            // holder may show another row by the time the response arrives, and the note may
            // already be gone.
            int index = getAdapter().getItems().indexOf(note);
            if (index >= 0) {
              getAdapter().notifyItemChanged(index);
            }
          }
        });
  }

  /**
   * 删除笔记
   */
  private void deleteNote(final Note note, final ViewHoler holder) {
    // A second tap while a delete is pending, on this or any other row, is ignored.
    if (this.isDeleting) {
      return;
    }
    this.isDeleting = true;


    Module.getIns().getNetDataAPI().deleteNote_In_Paper(note.noteId).subscribe
        (new MyObserver() {
      @Override
      public void complete() {
        isDeleting = false;
        // The index is read before removal because notifyItemRemoved needs the position the note
        // held; if the note is no longer in the list, removal does nothing and no change is
        // notified.
        int index = getAdapter().getItems().indexOf(note);
        getAdapter().getItems().remove(note);
        if (index >= 0) {
          getAdapter().notifyItemRemoved(index);
        }
      }

      @Override
      public void error(UnDealException ex) throws Exception {
        isDeleting = false;
        ToastManage.getInstance().showToast(Module.getIns().getApp(),
            "删除失败");
      }
    });
  }
}
