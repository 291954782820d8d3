/*
 * Lets a user reset a password. Button clicks read and check the account, new password,
 * confirmation and verification code fields, then pass them to PasswordViewModel. The activity
 * observes the view model's codeResult and resetResult to show dialogs or messages. Requesting a
 * code also starts a 60-second timer that locks the code button and shows the seconds left. A
 * successful code request offers to copy a fixed text to the clipboard and launch another app, and
 * a successful reset closes the screen once its dialog is confirmed.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import app.viewmodel.PasswordViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond
import timber.log.Timber

class PasswordActivity : AppCompatActivity() {
    private lateinit var submitButton: View
    private lateinit var accountInput: TextView
    private lateinit var passwordInput: TextView
    private lateinit var confirmInput: TextView
    private lateinit var codeInput: TextView
    private lateinit var codeButton: TextView

    /**
     * Built on first use, running 60,000 ms with one tick per second; onDestroy also reads it, so
     * it may be created there only to be cancelled.
     */
    private val countDownTimer by lazy { CodeCountDownTimer(60_000L, 1000L) }
    private val viewModel by viewModels<PasswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password)

        codeButton = findViewById(R.id.btn_code)
        accountInput = findViewById(R.id.ed_id)
        passwordInput = findViewById(R.id.ed_password)
        confirmInput = findViewById(R.id.ed_confirm)
        codeInput = findViewById(R.id.ed_code)
        submitButton = findViewById(R.id.btn_submit)

        // The countdown starts right after the request is sent, without waiting for codeResult, so
        // the button stays locked even when sending fails.
        codeButton.setOnClickListener {
            val account = accountInput.text.toString().trim()
            if (account.isBlank()) {
                AppUtils.showMessage("请输入证件号码")
                return@setOnClickListener
            }
            viewModel.sendVerifyCode(account)
            countDownTimer.start()
        }

        submitButton.setOnClickListener {
            val account = accountInput.text.toString().trim()
            if (account.isBlank()) {
                AppUtils.showMessage("请输入证件号码")
                return@setOnClickListener
            }
            val password = passwordInput.text.toString().trim()
            if (password.isBlank()) {
                AppUtils.showMessage("请输入新密码")
                return@setOnClickListener
            }
            val confirm = confirmInput.text.toString().trim()
            // Checks run in field order and stop at the first failure; because password is already
            // non-blank, this equality test also rules out a blank confirmation.
            if (confirm != password) {
                AppUtils.showMessage("确认密码与原密码不一致")
                return@setOnClickListener
            }
            val code = codeInput.text.toString().trim()
            if (code.isBlank()) {
                AppUtils.showMessage("请输入验证码")
                return@setOnClickListener
            }
            viewModel.resetPassword(account, password, code)
        }

        // With the activity as lifecycle owner, callbacks arrive only while it is started; a null
        // message falls back to a default text inside the formatted dialog message.
        viewModel.codeResult.observe(this) { respond: Respond<String> ->
            if (respond.success) {
                val msg = String.format(
                    getString(R.string.login_format_msg_dialog),
                    respond.message ?: "已发送验证码"
                )
                Timber.d("onResponse: %s", msg)
                val dialog = MaterialDialog(this).apply {
                    this.cancelOnTouchOutside(false)
                    title(R.string.tip)
                    message(text = msg)
                    positiveButton(R.string.go) { copyAndOpenWeChat() }
                    negativeButton(R.string.cancel)
                }
                dialog.show()
            } else {
                AppUtils.showMessage(respond.message ?: "发送验证码失败")
            }
        }
        viewModel.resetResult.observe(this) {
            if (it.success) {
                MaterialDialog(this).apply {
                    this.cancelOnTouchOutside(false)
                    title(R.string.tip)
                    message(text = "修改成功")
                    // Confirming closes the activity, and cancelOnTouchOutside(false) keeps an
                    // outside tap from dismissing the dialog without reaching finish().
                    positiveButton(android.R.string.ok) { finish() }
                    show()
                }
            } else {
                AppUtils.showMessage(it.message ?: "提交失败")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks so they no longer write to codeButton after the activity
        // is destroyed.
        countDownTimer.cancel()
    }

    // Copies the account name to the clipboard and launches WeChat
    private fun copyAndOpenWeChat() {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData
        clip = ClipData.newPlainText("text", "sample-account")
        clipboardManager.setPrimaryClip(clip)
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK is needed to start the target in its own task; if no activity matches the
            // component, startActivity throws ActivityNotFoundException, which is answered with a
            // long toast.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(applicationContext, R.string.login_no_wechat_warn, Toast.LENGTH_LONG)
                .show()
        }
    }

    private inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Making the button unclickable blocks a second start while the countdown runs; seconds
         * use integer division, so 42,500 ms left shows 42.
         */
        override fun onTick(millisUntilFinished: Long) {
            codeButton.setTextColor(Color.parseColor("#3478b9"))
            codeButton.isClickable = false
            codeButton.text = String.format("(%s)秒", millisUntilFinished / 1000)
        }

        /**
         * Restores the label, click handling and colour so that a new code can be requested.
         */
        override fun onFinish() {
            codeButton.text = "重新获取"
            codeButton.isClickable = true
            codeButton.setTextColor(Color.parseColor("#4eb84a"))
        }
    }
}
