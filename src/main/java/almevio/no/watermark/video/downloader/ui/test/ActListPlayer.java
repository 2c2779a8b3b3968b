/*
 * Lists saved videos and plays one in a VideoView, either when a row is chosen or on start when a
 * path extra is given. startPlayer builds the launching intent. onCreate wires the adapter, a
 * permission request whose granted callback reloads the list, and a share button. playVideo
 * records currentPath, which the share button reads, and hides the list until playback completes.
 * loadVideos rebuilds the list from StorageDirs.getSaveDir and hands it to the adapter.
 */
package almevio.no.watermark.video.downloader.ui.test;

import a.d.b.b.a.g_2;
import a.g.a.h_2;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.PlayerBinding;
import app.media.video.saver.core.history.ShareOnScanCompleted;
import app.linkcopy.LinkHolder;
import app.media.video.saver.core.linkcopy.adapter.PlayerAdapter;
import video.download.storage.StorageDirs;
import app.video.parse.VideoUtilsKt;


import almevio.no.watermark.video.downloader.R;
import almevio.no.watermark.video.downloader.ui.ActBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActListPlayer extends ActBase {

    public PlayerBinding binding;
    public PlayerAdapter adapter;
    public Context context;
    public List<LinkHolder> videos;
    /**
     * Assigned at the end of onCreate; the completion listener checks it for null before calling
     * d().
     */
    public g_2 playerHelper;
    /**
     * Null until playVideo runs.
     */
    public String currentPath;

    /**
     * The path goes under the key "path", the same key onCreate reads to start playback at once.
     */
    public static void startPlayer(Context ctx, String path){
        Intent intent = new Intent(ctx, ActListPlayer.class);
        intent.putExtra("path",path);
        ctx.startActivity(intent);
    }

    public void playVideo(String url) {

        currentPath = url;
        // INVISIBLE keeps the list's layout space while the video plays, and the completion
        // listener makes it visible again.
        binding.recyclerView.setVisibility(View.INVISIBLE);

        Uri uri=Uri.parse(url);
        final MediaController mediaController=new MediaController(ActListPlayer.this);

        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                if (playerHelper != null) {
                    playerHelper.d();
                }

            }
        });
        mediaController.setAnchorView(binding.videoView);

        //  Set MediaController to videoFile and videoFile to MediaController
        binding.videoView.setMediaController(mediaController);
        binding.videoView.setVideoURI(uri);
        mediaController.setMediaPlayer(binding.videoView);
        binding.videoView.requestFocus();
        binding.videoView.start();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.gallaryview);
        context = this;
        videos = new ArrayList<>();

        // Selecting a row plays that LinkHolder's link field as the video URL.
        adapter = new PlayerAdapter(this, videos, new PlayerAdapter.OnItemClickListener() {
            @Override
            public void onItemSelect(LinkHolder video) {
                playVideo(video.link);
            }
        });
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                LinearLayoutManager.VERTICAL,
                false);
        layoutManager.scrollToPosition(0);

        // Setting the layout Manager
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        // A granted result reloads the list. The other callback calls f() on the executor, cast to
        // a.g.a.d_2.
        a.g.a.b.a
                .a(new a.g.a.j.a_2(this))
                .b(a.g.a.e_2.a)
                .c(new a.g.a.a_2() {
                    @Override
                    public void a(List<String> data) {
                        loadVideos();
                    }
                })
                .a(new a.g.a.f_2() {
                    @Override
                    public void a(Context context, List<String> data, h_2 executor) {
                        ((a.g.a.d_2) executor).f();
                    }
                })
                .start();
        // This also loads once without waiting for the permission result, so the folder can be
        // scanned twice.
        loadVideos();
        // Plays the path put here by startPlayer. With no extras or no path key, the screen stays
        // on the list.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("path")) {
           playVideo(getIntent().getExtras().getString("path"));
        }

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a video has been played, currentPath is null and there is nothing to share.
                String PATH = currentPath;
                if (PATH == null) {
                    return;
                }

                // The share text is the app name, two spaces, a newline, then a store link built
                // from the package name.
                String word = "http://play.google.com/store/apps/details?id=" + getPackageName();
                String text = "Downloaded by " + getString(R.string.app_name)+"  \n"+ word;

                // The file is scanned first, and the share is handed to ShareOnScanCompleted,
                // which receives the scan-completed callback.
                MediaScannerConnection.scanFile(ActListPlayer.this,
                        new String[]{PATH}, null,
                        new ShareOnScanCompleted(text,ActListPlayer.this));

            }
        });
        String productId = getString(R.string.Lik_Intr_Ply);
        playerHelper = new g_2(this);
        playerHelper.b(productId);
        playerHelper.a(new a.d.b.b.a.d_2(new a.d.b.b.a.d_2.a_2(), null));
    }


    public void loadVideos(){
        a.d.c.h.d_2.a().b("ActDownloaded loadvideo");
        // Clears the list object the adapter may still hold, before a new list replaces the field.
        videos.clear();

        File dirs = StorageDirs.getSaveDir(context);
        try {
            ArrayList<File> f = new ArrayList<>();
            f.add(dirs);
            videos = VideoUtilsKt.collectVideoFiles(f);
            // The adapter's items field is pointed at the new list, because videos now refers to a
            // different object from the one given to the adapter's constructor.
            adapter.items = videos;
            // notify observers that the data changed
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // If the scan fails, the list stays cleared and the adapter is told so.
            a.d.c.h.d_2.a().c(e);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
