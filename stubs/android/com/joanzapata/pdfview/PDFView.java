/*
 * Stand-in for android-pdfview's PDFView (the library is not served, and its decoder is native
 * Android code): it reads the PDF file, counts its pages and reports them to the listener; it
 * draws no pages.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        /**
         * The file is read and its pages counted on the calling thread before load returns,
         * whereas android-pdfview decodes in a background task and calls the listener later. Only
         * page objects written out as plain text are counted, so pages inside compressed object
         * streams are missed.
         */
        public void load() {
            String text;
            try {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            if (!text.startsWith("%PDF")) {
                throw new IllegalStateException("Not a PDF file: " + file.getName());
            }
            int pages = 0;
            Matcher matcher = PAGE.matcher(text);
            while (matcher.find()) {
                pages++;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
        }
    }
}
