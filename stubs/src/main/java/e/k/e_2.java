// Stand-in for the data-binding utility class (obfuscated twin), written from this project's calls to it.
package e.k;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class e_2 {

    /** The app's generated mapper, loaded on first use. */
    private static DataBinderMapper appMapper;

    /** Inflates a layout and returns the binding of its root. */
    public static ViewDataBinding c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        boolean attach = parent != null && attachToParent;
        int childrenBefore = attach ? parent.getChildCount() : 0;
        View inflated = inflater.inflate(layoutId, parent, attach);
        View root = inflated;
        if (attach) {
            if (parent.getChildCount() <= childrenBefore) {
                throw new IllegalArgumentException("Layout " + layoutName(inflater.getContext(), layoutId)
                        + " added no view to its parent");
            }
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(inflater.getContext(), root, layoutId);
    }

    /** Sets a layout as the activity's content and returns the binding of its root. */
    public static ViewDataBinding d(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            throw new IllegalArgumentException("Layout " + layoutName(activity, layoutId)
                    + " produced no content view");
        }
        return bind(activity, content.getChildAt(0), layoutId);
    }

    private static ViewDataBinding bind(Context context, View root, int layoutId) {
        DataBinderMapper mapper = mapperFor(context);
        ViewDataBinding binding = mapper == null ? null : ask(mapper, root, layoutId, new HashSet<>());
        if (binding == null) {
            throw new IllegalArgumentException("No binding for layout " + layoutName(context, layoutId));
        }
        return binding;
    }

    /** Asks a mapper, then its dependencies in turn, for the binding of a root view. */
    private static ViewDataBinding ask(DataBinderMapper mapper, View root, int layoutId, Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return null;
        }
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        if (binding != null) {
            return binding;
        }
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                binding = ask(dependency, root, layoutId, seen);
                if (binding != null) {
                    return binding;
                }
            }
        }
        return null;
    }

    private static synchronized DataBinderMapper mapperFor(Context context) {
        if (appMapper == null) {
            String className = context.getPackageName() + ".DataBinderMapperImpl";
            try {
                ClassLoader loader = context.getClassLoader();
                Class<?> type = Class.forName(className, true, loader != null ? loader : e_2.class.getClassLoader());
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
