/*
 * Binds notes into a multitype RecyclerView list, showing the author, content, time, praise count
 * and level badges. Tapping the praise icon updates the note at once, then sends the request, and
 * rolls the change back if the request fails. The note's owner also gets a delete button; it asks
 * for confirmation and removes the row only after the server succeeds. Two flags on the binder
 * allow only one praise request and one delete request to run at a time across the whole list.
 */
package com.galbevio.kbdao.question.knowledge.study;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ItemViewNote extends ItemViewBinder<Note, ItemViewNote.ViewHoler> {
    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_note2, parent, false);
        return new ViewHoler(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Note note) {
        Glide.with(holder.itemView.getContext()).load(note.avatarUrl).placeholder(R.mipmap.choice_pic).into(holder.mIvUserProfile);
        holder.mTvUserid.setText(note.memberNickName);
        // The owner check compares the note's member id with the signed-in user's code; only a
        // match shows the own-note label and the delete button.
        if (note.memberId.equals(UserManager.sharedInstance().getUserCode())) {
            //是自己的笔记
            holder.mTvIself.setVisibility(View.VISIBLE);
            holder.mTvDelete.setVisibility(View.VISIBLE);
            holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion starts only from this dialog's confirm button, which also dismisses
                    // the dialog.
                    HintOneDialog hintOneDialog = new HintOneDialog(v.getContext(), true, null);
                    hintOneDialog.setDialog("确定删除笔记？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v2) {
                            //删除
                            deleteNote(note, holder);
                            hintOneDialog.dismiss();
                        }
                    });
                    hintOneDialog.show();
                }
            });
        } else {
            holder.mTvIself.setVisibility(View.GONE);
            holder.mTvDelete.setVisibility(View.GONE);
            // The listener is cleared because holders are reused; a row bound earlier to the
            // user's own note would otherwise keep its delete action.
            holder.mTvDelete.setOnClickListener(null);
        }
        holder.mTvNoteContent.setText((note.content));
        holder.mTvNoteTime.setText((note.createTime));
        // Appending "" turns the int into text; setText with a plain int would be read as a
        // resource id.
        holder.mTvZanCount.setText(note.praiseTotal + "");

        // The icon is highlighted only when praiseId is not empty and praiseCanceled is "0". A
        // null or other value, or an empty id, shows the plain icon.
        if (TextUtils.isEmpty(note.praiseId)) {
            holder.mIvZan.setImageResource(R.mipmap.parise);
        } else {
            //点赞状态
            if (note.praiseCanceled == null) {//未点赞
                holder.mIvZan.setImageResource(R.mipmap.parise);
            } else if (note.praiseCanceled.equals("0")) {//点赞过
                holder.mIvZan.setImageResource(R.mipmap.parise_high);
            } else {
                holder.mIvZan.setImageResource(R.mipmap.parise);
            }
        }
        // The listener is set on every bind, so it always refers to the note currently bound to
        // this holder.
        holder.mIvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praise(note, holder);
            }
        });


        // Levels 3, 2 and 1 each show the VIP flag with their own state image; any other level
        // hides both views.
        if (note.level  == 3){
            holder.mIvVipFlag.setVisibility(View.VISIBLE);
            holder.mIvVipStateFlag.setVisibility(View.VISIBLE);
            holder.mIvVipStateFlag.setImageResource(R.mipmap.vip_state_forever);
        }else if (note.level == 2){
            holder.mIvVipFlag.setVisibility(View.VISIBLE);
            holder.mIvVipStateFlag.setVisibility(View.VISIBLE);
            holder.mIvVipStateFlag.setImageResource(R.mipmap.vip_state_super);
        }else if (note.level == 1){
            holder.mIvVipFlag.setVisibility(View.VISIBLE);
            holder.mIvVipStateFlag.setVisibility(View.VISIBLE);
            holder.mIvVipStateFlag.setImageResource(R.mipmap.vip_state_base_vip);
        }else {
            holder.mIvVipFlag.setVisibility(View.GONE);
            holder.mIvVipStateFlag.setVisibility(View.GONE);
        }
    }

    private void praise(Note note, ViewHoler holder) {
        // isPraising belongs to the binder, not to the note, so while one request is pending,
        // praise taps on every row are ignored.
        if (isPraising) return;
        isPraising = true;
        final String oldPraiseId = note.praiseId;
        final String oldPraiseCanceled = note.praiseCanceled;
        // Optimistic update: a note that is not praised (null, or any value other than "0")
        // becomes praised, with a placeholder id so the icon renders highlighted, and its count
        // goes up by one. A praised note becomes unpraised and its count goes down by one. For
        // example, an unpraised total of 4 becomes 5.
        if (note.praiseCanceled == null) {//未点赞
            note.praiseId = "关爱逻辑智障，容忍一下，让世界充满爱";//临时ID
            note.praiseCanceled = "0";
            note.praiseTotal += 1;
        } else if (note.praiseCanceled.equals("0")) {//点过赞，取消点赞
            note.praiseCanceled = null;
            note.praiseTotal -= 1;
        } else {
            note.praiseId = "关爱逻辑智障，容忍一下，让世界充满爱";
            note.praiseCanceled = "0";
            note.praiseTotal += 1;
        }
        // Redraws the row right away, before the request returns.
        getAdapter().notifyItemChanged(getPosition(holder));

        // The response body is not read; on success the optimistic state is kept.
        Module.getIns().getNetDataAPI().praise(note.noteId).subscribe(new MyObserver() {
            @Override
            public void complete() {
                isPraising = false;
            }

            @Override
            public void error(UnDealException unDealException) throws Exception {
                isPraising = false;
                note.praiseId = oldPraiseId;
                // The rollback reverses the count change. An old value of "0" means the tap
                // subtracted one, so one is added back; otherwise one is subtracted. For example,
                // 4 goes to 5 on the tap and back to 4 on error.
                note.praiseTotal += "0".equals(oldPraiseCanceled) ? 1 : -1;
                note.praiseCanceled = oldPraiseCanceled;
                // The position is looked up from the note itself because the list may have changed
                // while the request ran; a note that is no longer in the list is skipped.
                int position = getAdapter().getItems().indexOf(note);
                if (position >= 0) {
                    getAdapter().notifyItemChanged(position);
                }
            }
        });
    }

    private boolean isPraising = false;

    private boolean isDeleting = false;

    private void deleteNote(Note note, ViewHoler holder) {
        // As with praising, while one delete is pending, delete requests from every row are
        // ignored.
        if (isDeleting) return;
        isDeleting = true;

        Module.getIns().getNetDataAPI().deleteNote(note.noteId)
                .subscribe(new MyObserver() {
                    @Override
                    public void complete() {
                        isDeleting = false;
                        // The note leaves the list only after the server confirms; the position is
                        // looked up from the note in the list at that moment.
                        int position = getAdapter().getItems().indexOf(note);
                        if (position >= 0) {
                            getAdapter().getItems().remove(position);
                            getAdapter().notifyItemRemoved(position);
                        }
                    }

                    @Override
                    public void error(UnDealException unDealException) throws Exception {
                        isDeleting = false;
                        // On failure the note stays in the list, and the toast uses the app object
                        // from Module instead of a view's context.
                        ToastManage.getInstance().showToast(Module.getIns().getApp(), "删除失败");
                    }
                });
    }

    /**
     * Holds the row's views, found once in initView from the item_note2 layout.
     */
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

        public ViewHoler(@NonNull View itemView) {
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
}
