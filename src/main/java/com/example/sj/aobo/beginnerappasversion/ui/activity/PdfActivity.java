/*
 * Displays the PDF bundled in the app's assets as jc.pdf, starting on the first page, with
 * vertical swiping, page fling and no password.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.sj.aobo.beginnerappasversion.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class PdfActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pdf);
        // The view must exist in activity_pdf, or the builder call that follows fails on null.
        PDFView pdfView = (PDFView) this.findViewById(R.id.pdfView);
        // The builder options are applied in this chain, and load() loads the document.
        pdfView.fromAsset("jc.pdf").defaultPage(0).enableSwipe(true).swipeHorizontal(false).password(null).autoSpacing(false).pageFling(true).load();
    }
}
