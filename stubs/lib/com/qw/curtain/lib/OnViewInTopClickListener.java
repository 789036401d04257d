// Stand-in for com.qw.curtain.lib.OnViewInTopClickListener (the Curtain coach-mark library),
// which no registry reached here serves. A click on a view of the curtain's top layer.
package com.qw.curtain.lib;

import android.view.View;

public interface OnViewInTopClickListener<T> {

    void onClick(View view, T guide);
}
