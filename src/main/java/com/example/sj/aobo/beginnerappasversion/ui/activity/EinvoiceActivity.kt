/*
 * The adapter starts empty and is filled from the view model's invoice LiveData. A row's click is
 * forwarded to openInvoiceUrl with that row's order number. Loading starts after the observer is
 * attached.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.InvoiceAdapter
import app.util.AppUtils
import app.viewmodel.InvoiceViewModel
import com.example.sj.aobo.beginnerappasversion.R
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel

/**
 * The student's e-invoices, one row per order; a row's button opens that invoice's page in the
 * browser.
 */
class EinvoiceActivity : UserBaseActivity() {
    /**
     * This same instance also serves as the base class's view model.
     */
    private val invoiceViewModel: InvoiceViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = invoiceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_einvoice)
        val adapter = InvoiceAdapter(emptyList()) { invoice ->
            invoiceViewModel.openInvoiceUrl(invoice.orderNumber)
        }
        findViewById<RecyclerView>(R.id.rv_invoice).adapter = adapter
        // A failed reply shows its message, or a default toast when there is none. A success with
        // null data shows an empty list.
        invoiceViewModel.getInvoices().observe(this) {
            if (it.success) {
                adapter.setInvoices(it.data ?: emptyList())
            } else {
                AppUtils.showToast(it.message ?: "无法获取发票")
            }
        }
        invoiceViewModel.loadInvoices()
    }
}
