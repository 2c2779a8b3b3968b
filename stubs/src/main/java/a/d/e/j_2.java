// Stand-in for protobuf-lite's generated-message base class (obfuscated a.d.e.j_2), written from this project's calls to it.
// Subclasses answer every operation through their e(method, arg0, arg1) dispatcher.
// Note: subclasses use a.d.e.* and the names q, k_2, p, o in their bodies, so this class must not
// declare fields or member types named a, q, k_2, p or o, nor a field named h_2.
package a.d.e;

import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class j_2<M extends j_2<M, B>, B extends j_2.b<M, B>> implements n {
    /** Fields read from the wire that the message does not know; null when there are none. */
    public UnknownFieldSet c_3;

    /** The operations a message answers in e(...), in ordinal order. */
    public enum i_2 {
        IS_INITIALIZED,
        VISIT,
        MERGE_FROM_STREAM,
        MAKE_IMMUTABLE,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /**
     * Runs one operation. IS_INITIALIZED returns non-null when initialized; VISIT (arg0 visitor,
     * arg1 other message) merges; MERGE_FROM_STREAM (arg0 a.d.e.f_2, arg1 a.d.e.h_2) reads fields.
     */
    public abstract Object e(i_2 method, Object arg0, Object arg1);

    /** Freezes this message (its lists become immutable). */
    public void j() {
        e(i_2.MAKE_IMMUTABLE, null, null);
    }

    /** The parser for this message type. */
    @SuppressWarnings("unchecked")
    public a.d.e.p<M> g() {
        return (a.d.e.p<M>) e(i_2.GET_PARSER, null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public M b() {
        return (M) e(i_2.GET_DEFAULT_INSTANCE, null, null);
    }

    /** A mutable copy of the list with room to grow (a new empty list when it is empty). */
    public static <E> k_2.a_2<E> k(k_2.a_2<E> list) {
        int size = list.size();
        ArrayList<E> items = new ArrayList<>(size == 0 ? 10 : size * 2);
        items.addAll(list);
        return new a.d.e.q<>(items, true);
    }

    /** Parses a new message of the default instance's type from the input and freezes it. */
    @SuppressWarnings("unchecked")
    public static <T extends j_2<T, ?>> T l(T defaultInstance, a.d.e.f_2 input, a.d.e.h_2 registry)
            throws InvalidProtocolBufferException {
        T message = (T) defaultInstance.e(i_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.e(i_2.MERGE_FROM_STREAM, input, registry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        message.j();
        return message;
    }

    /** Returns the message, or throws when it lacks required fields. */
    public static j_2<?, ?> a(j_2<?, ?> message) throws InvalidProtocolBufferException {
        if (message != null && message.e(i_2.IS_INITIALIZED, Boolean.TRUE, null) == null) {
            // This exception carries no unfinished message; protobuf-lite attaches the message to
            // it.
            throw new InvalidProtocolBufferException("Message missing required fields");
        }
        return message;
    }

    /** Calls the method reflectively; failures come back unchecked. */
    public static Object h(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /** Visitor used by VISIT: each method returns the value to keep for one field. */
    public interface j_3 {
        String b(boolean mineSet, String mine, boolean otherSet, String other);

        long h(boolean mineSet, long mine, boolean otherSet, long other);

        int i(boolean mineSet, int mine, boolean otherSet, int other);

        <T> k_2.a_2<T> e(k_2.a_2<T> mine, k_2.a_2<T> other);
    }

    /** Merge visitor: takes other's value where it is set, and appends other's list elements. */
    public static class h_2 implements j_3 {
        public static final h_2 a_5 = new h_2();

        protected h_2() {
        }

        @Override
        public String b(boolean mineSet, String mine, boolean otherSet, String other) {
            return otherSet ? other : mine;
        }

        @Override
        public long h(boolean mineSet, long mine, boolean otherSet, long other) {
            return otherSet ? other : mine;
        }

        @Override
        public int i(boolean mineSet, int mine, boolean otherSet, int other) {
            return otherSet ? other : mine;
        }

        @Override
        public <T> k_2.a_2<T> e(k_2.a_2<T> mine, k_2.a_2<T> other) {
            // When mine is empty this copies other into a mutable list, while protobuf-lite's
            // merge visitor returns other's list itself.
            if (other.isEmpty()) {
                return mine;
            }
            if (!(mine instanceof a.d.e.c) || !((a.d.e.c<T>) mine).b) {
                mine = k(mine);
            }
            mine.addAll(other);
            return mine;
        }
    }

    /** Parser that builds messages of the default instance's type. */
    public static class c<T extends j_2<T, ?>> implements a.d.e.p<T> {
        private final T defaultInstance;

        public c(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T a(a.d.e.f_2 input, a.d.e.h_2 registry) throws InvalidProtocolBufferException {
            return l(defaultInstance, input, registry);
        }
    }

    /** Builder base; the subclasses pass their default instance, which nothing here needs. */
    public abstract static class b<M extends j_2<M, B>, B extends b<M, B>> {
        protected b(M defaultInstance) {
        }
    }

    /** Message that can carry extensions, kept in field d. */
    public abstract static class e_2<M extends e_2<M, B>, B extends j_2.b<M, B>> extends j_2<M, B> {
        public final FieldSet d = new FieldSet();
    }

    /** An extension of a message type (key of FieldSet.a_5). */
    public static class f_2<A, B> {
    }
}
