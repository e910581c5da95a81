package com.github.barteksc.pdfviewer.listener;

/** Stand-in for AndroidPdfViewer's listener of a document that could not be loaded. */
public interface OnErrorListener {
    void onError(Throwable t);
}
