/*
 * Drives a checkout screen: it shows an order amount loaded from PaymentViewModel, lets the user
 * pick one of three payment rows and hands the choice to the view model or a payment SDK. onCreate
 * binds the views, asks for phone permissions, subscribes to three LiveData streams and then
 * triggers loadPayStatus. A pay tap calls startPay, and the view model's answer arrives on the
 * Alipay or WeChat stream, which starts the matching SDK. The Alipay call runs off the main thread
 * through RxJava, and its Disposable is kept in a field so onDestroy can cancel it.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import io.reactivex.rxjava3.disposables.Disposable
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import app.util.AppUtils
import app.viewmodel.PaymentViewModel
import com.alipay.sdk.app.PayTask
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.model.entity.PayResult
import com.example.sj.aobo.beginnerappasversion.model.entity.WxPay
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel
import com.google.android.material.checkbox.MaterialCheckBox
import com.squareup.moshi.Moshi
import timber.log.Timber
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tencent.mm.opensdk.modelpay.PayReq
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

/**
 * 支付页面
 */
class ToPayActivity : UserBaseActivity(), View.OnClickListener {
    /**
     * Created lazily by viewModels() and scoped to this activity, so the same instance outlives
     * configuration changes; createViewModel hands this instance to the base class.
     */
    private val viewModel: PaymentViewModel by viewModels()
    /**
     * These view fields stay null until initViews runs in onCreate, and the !! reads in onClick
     * and the amount observer depend on that order.
     */
    private var amountView: TextView? = null
    private var alipayCheckBox: MaterialCheckBox? = null
    private var wechatCheckBox: MaterialCheckBox? = null
    private var unipayCheckBox: MaterialCheckBox? = null
    /**
     * Holds the subscription of the latest Alipay call only; a second call overwrites it, so
     * onDestroy can cancel at most that one.
     */
    private var disposable: Disposable? = null

