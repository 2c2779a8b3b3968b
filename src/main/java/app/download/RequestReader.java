package app.download;

import a.a.b.j_2;

/**
 * Shared instance with no state; the callback ignores the request it is given.
 */
public final class RequestReader implements j_2 {

    public static final RequestReader INSTANCE = new RequestReader();

    @Override
    public final void a(Object request) {
    }
}
