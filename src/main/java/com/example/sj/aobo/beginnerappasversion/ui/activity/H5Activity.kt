package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.sj.aobo.beginnerappasversion.R

/**
 * A web page from the "url" extra, titled by the optional "title" extra. Unlike H5Activity2 it
 * closes normally, so a caller waiting for its result gets it back. Without a "url" nothing loads.
 */
class H5Activity : AppCompatActivity() {
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_h5)
        // A missing title leaves the toolbar text empty.
        findViewById<TextView>(R.id.toolbar_title).text = intent.getStringExtra("title")
        // Built in code rather than the layout, so onDestroy can destroy it itself.
        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // Links then load inside this WebView instead of opening a browser.
        view.webViewClient = WebViewClient()
        findViewById<FrameLayout>(R.id.fl).addView(view)
        webView = view
        intent.getStringExtra("url")?.let { view.loadUrl(it) }
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, and the reference is dropped so nothing uses it
        // afterwards.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
