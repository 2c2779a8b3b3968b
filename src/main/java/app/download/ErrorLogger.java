package app.download;

import a.a.b.j_2;

/**
 * The argument must be an a.a.a.c, or the cast throws ClassCastException.
 */
public class ErrorLogger implements j_2 {

    @Override
    public void a(Object throwable) {
        ((a.a.a.c) throwable).I.getMessage();

    }
}
