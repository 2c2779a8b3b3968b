/*
 * Shows a list of LinkHolder videos in rows that reuse VideoAdapter's VideoHolder, each labelled
 * with the file name from its link. A tap on a row passes that row's LinkHolder to the
 * OnItemClickListener. Unlike VideoAdapter, it has no long-press action and starts no player
 * itself, so what a tap does is up to the listener.
 */
package app.media.video.saver.core.linkcopy.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.linkcopy.LinkHolder;

import almevio.no.watermark.video.downloader.ui.test.ActListPlayer;

import java.io.File;
import java.util.List;

/**
 * List of saved videos beside the player; a tap hands the video to onItemSelect.
 */
public class PlayerAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    public interface OnItemClickListener {
        void onItemSelect(LinkHolder video);
    }

    public final ActListPlayer activity;
    /**
     * Not final, so the list can be reassigned. getItemCount and onBindViewHolder read it
     * directly, so whoever changes it must notify the adapter.
     */
    public List<LinkHolder> items;
    public final OnItemClickListener listener;

    public PlayerAdapter(ActListPlayer activity, List<LinkHolder> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VideoAdapter.VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return VideoAdapter.VideoHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(VideoAdapter.VideoHolder holder, int position) {
        final LinkHolder video = items.get(position);
        holder.name.setText(new File(video.link).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelect(video);
            }
        });
    }
}
