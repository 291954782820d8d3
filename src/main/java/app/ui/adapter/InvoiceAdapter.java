/*
 * Shows invoices in a RecyclerView, one item_invoice row each, and passes a tap on a row's action
 * view to the callback given at construction. Rows read the current list by position, so data
 * should be swapped through setInvoices, which also makes the view rebind every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.Invoice;

import java.util.List;

import kotlin.Unit;

import app.viewholder.InvoiceViewHolder;

public final class InvoiceAdapter extends RecyclerView.Adapter<InvoiceViewHolder> {

    private List<Invoice> invoices;
    private final Function1<Invoice, Unit> onClick;

    /**
     * The callback is kept for the adapter's lifetime, and the list is held by reference rather
     * than copied.
     */
    public InvoiceAdapter(List<Invoice> list, Function1<? super Invoice, Unit> callback) {
        invoices = list;
        onClick = (Function1<Invoice, Unit>) callback;
    }

    private static final void onInvoiceClick(InvoiceAdapter adapter, Invoice invoice, View view) {
        adapter.onClick.invoke(invoice);
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        Invoice invoice = invoices.get(position);
        holder.getSubjectView().setText("科目" + invoice.getSubject() + "发票");
        holder.getOrderNumberView().setText("订单编号：" + invoice.getOrderNumber());
        // The lambda captures this row's invoice, so a recycled holder gets a new listener tied to
        // the item it now shows.
        holder.getActionView().setOnClickListener(view -> onInvoiceClick(this, invoice, view));
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invoice, viewGroup, false);
        return new InvoiceViewHolder(view);
    }

    public final void setInvoices(List<Invoice> list) {
        invoices = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

}
