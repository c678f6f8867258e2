package com.raltevo.android.vhbuildertools.Ne;

/**
 * Handles a link to a PDF file: the screen that makes one says what open(path) does with the
 * file's address (SplashRetroactiveBilling views it).
 */
public abstract class PdfLinkHandler {

    public abstract void open(String pdfFilePath);
}
