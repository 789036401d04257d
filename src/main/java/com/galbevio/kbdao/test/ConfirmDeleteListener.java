/*
 * Second step of deleting a note: when the dialog's confirm action fires, it asks the ItemViewNote
 * held by the DeleteClickListener to delete that reply, then closes the dialog.
 */
package com.galbevio.kbdao.test;

import android.view.View;

import shared.ui.widget.ConfirmDialog;

public class ConfirmDeleteListener implements View.OnClickListener {

    public final DeleteClickListener deleteClickListener;
    public final ConfirmDialog dialog;

    public ConfirmDeleteListener(DeleteClickListener deleteClickListener, ConfirmDialog dialog) {
        this.deleteClickListener = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        deleteClickListener.itemViewNote.deleteNote(deleteClickListener.reply, deleteClickListener.holder);
        dialog.dismiss();
    }

}
