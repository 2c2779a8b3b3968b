// Stand-in for the data-binding layout-to-binding mapper, written from this project's calls to it.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class DataBinderMapper {

    public DataBinderMapper() {
    }

    /** Builds the binding for a layout whose single root is {@code view}, or returns null if unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** Builds the binding for a layout with several roots, or returns null if unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Other mappers to ask when this one does not know a layout. */
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
