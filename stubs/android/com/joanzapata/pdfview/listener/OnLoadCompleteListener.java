/*
 * Stand-in for android-pdfview's load listener (the library is not served): told the page count
 * once a document is loaded.
 */
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
