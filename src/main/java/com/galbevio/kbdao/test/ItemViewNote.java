/*
 * Shows one note per row: avatar, title, body, date and like count, with edit and delete controls
 * only on the signed-in user's own notes. Binding wires the delete button through
 * DeleteClickListener and ConfirmDeleteListener to deleteNote, and wires the like button to
 * toggleLike. Both actions call the API and set a flag on this binder, so only one request of each
 * kind runs at a time across all rows. A like changes the item and row at once and is rolled back
 * if the request fails. A delete removes the row only after the request succeeds.
 */
package com.galbevio.kbdao.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.lib.ui.SelectableRoundedImageView;

import d.d.a.c_2;
import shared.app.core.AppConfig;
import shared.app.core.user.session.SessionManager;
import shared.app.core.data.model.ReplyItem;
import shared.ui.widget.ToastHelper;

import g.a.a.e_2;

public class ItemViewNote extends e_2<ReplyItem, ItemViewNote.ViewHoler> {

    /**
     * Set while a like request runs. It is shared by every row this binder shows, so a like tap on
     * any row is dropped until the response arrives.
     */
    public boolean likeInProgress;
    /**
     * Set while a delete request runs, and shared by all rows in the same way as likeInProgress.
     */
    public boolean deleteInProgress;

    @NonNull
    @Override
    public ViewHoler f(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View inflate = inflater.inflate(2131493045, parent, false);
        ViewHoler viewHoler = new ViewHoler(inflate);
        return viewHoler;
    }

