// Stand-in for com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener (a PDF viewer view
// library), which no registry reached here serves. Told when a document has loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
