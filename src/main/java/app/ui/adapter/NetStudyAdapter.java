/*
 * Binds study detail records to rows of a layout chosen by the caller, showing title, finish time,
 * pass text and up to three photos loaded through Glide. Each non-blank photo becomes tappable and
 * opens an ImagePreviewDialog for that photo string, using the context the adapter was built with.
 * setDetails replaces the data with a copy and redraws all rows, while the constructor keeps the
 * given list by reference.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sj.aobo.beginnerappasversion.model.entity.NetStudyDetail;

import com.bumptech.glide.Glide;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.viewholder.NetStudyViewHolder;

import app.ui.dialog.ImagePreviewDialog;

public final class NetStudyAdapter extends RecyclerView.Adapter<NetStudyViewHolder> {

    private List<NetStudyDetail> details;
    private final Context context;
    /**
     * Layout resource inflated for every row in onCreateViewHolder, in place of a fixed layout.
     */
    private final int layoutId;

    public NetStudyAdapter(List<NetStudyDetail> details, int layoutId, Context context) {
        this.details = details;
        this.layoutId = layoutId;
        this.context = context;
    }

    /**
     * The three preview helpers behave the same: each tap builds and shows a new dialog, and the
     * clicked view is not used.
     */
    private static final void previewPhoto3(NetStudyAdapter adapter, String photo, View view) {
        new ImagePreviewDialog(adapter.context, photo).show();
    }

    private static final void previewPhoto1(NetStudyAdapter adapter, String photo, View view) {
        new ImagePreviewDialog(adapter.context, photo).show();
    }

    private static final void previewPhoto2(NetStudyAdapter adapter, String photo, View view) {
        new ImagePreviewDialog(adapter.context, photo).show();
    }

    @Override
    public NetStudyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing attachToRoot as false leaves adding the row to the parent to RecyclerView.
        View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new NetStudyViewHolder(view);
    }

    public final void setDetails(List<NetStudyDetail> list) {
        // toList takes a snapshot, so later edits to the caller's list are not seen until
        // setDetails is called again.
        details = CollectionsKt.toList(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NetStudyViewHolder holder, int position) {
        NetStudyDetail detail = details.get(position);
        holder.getTitleView().setText(detail.getTitle());
        holder.getFinishTimeView().setText(detail.getFinishtime());
        holder.getPassView().setText(detail.isPass());

        // Photos that are null or blank are skipped: the slot's listener and image are cleared, so a
        // recycled holder keeps nothing of an earlier row.
        String photo1 = detail.getPhoto1();
        if (!(photo1 == null || StringsKt.isBlank(photo1))) {
            // Each listener captures its own photo string, so a tap opens the image of the row
            // that is currently bound.
            holder.getPhoto1View().setOnClickListener(view -> previewPhoto1(this, photo1, view));
            Glide.with(context).load(photo1).into(holder.getPhoto1View());
        } else {
            holder.getPhoto1View().setOnClickListener(null);
            Glide.with(context).clear(holder.getPhoto1View());
        }
        String photo2 = detail.getPhoto2();
        // The second and third slots follow the same rule as the first, each checked on its own.
        if (!(photo2 == null || StringsKt.isBlank(photo2))) {
            holder.getPhoto2View().setOnClickListener(view -> previewPhoto2(this, photo2, view));
            Glide.with(context).load(photo2).into(holder.getPhoto2View());
        } else {
            holder.getPhoto2View().setOnClickListener(null);
            Glide.with(context).clear(holder.getPhoto2View());
        }
        String photo3 = detail.getPhoto3();
        if (!(photo3 == null || StringsKt.isBlank(photo3))) {
            holder.getPhoto3View().setOnClickListener(view -> previewPhoto3(this, photo3, view));
            Glide.with(context).load(photo3).into(holder.getPhoto3View());
        } else {
            holder.getPhoto3View().setOnClickListener(null);
            Glide.with(context).clear(holder.getPhoto3View());
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
