package app.download;

import a.a.b.j_2;

import com.tonyodev.fetch2.Request;

/**
 * Shared instance with no state. The callback casts its argument to Request, so any other type
 * throws ClassCastException.
 */
public final class RequestReader implements j_2 {

    public static final RequestReader INSTANCE = new RequestReader();

    @Override
    public final void a(Object request) {
        String url = ((Request) request).n_2;
    }
}
