/*
 * Dialog action that confirms the page's JavaScript prompt with the dialog's input text.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.webkit.JsPromptResult

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField

internal class PromptConfirmAction(private val result: JsPromptResult) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        val input = it.getInputField()
        // An untouched field yields an empty string.
        val value = input.text.toString()
        result.confirm(value)
    }

}
