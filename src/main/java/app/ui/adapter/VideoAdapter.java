/*
 * Lists course videos as item_video rows with a name, a cover image and a status badge based on
 * isLearn. A tap on the cover of a video not yet learned goes to the listener set through
 * setOnVideoClickListener, and taps on learned videos reach onLearnedVideoClick. The listener is
 * read when the tap happens, not when the row is bound, so it can be set at any time. setVideos
 * replaces the list by reference and redraws all rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;

import com.bumptech.glide.Glide;

import java.util.List;

import app.viewholder.VideoViewHolder;

public final class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    private List<VideoInfo2> videos;
    private final Context context;
    /**
     * Null until setOnVideoClickListener is called, and taps do nothing while it is null.
     */
    private OnVideoClickListener listener;

    public VideoAdapter(Context context, List<VideoInfo2> list) {
        this.context = context;
        videos = list;
    }

    private static final void onUnlearnedVideoClick(VideoAdapter adapter, VideoInfo2 videoInfo, View view) {
        OnVideoClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onVideoClick(videoInfo);
        }
    }

    public final void setVideos(List<VideoInfo2> list) {
        videos = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoInfo2 videoInfo = videos.get(position);
        TextView nameView = holder.getNameView();
        String courseWareName = videoInfo.getCourseWareName();
        nameView.setText(courseWareName);

        Glide.with(context).load(videoInfo.getVideoSurfaceUrl()).into(holder.getImageView());
        // Both branches set text, background and listener, so a recycled holder keeps none of the
        // other state's badge or click behaviour.
        if (videoInfo.isLearn()) {
            holder.getStatusView().setText("已完成");
            holder.getStatusView().setBackgroundResource(R.color.red);
            holder.getImageView().setOnClickListener(view -> onLearnedVideoClick(view));
        } else {
            holder.getStatusView().setText("未开始");
            holder.getStatusView().setBackgroundResource(R.color.orange);
            // The lambda captures this row's videoInfo, so the listener receives the item
            // currently bound.
            holder.getImageView().setOnClickListener(view -> onUnlearnedVideoClick(this, videoInfo, view));
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    // Finished videos ignore clicks.
    private static final void onLearnedVideoClick(View view) {
    }

    public final void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        listener = onVideoClickListener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface OnVideoClickListener {
        void onVideoClick(VideoInfo2 videoInfo);
    }

}
