// Stand-in for the components library's Component (obfuscated a.d.c.g.d_2), written from this
// project's calls to it: the class a component provides, its kind and its factory.
package a.d.c.g;

public final class d_2<T> {
    final Class<T> type;
    final int kind;
    final ComponentFactory factory;

    private d_2(Class<T> type, int kind, ComponentFactory factory) {
        this.type = type;
        this.kind = kind;
        this.factory = factory;
    }

    /** Starts a component providing the given class. */
    public static <T> Builder<T> a(Class<T> type) {
        if (type == null) {
            throw new NullPointerException("Null interface");
        }
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        private final Class<T> type;
        /** Kind: 0 a single value, 1 a member of a set. */
        public int d;
        public ComponentFactory e;

        Builder(Class<T> type) {
            this.type = type;
        }

        /** Builds the component; a factory is required. */
        public d_2<T> b() {
            if (e == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new d_2<>(type, d, e);
        }
    }
}