    @Override
    public void d(@NonNull final ViewHoler holder, @NonNull final ReplyItem reply) {
        c_2.t(holder.itemView.getContext())
                .r(reply.avatarUrl)
                .R(2131558418)
                .r0(ViewHoler.getAvatar(holder));
        ViewHoler.getTitle(holder).setText(reply.title);
        // Only the note's author gets edit and delete controls, decided by comparing the note's
        // userId with the id held by SessionManager.
        if (reply.userId.equals(SessionManager.getInstance().getUserId())) {
            ViewHoler.getEdit(holder).setVisibility(View.VISIBLE);
            ViewHoler.getDeleteButton(holder).setVisibility(View.VISIBLE);
            ViewHoler.getDeleteButton(holder).setOnClickListener(new DeleteClickListener(ItemViewNote.this, reply, holder));
        } else {
            ViewHoler.getEdit(holder).setVisibility(View.GONE);
            ViewHoler.getDeleteButton(holder).setVisibility(View.GONE);
            // Clearing the listener matters because holders are reused: without it, a row recycled
            // from the user's own note would keep a listener that deletes that earlier note.
            ViewHoler.getDeleteButton(holder).setOnClickListener(null);
        }
        ViewHoler.getBody(holder).setText(reply.content);
        ViewHoler.getDate(holder).setText(reply.date);
        ViewHoler.getLikeCount(holder).setText(reply.likeCount + "");
        // A null likeStatus and any value other than "0" share one icon, and only "0" gets the
        // other. This matches toggleLike, which treats "0" as the liked state.
        if (reply.likeStatus == null) {
            ViewHoler.getLikeButton(holder).setImageResource(2131558495);
        } else if (reply.likeStatus.equals("0")) {
            ViewHoler.getLikeButton(holder).setImageResource(2131558496);
        } else {
            ViewHoler.getLikeButton(holder).setImageResource(2131558495);
        }
        // A new listener is made on each bind so the tap acts on the reply now bound to this
        // holder.
        ViewHoler.getLikeButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike(reply, holder);
            }
        });
    }

    /**
     * Repeat calls are ignored until the request ends. Both callbacks clear the flag so a later
     * delete can run. The note's position is looked up in the list when the response arrives.
     */
    public final void deleteNote(final ReplyItem note, final ViewHoler holder) {
        if (deleteInProgress) {
            return;
        }
        deleteInProgress = true;
        AppConfig.getInstance().getApi().deleteNote(
                note.id
        ).subscribe(new MyObserver() {
            @Override
            public void complete() {
                deleteInProgress = false;
                // The position is looked up again rather than taken from the holder, because the
                // list may have changed while the request ran. If the note is no longer found, the
                // index check skips removal.
                int index = a().b().indexOf(note);
                if (index >= 0) {
                    // The entry is removed from the data before notifyItemRemoved so the count the
                    // adapter reports matches what it was told.
                    a().b().remove(index);
                    a().notifyItemRemoved(index);
                }
            }

            @Override
            public void error(UnDealException ude) throws Exception {
                deleteInProgress = false;
                // On failure the row stays in place and a toast is shown.
                ToastHelper.getInstance().show(AppConfig.getInstance().getContext(), "删除失败");
            }
        });
    }

    /**
     * The item is changed first so the row updates at once, and then the request is sent. On
     * failure, error restores the same item to its earlier status and count.
     */
    public final void toggleLike(ReplyItem reply, final ViewHoler holder) {
        if (likeInProgress) {
            return;
        }
        likeInProgress = true;
        // Kept for the rollback in error, since likeStatus is overwritten just below.
        final String oldStatus = reply.likeStatus;
        //更新UI
        if (reply.likeStatus == null) {
            //设置为like
            reply.likeStatus = "0";
            reply.likeCount = reply.likeCount + 1;
        } else if (reply.likeStatus.equals("0")) {
            reply.likeStatus = null;
            reply.likeCount = reply.likeCount - 1;
        } else {
            //设置为like
            reply.likeStatus = "0";
            reply.likeCount = reply.likeCount + 1;
        }
        // Redraws this row with the new icon and count before the server replies.
        a().notifyItemChanged(c(holder));
        AppConfig.getInstance().getApi().likeNote(
                reply.id
        ).subscribe(new MyObserver() {
            @Override
            public void complete() {
                likeInProgress = false;
            }

            @Override
            public void error(UnDealException ude) throws Exception {
                likeInProgress = false;
                // Example: status null with count 5 becomes "0" and 6, and on failure "0" sends
                // the count back to 5 and the status to null. Going from "0" with count 6 gives
                // null and 5, and a failure restores 6 and "0".
                if ("0".equals(reply.likeStatus)) {
                    reply.likeCount = reply.likeCount - 1;
                } else {
                    reply.likeCount = reply.likeCount + 1;
                }
                reply.likeStatus = oldStatus;
                // The row is found by item rather than by holder, because the holder may be bound
                // to another row by the time the response arrives.
                int index = a().b().indexOf(reply);
                if (index >= 0) {
                    a().notifyItemChanged(index);
                }
                // The toast shows the error text carried by the exception.
                ToastHelper.getInstance().show(AppConfig.getInstance().getContext(), ude.getErrorText());
            }
        });
    }

    /**
     * Holds the row's child views, which are looked up once per holder in bindViews so binding
     * only sets their content.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {

        public SelectableRoundedImageView avatarView;
        public TextView titleView;
        public TextView editButton;
        public TextView deleteButton;
        public TextView bodyView;
        public TextView dateView;
        public TextView likeCountView;
        public ImageView likeButton;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public final void bindViews(View itemView) {
            avatarView = (SelectableRoundedImageView) itemView.findViewById(2131296744);
            titleView = (TextView) itemView.findViewById(2131297389);
            editButton = (TextView) itemView.findViewById(2131297336);
            bodyView = (TextView) itemView.findViewById(2131297350);
            dateView = (TextView) itemView.findViewById(2131297351);
            deleteButton = (TextView) itemView.findViewById(2131297284);
            likeCountView = (TextView) itemView.findViewById(2131297397);
            likeButton = (ImageView) itemView.findViewById(2131296749);
        }

        /**
         * Static accessors used when binding. Each returns its field as it stands, which is null
         * if findViewById found no match.
         */
        public static SelectableRoundedImageView getAvatar(ViewHoler holder) {
            return holder.avatarView;
        }

        public static TextView getTitle(ViewHoler holder) {
            return holder.titleView;
        }

        public static TextView getEdit(ViewHoler holder) {
            return holder.editButton;
        }

        public static TextView getDeleteButton(ViewHoler holder) {
            return holder.deleteButton;
        }

        public static TextView getBody(ViewHoler holder) {
            return holder.bodyView;
        }

        public static TextView getDate(ViewHoler holder) {
            return holder.dateView;
        }

        public static TextView getLikeCount(ViewHoler holder) {
            return holder.likeCountView;
        }

        public static ImageView getLikeButton(ViewHoler holder) {
            return holder.likeButton;
        }

    }

}
