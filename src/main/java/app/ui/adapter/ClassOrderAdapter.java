/*
 * Inflates item_class_order rows and fills each from the ClassOrder at its position: the teaching
 * date as yyyy-MM-dd plus the start time, the room id and the remaining count. A remaining count
 * above zero enables the submit view and routes its click to the listener; zero or less disables
 * it. The list is held by reference, and setData swaps it and rebinds every row through
 * notifyDataSetChanged.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.ClassOrder;

import app.util.DateFormatter;
import app.viewholder.ClassTimeSubmitViewHolder;

import java.util.Date;
import java.util.List;

/**
 * Lists the class times that can be booked; the submit text of a row with places left hands its
 * ClassOrder to the listener, a full row takes no clicks.
 */
public final class ClassOrderAdapter extends RecyclerView.Adapter<ClassTimeSubmitViewHolder> {

    private List<ClassOrder> orders;
    private ClassOrderListener listener;

    public ClassOrderAdapter(List<ClassOrder> list) {
        orders = list;
    }

    public final void setData(List<ClassOrder> list) {
        orders = list;
        notifyDataSetChanged();
    }

    public final void setListener(ClassOrderListener classOrderListener) {
        listener = classOrderListener;
    }

    @Override
    public ClassTimeSubmitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_order, parent, false);
        return new ClassTimeSubmitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassTimeSubmitViewHolder holder, int position) {
        ClassOrder order = orders.get(position);
        String day = DateFormatter.INSTANCE.format(new Date(order.getTEACHDATE().getTime()), "yyyy-MM-dd");
        holder.getClassTime().setText(day + " " + order.getSTARTTIME());
        holder.getClassSite().setText(order.getROOMID());
        holder.getLeftSum().setText("剩余：" + order.getREMAINCOUNT());
        if (order.getREMAINCOUNT() > 0) {
            holder.getSubmit().setText("预约");
            holder.getSubmit().setEnabled(true);
            // The listener is read at click time, so one set after binding still gets clicks, and
            // a null listener makes the click do nothing.
            holder.getSubmit().setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(order);
                }
            });
        } else {
            holder.getSubmit().setText("已约满");
            holder.getSubmit().setEnabled(false);
            // Holders are recycled, so the listener is cleared here; otherwise a full row could
            // keep the click handler of an open order bound earlier.
            holder.getSubmit().setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public interface ClassOrderListener {
        void onClick(ClassOrder classOrder);
    }
}
