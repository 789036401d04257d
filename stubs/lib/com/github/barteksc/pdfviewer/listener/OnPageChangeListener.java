// Stand-in for com.github.barteksc.pdfviewer.listener.OnPageChangeListener (a PDF viewer view
// library), which no registry reached here serves. Told when the current page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
