package com.github.barteksc.pdfviewer.listener;

/** Stand-in for AndroidPdfViewer's listener of the page shown. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
