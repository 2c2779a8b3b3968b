/*
 * Shows saved LinkHolder videos as rows, each labelled with the file name from its link. A tap
 * first reports the bound position to the listener and then starts ActListPlayer with the link. A
 * long press opens a dialog titled with the file name; its OK button hands the file to
 * DeleteFileListener together with a DownloadedDeleteCallback built from the activity and the
 * video. VideoHolder and its inflate factory are shared with PlayerAdapter.
 */
package app.media.video.saver.core.linkcopy.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.history.DeleteFileListener;
import app.linkcopy.DownloadedDeleteCallback;
import app.linkcopy.LinkHolder;

import almevio.no.watermark.video.downloader.R;
import almevio.no.watermark.video.downloader.ui.ActDownloaded;
import almevio.no.watermark.video.downloader.ui.test.ActListPlayer;
import ui.binding.DownloadItemBinding;

import java.io.File;
import java.util.List;

/**
 * Grid of saved videos. A tap plays the video in ActListPlayer; a long press asks whether to
 * delete the file.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    public interface OnItemClickListener {
        void onItemSelect(int position);
    }

    public final ActDownloaded activity;
    public final List<LinkHolder> items;
    public final OnItemClickListener listener;

    public VideoAdapter(ActDownloaded activity, List<LinkHolder> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return VideoHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        final LinkHolder video = items.get(position);
        // getName keeps only the text after the last separator, so a link "/x/clip_F.mp4" shows as
        // "clip_F.mp4".
        holder.name.setText(new File(video.link).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the player is started, so it sees the selection first.
                listener.onItemSelect(position);
                ActListPlayer.startPlayer(activity, video.link);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Cancel gets a null listener, so it only dismisses the dialog and deletes
                // nothing.
                new AlertDialog.Builder(activity)
                        .setMessage(new File(video.link).getName())
                        .setPositiveButton(android.R.string.ok, new DeleteFileListener(new File(video.link), new DownloadedDeleteCallback(activity, video, activity)))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                // Returning true consumes the long press, so no click follows it and the player
                // does not start.
                return true;
            }
        });
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public VideoHolder(View itemView) {
            super(itemView);
            // The label is looked up by id in the inflated row, so that id must exist in
            // frm_download.
            name = itemView.findViewById(R.id.txvProgWaitting);
        }

        /** An item of the download row layout, whose text shows the file name. */
        public static VideoHolder inflate(ViewGroup parent) {
            DownloadItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.frm_download, parent, false);
            return new VideoHolder(binding.rootLayout);
        }
    }
}
