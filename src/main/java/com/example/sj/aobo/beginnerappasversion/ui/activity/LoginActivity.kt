/*
 * Runs the login screen: it checks an id, password and verification code, requests the code behind
 * a 60-second button cooldown, and passes login to LoginViewModel. onCreate binds the views, then
 * bindViewModel registers LiveData observers and starts the loads, then click listeners are
 * attached. The userLive and adminLive observers each open MainActivity or AdminActivity and close
 * this screen. A successful login result is handed to saveUser. The register screen can return an
 * id, which fills the id field.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.example.sj.aobo.beginnerappasversion.R
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber
import app.util.AppUtils
import base.BaseActivity
import text.ActivityLinkSpan
import app.viewmodel.LoginViewModel

class LoginActivity : BaseActivity() {

    // ---------- Views ----------
    private var idInput: TextView? = null
    /**
     * All view fields stay null until onCreate assigns them, and later code reads them with !!, so
     * nothing may touch them before setContentView and findViewById run.
     */
    private var passwordButton: View? = null
    private var loginButton: View? = null
    private var codeButton: TextView? = null
    private var passwordInput: TextView? = null
    private var codeInput: TextView? = null
    private var registerButton: View? = null
    private var adminRegisterButton: View? = null
    private var agreementCheckBox: CheckBox? = null

    // ---------- Timer ----------
    private val codeTimer by lazy { CodeCountDownTimer(60000L, 1000L) }

    // ---------- ViewModel ----------
    private val viewModel by viewModels<LoginViewModel>()

    // 注册页结果
    private val registerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 编号
                val id = result.data?.getStringExtra("id")
                // A missing or blank id from the register screen leaves whatever the user already
                // typed in place.
                if (!id.isNullOrBlank()) {
                    idInput!!.text = id
                }
            }
        }

    // ---------- Lifecycle ----------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // fitsSystemWindows(false) lets the layout draw under the system bars rather than being
        // inset by them.
        ImmersionBar
            .with(this)
            .fitsSystemWindows(false)
            .init()

        idInput = findViewById(R.id.edit_id)
        passwordButton = findViewById(R.id.btn_password)
        loginButton = findViewById(R.id.login_btn)
        codeButton = findViewById(R.id.code_btn)
        passwordInput = findViewById(R.id.edit_password)
        codeInput = findViewById(R.id.code)
        registerButton = findViewById(R.id.tv_reg)
        adminRegisterButton = findViewById(R.id.tv_admin_reg)
        agreementCheckBox = findViewById(R.id.cb_agreement)

        // Must follow findViewById, because agreementCheckBox is read with !!.
        setAgreementLinks(agreementCheckBox!!)
        bindViewModel()
        bindClickListeners()
    }

    /**
     * Cancelling stops ticks from writing to codeButton after the activity is gone.
     */
    override fun onDestroy() {
        codeTimer.cancel()
        Timber.d("onDestroy")
        super.onDestroy()
    }

    // -------------------------------- ViewModel --------------------------------

    private fun bindViewModel() {
        // Any emission from userLive navigates, whatever its value, and finishing here means the
        // rest of the screen is never seen.
        viewModel.userLive.observe(this) {
            navigateTo(MainActivity::class.java)
        }
        // The observer is registered before the load starts, so a result from loadUser cannot be
        // missed.
        viewModel.loadUser()
        viewModel.adminLive.observe(this) {
            navigateTo(AdminActivity::class.java)
        }
        viewModel.loadAdmin()

        // On success only saveUser is called; this observer does not navigate itself, and a
        // success with null data does nothing.
        viewModel.loginResultLive.observe(this) { respond ->
            if (respond.success) {
                respond.data?.let { user ->
                    viewModel.saveUser(user)
                }
            } else {
                AppUtils.showToast(respond.message ?: "登录失败")
            }
        }
        viewModel.verifyCodeResultLive.observe(this) { resp ->
            if (resp.success) {
                // The dialog's positive button leads to openWeChat.
                showTipDialog(resp.message ?: "已发送验证码")
            } else {
                AppUtils.showToast(resp.message ?: "发送验证码失败")
            }
        }

        // No observer for the server status result is registered here.
        viewModel.checkServerStatus()
    }

    // ---------- Listener ----------
    private fun bindClickListeners() {
        // 密码登录
        passwordButton!!.setOnClickListener { goToPasswordLogin(this) }

        // 登录
        loginButton!!.setOnClickListener { onLoginClick(this) }

        // 发送验证码
        codeButton!!.setOnClickListener { onSendCodeClick(this) }

        // 用户注册
        registerButton!!.setOnClickListener { onRegisterClick(this) }
        // 管理员登录
        adminRegisterButton!!.setOnClickListener { onAdminRegisterClick(this) }
    }

    private fun goToPasswordLogin(activity: LoginActivity) {
        activity.startActivity(Intent(activity, PasswordActivity::class.java))
    }

    // 登录
    private fun onLoginClick(activity: LoginActivity) {
        // The checks run in order: id, password, code, then agreement. The first failure shows its
        // message and stops, so login is called only when all four pass.
        val editId = activity.idInput!!.text.toString().trim()
        if (editId.isBlank()) {
            AppUtils.showToastRes(R.string.login_input_id)
            return
        }
        val editPassword = activity.passwordInput!!.text.toString().trim()
        if (editPassword.isBlank()) {
            AppUtils.showToastRes(R.string.input_password_hint)
            return
        }
        val editCode = activity.codeInput!!.text.toString().trim()
        if (editCode.isBlank()) {
            AppUtils.showToast(activity.getString(R.string.login_input_code))
            return
        }
        if (!activity.agreementCheckBox!!.isChecked) {
            AppUtils.showToast("您需要同意隐私协议才能登录")
            return
        }
        activity.viewModel.login(editId, editPassword, editCode)
    }

    /**
     * Sending a code needs only the id. The timer starts before the request result is known, so
     * the button locks even if the send later fails.
     */
    private fun onSendCodeClick(activity: LoginActivity) {
        val editId = activity.idInput!!.text.toString().trim()
        if (editId.isBlank()) {
            AppUtils.showToastRes(R.string.login_input_id)
            return
        }
        AppUtils.hideKeyboard(activity)
        activity.codeTimer.start()
        activity.viewModel.sendVerifyCode(editId)
    }

    private fun onRegisterClick(activity: LoginActivity) {
        activity.registerLauncher.launch(Intent(activity, RegisterActivity::class.java))
    }

    /**
     * Finishing removes the login screen from the back stack, so Back from the admin screen does
     * not return here.
     */
    private fun onAdminRegisterClick(activity: LoginActivity) {
        activity.startActivity(Intent(activity, LoginAdminActivity::class.java))
        activity.finish()
    }

    private fun navigateTo(cls: Class<*>) {
        startActivity(Intent(this, cls))
        finish()
    }

    // ---------- 打开微信 ----------
    private fun openWeChat() {
        // A fixed account string goes to the clipboard before launch, so it is there even if
        // WeChat is not installed.
        val clipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", "example-account")
        clipboardManager.setPrimaryClip(clipData)
        try {
            // Targets WeChat's launcher activity by explicit component. If that package is absent,
            // startActivity throws ActivityNotFoundException, which the catch turns into a toast.
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp =
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK starts WeChat in its own task rather than on top of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                applicationContext,
                R.string.login_no_wechat_warn,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // 协议
    private fun setAgreementLinks(textLink: TextView) {
        val html = SpannableStringBuilder()
        html.append("我已阅读并同意《用户协议》与《隐私政策》")
        // Offsets are character indices into the appended text: 7 to 13 covers 《用户协议》 (indices 7
        // to 12, end exclusive), and 14 to 20 covers 《隐私政策》. Changing the wording means recounting
        // both ranges.
        html.setSpan(
            ActivityLinkSpan(
                this,
                ContractActivity::class.java
            ),
            7,
            13,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        html.setSpan(
            ActivityLinkSpan(
                this,
                PrivacyActivity::class.java
            ),
            14,
            20,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        textLink.movementMethod = LinkMovementMethod.getInstance()
        textLink.text = html
    }

    // -------------------------------- Timer --------------------------------

    inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Integer division drops the fraction, so 59500 ms left shows "(59)秒". The colour and
         * clickability are re-applied on every tick, once a second for 60 s.
         */
        override fun onTick(millisUntilFinished: Long) {
            codeButton!!.setTextColor(Color.parseColor("#3478b9"))
            codeButton!!.isClickable = false
            codeButton!!.text = String.format("(%s)秒", millisUntilFinished / 1000)
        }

        /**
         * Restores the button so another code can be requested.
         */
        override fun onFinish() {
            codeButton!!.text = "重新获取"
            codeButton!!.isClickable = true
            codeButton!!.setTextColor(Color.parseColor("#4eb84a"))
        }
    }

    // -------------------------------- Dialog --------------------------------

    private fun showTipDialog(tip: String) {
        // String.format puts tip into the placeholder of this resource string.
        val dialogMessage = getString(R.string.login_format_msg_dialog)
        val msg: String = String.format(dialogMessage, tip)
        MaterialDialog(this).show {
            // Not cancelable, so only the two buttons close the dialog.
            cancelable(false)
            title(R.string.tip)
            message(text = msg)
            positiveButton(R.string.go) {
                openWeChat()
            }
            negativeButton(R.string.cancel)
        }
    }

}
