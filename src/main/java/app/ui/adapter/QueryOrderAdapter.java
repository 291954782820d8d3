/*
 * Lists query order records in rows of a layout chosen by the caller. Each row shows a formatted
 * booking date with start time, a code, a name and one fixed status label. Fields are taken from
 * the order through its componentN accessors. setOrders swaps in a copy of the list and redraws
 * all rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sj.aobo.beginnerappasversion.model.entity.Date;
import com.example.sj.aobo.beginnerappasversion.model.entity.QueryOrder;

import app.util.DateFormatter;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.viewholder.QueryOrderViewHolder;

public final class QueryOrderAdapter extends RecyclerView.Adapter<QueryOrderViewHolder> {

    private List<QueryOrder> orders;
    private final Context context;
    private final int layoutId;

    public QueryOrderAdapter(List<QueryOrder> list, int layoutId, Context context) {
        orders = list;
        this.layoutId = layoutId;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(QueryOrderViewHolder holder, int position) {
        QueryOrder order = orders.get(position);
        String name = order.component5();
        String code = order.component8();
        String startTime = order.component9();
        // bookDate has to be non-null, because its getTime() is read without a check below.
        Date bookDate = order.component11();

        TextView tv = holder.getDateView();
        // Date and startTime are joined with one space, for example "2024-03-05" and "08:30" give
        // "2024-03-05 08:30".
        String s = String.format("%s %s", Arrays.copyOf(new Object[]{DateFormatter.INSTANCE.format(new java.util.Date(bookDate.getTime()), "yyyy-MM-dd"), startTime}, 2));
        tv.setText(s);

        holder.getCodeView().setText(code);
        holder.getNameView().setText(name);
        // The status text is the same constant for every row, whatever the order holds.
        holder.getStatusView().setText("已预约");
    }

    @Override
    public QueryOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new QueryOrderViewHolder(v);
    }

    public final void setOrders(List<QueryOrder> list) {
        // toList stores a snapshot, so later changes to the caller's list do not show until
        // setOrders is called again.
        orders = CollectionsKt.toList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
