/*
 * The admin screen binds the stored admin to the layout. The logout text logs out and closes the
 * screen. The submit button starts a QR-only scan, and onActivityResult sends the scan's decoded
 * text with the admin's ID to setBook. The reply's resMsg, or the message of any exception, is
 * written into the tip text. formatHighlight is a static helper that builds a label with a bold,
 * coloured value after it.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.AccountStore
import app.binding.AdminInfoBinding
import app.util.ErrorHelper
import app.viewmodel.AdminViewModel
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.ui.common.AdminBaseActivity
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The admin workspace: shows the signed-in admin's account, name and teaching point, issues the
 * textbook to the student whose QR code (GenQRActivity) is scanned, and logs out.
 */
class AdminActivity : AdminBaseActivity() {
    companion object {
        /**
         * The top byte is full alpha, and toInt wraps the Long literal into the negative Int that
         * colour spans take.
         */
        private const val HIGHLIGHT_COLOR = 0xFF1E88E5.toInt()
        /**
         * onActivityResult checks this code, so results of other launches are ignored.
         */
        private const val SCAN_REQUEST = 1

        /**
         * The label as it is, followed by the value in bold and highlighted; a null value leaves
         * only the label.
         */
        @JvmStatic
        fun formatHighlight(label: String, value: String?): CharSequence {
            val builder = SpannableStringBuilder(label)
            if (value != null) {
                // The spans cover only the appended value. For example, label "Name: " (6 chars)
                // and value "Li" give spans over 6..8, leaving the label plain.
                // EXCLUSIVE_EXCLUSIVE keeps later text inserted at either edge unstyled.
                val start = builder.length
                builder.append(value)
                builder.setSpan(ForegroundColorSpan(HIGHLIGHT_COLOR), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return builder
        }
    }

    /**
     * Resolved when the activity object is constructed, so Koin must already be started by then.
     */
    private val accountStore: AccountStore = KoinJavaComponent.get(AccountStore::class.java)
    private lateinit var binding: AdminInfoBinding

    override fun createViewModel(): BaseViewModel = ViewModelProvider(this).get(AdminViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin)
        ImmersionBar.with(this).fitsSystemWindows(true).supportActionBar(true).init()
        // The stored admin may be null; onActivityResult then sends nothing.
        binding.setAdmin(accountStore.admin)
        binding.tvAdminLogout.setOnClickListener {
            logout(this)
            finish()
        }
        binding.btnSubmitAdmin.setOnClickListener {
            // Limits the scanner to QR codes, and the result comes back to onActivityResult under
            // SCAN_REQUEST.
            ScanUtil.startScan(this, SCAN_REQUEST,
                HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create())
        }
    }

    /** A scanned student code issues the textbook; the server's answer, or the error, shows below. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read before the checks: a missing or cancelled result simply yields null here.
        val scan = data?.getParcelableExtra<HmsScan>(ScanUtil.RESULT)
        val admin = accountStore.admin
        // Another request code, a cancel, an empty scan or no stored admin all end here, without a
        // request.
        if (requestCode != SCAN_REQUEST || resultCode != RESULT_OK || scan == null || admin == null) return
        // The coroutine belongs to the activity's lifecycle scope and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            // Both branches yield text, so success and failure both end in the tip view.
            binding.tvTipAdmin.text = try {
                viewModel.remoteService.setBook(scan.originalValue, admin.ID).resMsg
            } catch (e: Exception) {
                ErrorHelper.getErrorMessage(e)
            }
        }
    }
}
