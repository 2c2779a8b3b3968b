/*
 * Shows the videos the app has saved as a three-column grid, or a four-step guide when none are
 * found. onCreate asks for permissions, and only the granted callback starts LoadVideosTask. That
 * task scans three storage folders off the main thread, then picks grid or guide and adds a banner
 * ad. The task, showVideoGrid and showGuide share the videos and binding fields, so binding has to
 * be set before the task posts back. onCreate may also start the clipboard monitoring service.
 */
package almevio.no.watermark.video.downloader.ui;

import a.d.c.h.d_2;
import a.g.a.h_2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.binding.VideoListBinding;
import app.history.HowToAdapter;
import app.history.HowToStep;
import app.linkcopy.LinkHolder;
import app.media.video.saver.core.linkcopy.adapter.VideoAdapter;
import app.video.parse.VideoUtilsKt;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;


import almevio.no.watermark.video.downloader.MyApp;
import almevio.no.watermark.video.downloader.R;
import almevio.no.watermark.video.downloader.service.MonitorClipBoard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActDownloaded extends ActBase {

    /**
     * Set in onCreate; every later view access goes through it.
     */
    public VideoListBinding binding;
    public VideoAdapter adapter;
    public Context context;
    /**
     * LoadVideosTask replaces this list rather than filling it. The adapter built in showVideoGrid
     * gets whichever list is current at that moment.
     */
    public List<LinkHolder> videos;

    /**
     * Builds four fixed steps from string and drawable resources. It shows them in the same
     * RecyclerView as the video grid, swapping both the layout manager and the adapter.
     */
    public void showGuide(){
        ArrayList<HowToStep> howToSteps = new ArrayList<>();
        HowToStep howToStep = new HowToStep();
        howToStep.title = getString(R.string.Setp_1);
        howToStep.description = getString(R.string.Turn_on_Auto_Start_Download);
        howToStep.imageRes = R.drawable.picture11;
        howToSteps.add(howToStep);

        HowToStep howToStep2 = new HowToStep();
        howToStep2.title = getString(R.string.Setp_2);
        howToStep2.description = getString(R.string.Open_tiktok_App_and_click_on_share_button);
        howToStep2.imageRes = R.drawable.picture22;
        howToSteps.add(howToStep2);

        HowToStep howToStep3 = new HowToStep();
        howToStep3.title = getString(R.string.Setp_3);
        howToStep3.description = getString(R.string.Click_on_copy_link_button);
        howToStep3.imageRes = R.drawable.picture33;
        howToSteps.add(howToStep3);

        HowToStep howToStep4 = new HowToStep();
        howToStep4.title = getString(R.string.Setp_4);
        howToStep4.description = getString(R.string.You_will_be_able_to_see_the_downloading);
        howToStep4.imageRes = R.drawable.picture44;
        howToSteps.add(howToStep4);

        HowToAdapter adapter = new HowToAdapter(this,howToSteps);
        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(LinearLayoutManager.VERTICAL,false);
        binding.videoList.setLayoutManager(verticalLayoutmanager);
        binding.videoList.setItemAnimator(new DefaultItemAnimator());
        binding.videoList.setAdapter(adapter);
    }
    /**
     * Each call makes a new adapter, so it always shows the current videos list. Item selection
     * does nothing.
     */
    public void showVideoGrid(){
        adapter = new VideoAdapter(this, videos, new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemSelect(int position) {

            }
        });
        // Three columns per row, using the context field that onCreate sets to this activity.
        GridLayoutManager gridLayoutmanager = new GridLayoutManager(context, 3);
        binding.videoList.setLayoutManager(gridLayoutmanager);
        binding.videoList.setItemAnimator(new DefaultItemAnimator());
        binding.videoList.setAdapter(adapter);
        // notify observers that the data changed
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.act_downloaded_lay);
        context = this;
        // Starts empty, so videos is never null before the permission callback runs the task.
        videos = new ArrayList<>();

        // Only the first callback loads videos, and the second only logs. The third logs and then
        // calls f() on the executor, cast to a.g.a.d_2.
        a.g.a.b.a
                .a(new a.g.a.j.a_2(this))
                .b(a.g.a.e_2.a)
                .c(new a.g.a.a_2() {
                    @Override
                    public void a(List<String> data) {
                        a.d.c.h.d_2.a().b("checkUserPermission:g");
                        d_2.a().d("checkUserPermission", "g");
                        new LoadVideosTask().execute();
                    }
                })
                .d(new a.g.a.a_2() {
                    @Override
                    public void a(List<String> data) {
                        a.d.c.h.d_2.a().d("checkUserPermission", "d");
                        a.d.c.h.d_2.a().b("checkUserPermission:d");
                    }
                })
                .a(new a.g.a.f_2() {
                    @Override
                    public void a(Context context, List<String> data, h_2 executor) {
                        a.d.c.h.d_2.a().d("checkUserPermission", "r");
                        a.d.c.h.d_2.a().b("checkUserPermission:r");
                        ((a.g.a.d_2) executor).f();
                    }
                })
                .start();

        // Pulling to refresh does nothing here. The spinner is only stopped by
        // LoadVideosTask.onPostExecute.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });



        // The clipboard service starts only when MyApp.shouldShowNote() is true and no listener is
        // registered yet. It never starts on API 27 (O_MR1).
        if(MyApp.shouldShowNote() && !MonitorClipBoard.clipListenerAdded && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            MonitorClipBoard.startClipboardService(ActDownloaded.this, "");
        }


    }

    /**
     * onPreExecute and onPostExecute run on the main thread, where views may be touched.
     * doInBackground runs the file scan on a worker thread.
     */
    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Reset on the main thread, so a failed scan leaves an empty list, which onPostExecute
            // treats as having no videos.
            videos = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Three candidate folders are passed together, in this order:
                // Downloads/Likee_Downlaoder on external storage, Likee_Downlaoder at the external
                // storage root, and Likee_Downlaoder in the app's own external files folder.
                File dirsFile = new File(Environment.getExternalStorageDirectory()+"/"+Environment.DIRECTORY_DOWNLOADS, "Likee_Downlaoder");
                File dirsFile2 = new File(Environment.getExternalStorageDirectory(), "Likee_Downlaoder");
                File dirsFile3 = new File(getExternalFilesDir(null) + "/Likee_Downlaoder");
                ArrayList<File> f = new ArrayList<>();
                f.add(dirsFile);
                f.add(dirsFile2);
                f.add(dirsFile3);
                videos = VideoUtilsKt.collectVideoFiles(f);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            a.d.c.h.d_2.a().b("ActDownloaded loadvideo");
            try {
                binding.swipeRefresh.setRefreshing(false);
                // If two files are found, size is 2: the empty text and image are hidden and the
                // grid is shown. If none are found, both are shown and the guide takes the list's
                // place.
                if (videos.size() > 0){
                    binding.noDataText.setVisibility(View.GONE);
                    binding.emptyImage.setVisibility(View.GONE);
                    showVideoGrid();
                } else {
                    binding.noDataText.setVisibility(View.VISIBLE);
                    binding.emptyImage.setVisibility(View.VISIBLE);
                    showGuide();
                }
            } catch (Exception e) {
                // A failure while updating views is reported and the method returns early, so no
                // banner is added in that case.
                e.getMessage();
                a.d.c.h.d_2.a().c(e);
                return;
            }
            try {
                // The banner goes into emptyLayout whether the grid or the guide was shown.
                Context context = binding.emptyLayout.getContext();
                String adUnit = "YOUR_FACEBOOK_PLACEMENT_ID";
                AdView adView = new AdView(context, adUnit, AdSize.BANNER_HEIGHT_90);
                binding.emptyLayout.addView(adView);
                adView.loadAd();
            } catch (Exception e) {}
        }


    }


}