    /**
     * Runs the blocking Alipay SDK call and turns its result map into a success or failure dialog.
     */
    private fun startAlipayPayment(orderInfo: String) {
        Timber.d("alipay: ")
        Single.fromCallable {
            // PayTask is built inside the callable so that payV2 runs on an io thread, and the
            // result map comes back on the main thread, where dialogs can be shown.
            val alipay = PayTask(this)
            alipay.payV2(orderInfo, true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Map<String, String>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onSuccess(result: Map<String, String>) {
                    val payResult = PayResult(result)
                    val resultStatus = payResult.resultStatus
                    // Only the status string "9000" counts as success; any other value, including
                    // a null status, which TextUtils.equals treats as unequal, takes the failure
                    // branch.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The dismiss listener runs however the dialog closes, whether by the
                        // confirm button, back or an outside tap, so the jump to MainActivity
                        // always follows success.
                        showConfirmDialog(
                            this@ToPayActivity,
                            getString(R.string.pay_success) + "支付成功！"
                        ) {
                            // 支付成功，跳转首页
                            startActivity(
                                Intent(this@ToPayActivity, MainActivity::class.java)
                            )
                            finish()
                        }
                    } else {
                        // 其他情况统一为支付失败
                        showConfirmDialog(
                            this@ToPayActivity,
                            getString(R.string.pay_failed) + "支付失败！"
                        )
                    }
                }

                // A failure inside payV2 ends here and shows the failure dialog.
                override fun onError(e: Throwable) {
                    showConfirmDialog(this@ToPayActivity, getString(R.string.pay_failed) + "支付失败！")
                }
            })
    }

    private fun startWechatPay(wxPay: WxPay) {
        // The same appid is used to register the API and to fill the request, and the boolean that
        // sendReq returns is ignored here.
        val api = WXAPIFactory.createWXAPI(this, wxPay.appid, false)
        api.registerApp(wxPay.appid)

        val req = PayReq()
        req.appId = wxPay.appid
        req.partnerId = wxPay.partnerid
        req.prepayId = wxPay.prepayid
        req.nonceStr = wxPay.noncestr
        req.timeStamp = wxPay.timestamp
        // The entity's packageX field is what fills the request's packageValue.
        req.packageValue = wxPay.packageX
        req.sign = wxPay.sign
        req.extData = wxPay.extdata
        api.sendReq(req)
    }

    private fun startUnionPay() {
        // 银联支付：暂无实现
    }

    private fun observeViewModel() {
        // Each of the three observers follows the same shape: success with data acts on it,
        // success with null data shows a fallback message, and failure shows the server message or
        // "未知错误". For example, an amount of "12.50" is shown as "订单金额：¥12.50".
        viewModel.getPayResult().observe(this) { result ->
            when {
                result.success -> result.data?.let { amount ->
                    amountView!!.text = String.format("订单金额：¥%s", amount)
                } ?: AppUtils.showMessage("无法获取订单金额")

                else -> AppUtils.showMessage(result.message ?: "未知错误")
            }
        }

        viewModel.getAliPayResult().observe(this) { result ->
            when {
                result.success -> result.data?.let { orderInfo ->
                    startAlipayPayment(orderInfo)
                } ?: AppUtils.showMessage("无法获取交易信息")

                else -> AppUtils.showMessage(result.message ?: "未知错误")
            }
        }

        viewModel.getWechatPayResult().observe(this) { result ->
            when {
                result.success -> result.data?.let { responseStr ->
                    val moshi = Moshi.Builder().build()
                    // fromJson gives null for a JSON null body, and that case falls through to the
                    // "无法解析交易信息" message.
                    val adapter = moshi.adapter(WxPay::class.java)
                    adapter.fromJson(responseStr)?.let { wxPay ->
                        startWechatPay(wxPay)
                    } ?: AppUtils.showMessage("无法解析交易信息")
                } ?: AppUtils.showMessage("无法获取交易信息")

                else -> AppUtils.showMessage(result.message ?: "未知错误")
            }
        }

        // Requested only after all three observers are attached; the amount comes back through
        // getPayResult.
        viewModel.loadPayStatus()
    }

    private fun initViews() {
        amountView = findViewById(R.id.tvAmount)
        alipayCheckBox = findViewById(R.id.cbAlipay)
        wechatCheckBox = findViewById(R.id.cbWechat)
        unipayCheckBox = findViewById(R.id.cbUnipay)
        val alipayLayout = findViewById<View>(R.id.clAlipay)
        val wechatLayout = findViewById<View>(R.id.clWechat)
        val unipayLayout = findViewById<View>(R.id.clUnipay)
        val payButton = findViewById<View>(R.id.btn_pay)

        alipayLayout.setOnClickListener(this)
        wechatLayout.setOnClickListener(this)
        unipayLayout.setOnClickListener(this)
        payButton.setOnClickListener(this)
    }

    /**
     * Tapping a row checks its box and clears the other two, so these taps leave exactly one box
     * checked.
     */
    override fun onClick(v: View) {
        Timber.d("onClick: ")
        when (v.id) {
            R.id.clAlipay -> {
                alipayCheckBox!!.isChecked = true
                wechatCheckBox!!.isChecked = false
                unipayCheckBox!!.isChecked = false
            }

            R.id.clWechat -> {
                alipayCheckBox!!.isChecked = false
                wechatCheckBox!!.isChecked = true
                unipayCheckBox!!.isChecked = false
            }

            R.id.clUnipay -> {
                alipayCheckBox!!.isChecked = false
                wechatCheckBox!!.isChecked = false
                unipayCheckBox!!.isChecked = true
            }

            R.id.btn_pay -> {
                Timber.d("onClick: pay")
                when {
                    // Alipay is checked first, so if several boxes were checked, "1" wins over
                    // "2"; the codes are passed to startPay exactly as written.
                    alipayCheckBox!!.isChecked -> viewModel.startPay("1")
                    wechatCheckBox!!.isChecked -> viewModel.startPay("2")
                    // The union-pay choice never reaches the view model; it only calls the local
                    // startUnionPay.
                    unipayCheckBox!!.isChecked -> startUnionPay()
                    else -> showToast(this, "请选中支付方式")
                }
            }
        }
    }

    // 权限请求
    private fun requestPhonePermissions() {
        // VERSION_CODES.R is API 30, so storage write permission is requested only below Android
        // 11.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 只申请 READ_PHONE_STATE
            arrayOf(Manifest.permission.READ_PHONE_STATE)
        } else {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // A request is made only if at least one permission in the array is missing; if all are
        // granted, nothing is shown.
        val allGranted = permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (!allGranted) {
            // The request code 1002 is the value matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 1002)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1002 -> {
                // An empty result array, which Android returns when the request is interrupted, is
                // handled like a denial: the toast is shown and the screen closes.
                if (grantResults.isEmpty() || grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                    showToast(this, getString(R.string.permission_rejected))
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_to_pay)
        initViews()
        // The permission dialog does not block the next step, so the amount load starts while the
        // dialog may still be open.
        requestPhonePermissions()
        observeViewModel()
    }

    override fun onDestroy() {
        // Cancels a pending Alipay subscription so its observer cannot show a dialog on a
        // destroyed activity.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
        super.onDestroy()
    }

    /**
     * Returns the same lazily created activity-scoped instance rather than a new view model.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun showConfirmDialog(
        context: Context,
        message: String,
        listener: DialogInterface.OnDismissListener? = null
    ) {
        // The positive button has a null listener, so it only closes the dialog, and closing fires
        // the optional dismiss listener.
        MaterialAlertDialogBuilder(context).setMessage(message).setPositiveButton(R.string.confirm, null)
            .setOnDismissListener(listener).show()
    }

    companion object
}
