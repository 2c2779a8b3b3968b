// Stand-in for the download library's Fetch interface, written from this project's calls to it.
package a.a.a;

import a.a.b.f_2;

import com.tonyodev.fetch2.Request;

public interface d_2 {

    /** Resumes the queue: waiting downloads start again. */
    void start();

    /** Pauses the queue: new downloads wait until start(); running ones finish. */
    void stop();

    /** Removes observers of the download with this id. */
    void j(int id, f_2... observers);

    /** Adds observers of the download with this id; each is told the current state if there is one. */
    void p(int id, f_2... observers);

    /**
     * Queues a download. onSuccess gets the request once it is queued; onError gets the error
     * (with its throwable in I) when it cannot be queued. Both run on the main thread.
     */
    void q(Request request, a.a.b.j_2<Request> onSuccess, a.a.b.j_2<c> onError);

    /** Holder of the engine factory. */
    class a_2 {

        public static final a_2 a_5 = new a_2();

        /** Makes a new engine working with the given configuration. */
        public d_2 a(e_2 configuration) {
            return new a.a.a.a.d_2(configuration);
        }
    }
}
