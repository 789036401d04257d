// Stand-in for com.github.barteksc.pdfviewer.listener.OnPageScrollListener (a PDF viewer view
// library), which no registry reached here serves. Told while the pages scroll.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {

    void onPageScrolled(int page, float positionOffset);
}
