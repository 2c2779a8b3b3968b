// Stand-in for the mobile-ads request (obfuscated a.d.b.b.a.d_2), written from this project's
// calls to it. Ads are not served here, so a request carries nothing.
package a.d.b.b.a;

public final class d_2 {
    public d_2(a_2 builder, Object unused) {
    }

    public static final class a_2 {
        public a_2() {
        }
    }
}
