/*
 * First step of deleting a note: tapping a row's delete button opens a ConfirmDialog, and the note
 * is deleted only if the user confirms through ConfirmDeleteListener.
 */
package com.galbevio.kbdao.test;

import android.view.View;

import shared.app.core.data.model.ReplyItem;
import shared.ui.widget.ConfirmDialog;

public class DeleteClickListener implements View.OnClickListener {

    public final ItemViewNote itemViewNote;
    public final ReplyItem reply;
    public final ItemViewNote.ViewHoler holder;

    public DeleteClickListener(ItemViewNote itemViewNote, ReplyItem reply, ItemViewNote.ViewHoler holder) {
        this.itemViewNote = itemViewNote;
        this.reply = reply;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(v.getContext(), true, null);
        // The confirm listener gets this object so it can reach the note, the holder and the
        // ItemViewNote, and gets the dialog so it can dismiss it.
        dialog.setMessage("确定删除笔记？", new ConfirmDeleteListener(this, dialog));
        dialog.show();
    }

}
