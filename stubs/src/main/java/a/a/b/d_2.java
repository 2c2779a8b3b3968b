// Stand-in for the download library's interrupt monitor, written from this project's calls to it.
// The project only creates one to pass to a downloader; this engine never interrupts a request.
package a.a.b;

public class d_2 {

    public d_2() {
    }
}
