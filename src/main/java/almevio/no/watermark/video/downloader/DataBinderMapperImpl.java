/*
 * Maps the app's six data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, and that number
 * picks the branch that builds the binding. Each branch checks the root view's tag against the
 * layout's expected "layout/<name>_0" string before creating the binding. Layouts not in the table
 * yield null.
 */
package almevio.no.watermark.video.downloader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.DownloadDialogBindingImpl;
import ui.binding.DownloadItemBindingImpl;
import ui.binding.HomeBindingImpl;
import ui.binding.LinkInputBindingImpl;
import ui.binding.VideoListBindingImpl;
import ui.binding.PlayerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTDOWNLOADEDLAY = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIGDOWNLOAD = 3;

  private static final int LAYOUT_FRGLINKCOPY = 4;

  private static final int LAYOUT_FRMDOWNLOAD = 5;

  private static final int LAYOUT_GALLARYVIEW = 6;

  /**
   * Values are the internal numbers 1 to 6. SparseIntArray.get returns 0 for a key that is absent,
   * so every lookup result above zero means the layout belongs to this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_downloaded_lay, LAYOUT_ACTDOWNLOADEDLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dig_download, LAYOUT_DIGDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_link_copy, LAYOUT_FRGLINKCOPY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_download, LAYOUT_FRMDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallaryview, LAYOUT_GALLARYVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency is the base-adapters mapper from the data-binding library, so layouts
    // outside this module's table are looked up there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.dig_download gives 3, which selects the DownloadDialogBindingImpl
    // branch; an unknown id gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry a tag on its root view; the tag is the only way the right layout
      // variant is confirmed, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTDOWNLOADEDLAY: {
          // Only the exact "_0" tag is accepted; any other tag on a known layout throws with the
          // received value in the message.
          if ("layout/act_downloaded_lay_0".equals(tag)) {
            return new VideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_downloaded_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGDOWNLOAD: {
          if ("layout/dig_download_0".equals(tag)) {
            return new DownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dig_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGLINKCOPY: {
          if ("layout/frg_link_copy_0".equals(tag)) {
            return new LinkInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_link_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMDOWNLOAD: {
          if ("layout/frm_download_0".equals(tag)) {
            return new DownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_download is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLARYVIEW: {
          if ("layout/gallaryview_0".equals(tag)) {
            return new PlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallaryview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Known layouts still need a tag on the first view, but the switch has no cases, so this
    // overload returns null for every layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
