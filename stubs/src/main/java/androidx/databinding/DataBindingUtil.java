// Stand-in for the data-binding utility class, written from this project's calls to it.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    /** The app's generated mapper, loaded on first use. */
    private static DataBinderMapper appMapper;

    /** Inflates a layout and returns the binding of its root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return (T) bind(inflater.getContext(), root, layoutId);
    }

    /** Sets a layout as the activity's content and returns the binding of its root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            throw new IllegalArgumentException("Layout " + layoutName(activity, layoutId)
                    + " produced no content view");
        }
        // Only the first child is bound; AndroidX binds a layout with several roots through the
        // View[] form of the mapper.
        return (T) bind(activity, content.getChildAt(0), layoutId);
    }

    private static ViewDataBinding bind(Context context, View root, int layoutId) {
        DataBinderMapper mapper = mapperFor(context);
        ViewDataBinding binding = ask(mapper, root, layoutId);
        if (binding == null) {
            throw new IllegalArgumentException("No binding for layout " + layoutName(context, layoutId));
        }
        return binding;
    }

    /** Asks a mapper, then its dependencies in turn, for the binding of a root view. */
    private static ViewDataBinding ask(DataBinderMapper mapper, View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        if (binding != null) {
            return binding;
        }
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            binding = ask(dependency, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    private static synchronized DataBinderMapper mapperFor(Context context) {
        if (appMapper == null) {
            // The mapper class is looked up by package name at run time; AndroidX builds its
            // generated androidx.databinding.DataBinderMapperImpl directly instead.
            String className = context.getPackageName() + ".DataBinderMapperImpl";
            try {
                Class<?> type = Class.forName(className, true, context.getClassLoader());
                appMapper = (DataBinderMapper) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException ex) {
                throw new IllegalStateException("Cannot load binding mapper " + className, ex);
            }
        }
        return appMapper;
    }

    private static String layoutName(Context context, int layoutId) {
        try {
            return context.getResources().getResourceEntryName(layoutId);
        } catch (RuntimeException ex) {
            return "0x" + Integer.toHexString(layoutId);
        }
    }
}
