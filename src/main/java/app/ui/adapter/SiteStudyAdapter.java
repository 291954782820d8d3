/*
 * Shows site study detail records in rows of a layout chosen by the caller. Five text fields are
 * copied straight from each record, and two photos are fetched with Glide. The photo slots have no
 * click handling. A photo that is missing or fails to load falls back to the default_image_03
 * drawable. setDetails replaces the list with a copy and calls notifyDataSetChanged so every row
 * rebinds.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.SiteStudyDetail;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.viewholder.SiteStudyViewHolder;

public final class SiteStudyAdapter extends RecyclerView.Adapter<SiteStudyViewHolder> {

    private List<SiteStudyDetail> details;
    private final Context context;
    private final int layoutId;

    public SiteStudyAdapter(List<SiteStudyDetail> details, int layoutId, Context context) {
        this.details = details;
        this.layoutId = layoutId;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SiteStudyViewHolder holder, int position) {
        SiteStudyDetail detail = details.get(position);
        holder.getCodeView().setText(detail.getKejianid());
        holder.getDateView().setText(detail.getTeachDate());
        holder.getAddressView().setText(detail.getRoomaddress());
        holder.getRoomNameView().setText(detail.getRoomname());
        holder.getStateView().setText(detail.getStudyState());

        // The same drawable is used as the placeholder while loading and as the error image. A
        // recycled row therefore shows it, not the earlier row's photo, until the new image
        // arrives.
        Glide.with(context)
                .load(detail.getPhoto1())
                .placeholder(R.drawable.default_image_03)
                .error(R.drawable.default_image_03)
                .into(holder.getPhoto1View());
        Glide.with(context)
                .load(detail.getPhoto2())
                .placeholder(R.drawable.default_image_03)
                .error(R.drawable.default_image_03)
                .into(holder.getPhoto2View());
    }

    @Override
    public SiteStudyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new SiteStudyViewHolder(view);
    }

    public final void setDetails(List<SiteStudyDetail> list) {
        // toList keeps a snapshot, so edits to the caller's list stay hidden until setDetails runs
        // again.
        details = CollectionsKt.toList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
