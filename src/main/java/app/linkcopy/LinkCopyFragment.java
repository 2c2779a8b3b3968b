/*
 * Screen where a user pastes or fetches a link and starts a download. The download button only
 * copies the clipboard into the text field. The paste button then checks that field and, for a
 * link accepted by isLikeeLink, opens a DownloadDialogFragment with the extracted link under the
 * argument key link. The notification switch mirrors the clipboard-monitor setting: onResume sets
 * its state and attaches its listener, and onPause detaches it.
 */
package app.linkcopy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import app.fetch.util.FetchUtils;
import app.video.parse.VideoUtilsKt;
import video.download.parse.VideoLinkParser;

import almevio.no.watermark.video.downloader.MyApp;
import almevio.no.watermark.video.downloader.R;
import almevio.no.watermark.video.downloader.service.MonitorClipBoard;
import ui.binding.LinkInputBinding;

public class LinkCopyFragment extends Fragment {
    public LinkInputBinding binding;

    /**
     * Sets an empty newlink argument so getArguments in onCreateView is non-null and the text
     * field starts empty unless a caller replaces the bundle.
     */
    public LinkCopyFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("newlink", "");
        setArguments(bundle);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.frg_link_copy, container, false);
        View view = this.binding.getRoot();
        this.binding.pasteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String url = LinkCopyFragment.this.binding.linkEditText.getText().toString();

                // Text of five characters or fewer, such as abc12, shows the add-a-correct-link
                // snackbar without any parsing.
                if (url.length() > 5) {
                        if (VideoLinkParser.isLikeeLink(url)) {
                            // The first link found in the text is taken; if a link can be
                            // extracted from that result again, the second extraction replaces it.
                            String lnk = FetchUtils.extractFirstLink(url);
                            if (FetchUtils.extractFirstLink(lnk) != null) {
                                lnk = FetchUtils.extractFirstLink(lnk);
                            }

                            DownloadDialogFragment frgDownload = new DownloadDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("link", lnk);

                            frgDownload.setArguments(bundle);
                            FragmentManager fragmentManager = LinkCopyFragment.this.getActivity().getSupportFragmentManager();
                            // Shows the dialog through a transaction on the activity's fragment manager
                            frgDownload.show(fragmentManager, "dialog");
                            LinkCopyFragment.this.binding.linkEditText.setText("");
                        } else {
                            Snackbar.make(LinkCopyFragment.this.binding.pasteButton, LinkCopyFragment.this.getString(R.string.Invalid_link), Snackbar.LENGTH_LONG).show();
                        }


                } else {
                    Snackbar.make(LinkCopyFragment.this.binding.linkEditText, LinkCopyFragment.this.getString(R.string.Please_Add_Currect_link), Snackbar.LENGTH_LONG).show();
                }
            }
        });
        // The listener is removed before setChecked so that setting the initial state does not run
        // a change callback that saves the setting or starts the service.
        this.binding.notificationSwitch.setOnCheckedChangeListener(null);
        this.binding.notificationSwitch.setChecked(MyApp.shouldShowNote());
        this.binding.linkEditText.setText(getArguments().getString("newlink", ""));
        this.binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only reads the clipboard: an accepted link goes into the text field, and the
                // paste button must still be pressed to open the dialog.
                String copiedUrl = VideoUtilsKt.readClipboardText(LinkCopyFragment.this.getContext());
                if (TextUtils.isEmpty(copiedUrl)) {
                    Toast.makeText(LinkCopyFragment.this.getContext(),
                            LinkCopyFragment.this.getString(R.string.Open_tiktok_App_and_click_on_share_button), Toast.LENGTH_LONG).show();
                } else if (VideoLinkParser.isLikeeLink(copiedUrl)) {
                    LinkCopyFragment.this.binding.linkEditText.setText(copiedUrl);
                } else if (copiedUrl.contains("s.likee.video/live") || copiedUrl.contains("s.likee.video/sid")) {
                    Toast.makeText(LinkCopyFragment.this.getContext(), "Live Video Downloads Not  supported yet", Toast.LENGTH_LONG).show();
                } else {
                    Snackbar.make(LinkCopyFragment.this.binding.linkEditText, LinkCopyFragment.this.getString(R.string.Please_Add_Currect_link), Snackbar.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }

    public void onStart() {
        super.onStart();
    }

    public void onPause() {
        // Detached so that no setting change or service start comes from the switch until onResume
        // attaches a new listener.
        this.binding.notificationSwitch.setOnCheckedChangeListener(null);
        super.onPause();
    }

    public void onResume() {
        this.binding.notificationSwitch.setOnCheckedChangeListener(null);
        // Shown as on when either the clipboard listener is already active or the saved setting is
        // on; the listener is detached first so this does not count as a user toggle.
        this.binding.notificationSwitch.setChecked(MonitorClipBoard.clipListenerAdded || MyApp.shouldShowNote());
        this.binding.notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApp.setShowNote(isChecked);
                // The switch stays disabled until ToggleReenableRunnable runs 100 ms later, so the
                // user cannot toggle it again within that window.
                LinkCopyFragment.this.binding.notificationSwitch.setEnabled(false);
                MyApp.setShowNote(isChecked);
                if (isChecked) {
                    MonitorClipBoard.startClipboardService(LinkCopyFragment.this.getContext(), "");
                }
                LinkCopyFragment.this.binding.notificationSwitch.postDelayed(new ToggleReenableRunnable(LinkCopyFragment.this), 100);
            }
        });
        super.onResume();
    }
}
