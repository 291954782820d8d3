/*
 * Dialog action that cancels the page's JavaScript prompt, so prompt() returns null.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.webkit.JsPromptResult

import com.afollestad.materialdialogs.MaterialDialog

internal class PromptCancelAction(private val result: JsPromptResult) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        result.cancel()
    }

}
