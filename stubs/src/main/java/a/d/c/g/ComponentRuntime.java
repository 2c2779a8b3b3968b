// Component container of the app stand-in (type of a.d.c.c.g), written from this project's calls
// to it: gives the instance a registered component provides for a class, made once.
package a.d.c.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ComponentRuntime {
    private final List<d_2<?>> components;
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public ComponentRuntime(List<d_2<?>> components) {
        this.components = new ArrayList<>(components);
    }

    /** The instance for the class, or null when no component provides it. */
    public synchronized <T> T a(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            for (d_2<?> component : components) {
                if (component.type == type) {
                    instance = component.factory.a(this);
                    instances.put(type, instance);
                    break;
                }
            }
        }
        return type.cast(instance);
    }
}
