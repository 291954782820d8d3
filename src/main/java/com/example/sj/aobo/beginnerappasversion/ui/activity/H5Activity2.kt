/*
 * Hosts a web page in a WebView built in code, loading the intent's "url" extra and showing its
 * "title" extra in the toolbar. The WebChromeClient replaces the page's JavaScript alert, confirm
 * and prompt with native dialogs. Each dialog settles its JsResult so the waiting script can
 * continue. A file request from the page launches a chooser activity, and its callback waits in
 * filePathCallback until onActivityResult answers and clears it. onDestroy blanks, detaches and
 * destroys the WebView.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.input.input

import com.example.sj.aobo.beginnerappasversion.R

import timber.log.Timber

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class H5Activity2 : AppCompatActivity() {
    private var titleView: TextView? = null
    private var webView: WebView? = null
    /**
     * Pending file-chooser callback, kept between onShowFileChooser and onActivityResult; null
     * when no pick is outstanding.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Read lazily from the launching intent and null if the extra is absent, in which case the !!
     * call sites throw NullPointerException.
     */
    private val url by lazy { intent.getStringExtra("url") }
    private val title by lazy { intent.getStringExtra("title") }

    /**
     * Each exception is logged rather than thrown, so onDestroy still reaches super.onDestroy().
     */
    private fun destroyWebView(view: WebView) {
        try {
            view.stopLoading()
            view.clearFormData()
            view.clearAnimation()
            view.clearDisappearingChildren()
            view.clearView()
            view.clearHistory()
            view.destroyDrawingCache()
            view.freeMemory()
            view.destroy()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


    private fun createWebView(): WebView {
        return WebView(this).apply {
            // -1 is MATCH_PARENT for both width and height.
            layoutParams = LinearLayout.LayoutParams(-1, -1)
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                builtInZoomControls = false
                defaultTextEncodingName = "utf-8"
                // Loads bypass the HTTP cache, so the refresh menu item fetches the page from the
                // network again.
                setCacheMode(WebSettings.LOAD_NO_CACHE)
            }
            webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    // Returning true marks the alert as handled here. The dialog cannot be
                    // cancelled, so OK and its confirm() are the only way out.
                    MaterialAlertDialogBuilder(this@H5Activity2)
                        .setTitle("温馨提示")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                        .setCancelable(false)
                        .show()
                    return true
                }

                override fun onJsConfirm(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {

                    // A back press or outside tap maps to cancel(), so the page's confirm()
                    // returns false instead of blocking.
                    MaterialAlertDialogBuilder(this@H5Activity2)
                        .setTitle("温馨提示")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                        .setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
                        .setOnCancelListener { result.cancel() }
                        .show()
                    return true
                }

                @SuppressLint("CheckResult")
                override fun onJsPrompt(
                    view: WebView,
                    url: String,
                    message: String,
                    defaultValue: String,
                    result: JsPromptResult
                ): Boolean {
                    val dialog = MaterialDialog(this@H5Activity2)
                    // defaultValue is shown only as a hint, not as prefilled text. Confirming an
                    // untouched field therefore returns an empty string.
                    dialog.message(text = message).input(hint = defaultValue)
                    dialog.positiveButton(android.R.string.ok, click = PromptConfirmAction(result))
                    dialog.negativeButton(android.R.string.cancel, click = PromptCancelAction(result))
                    // OK, Cancel and dismissal each settle the prompt result.
                    dialog.onCancel(PromptCancelAction(result))
                    dialog.show()
                    return true
                }

                override fun onShowFileChooser(
                    view: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // Stored before launching so onActivityResult can deliver the pick. Returning
                    // true means this activity must call onReceiveValue later.
                    this@H5Activity2.filePathCallback = filePathCallback
                    val intent = fileChooserParams.createIntent()
                    launchFileChooser(intent)
                    return true
                }
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_h5)
        val fl = findViewById<FrameLayout>(R.id.fl)
        titleView = findViewById(R.id.toolbar_title)
        webView = createWebView()
        webView?.loadUrl(readUrl()!!)
        fl.addView(webView)
    }

   private fun readTitle() = title

   private fun readUrl() = url

    // Sends the task to the background instead of closing the page
    override fun finish() {
        moveTaskToBack(true)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume. It throws if the "title" extra is absent.
        titleView!!.text = readTitle()!!
    }

    override fun onDestroy() {
        webView?.run {
            // Replaces the current page with an empty document before the view is detached and
            // destroyed.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            (parent as ViewGroup).removeView(webView)
            destroyWebView(this)
            // Once this is null, later ?. calls such as the refresh item do nothing.
            webView = null
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.refresh, menu)
        // Returning true makes the inflated refresh menu visible.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when {
        item.itemId == R.id.refresh -> {
            // Reloads the URL from the intent rather than the current page, so any navigation
            // inside the site is left behind.
            webView?.loadUrl(readUrl()!!)
            true
        }
        else -> false
    }

    fun launchFileChooser(intent: Intent?) {
        if (intent != null)
            // Request code 1 is used, and a null intent launches nothing.
            startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any request code reach the chooser handler, which returns early when no
        // callback is pending.
        handleFileChooserResult(resultCode, data)
    }

    fun handleFileChooserResult(resultCode: Int, intent: Intent?) {
        Log.e("Base", "调用方法  chooseAbove   $intent")
        if (filePathCallback == null) return
        if (Activity.RESULT_OK == resultCode) {
            // On RESULT_OK with a data URI the page gets a one-element array. With no data it gets
            // null, the same as a cancelled pick.
            filePathCallback!!.onReceiveValue(
                intent?.dataString?.let {
                    arrayOf(Uri.parse(it))
                }
            )
        } else {
            filePathCallback!!.onReceiveValue(null)
        }
        // Cleared so a later result cannot answer the same callback twice.
        filePathCallback = null
    }
}
