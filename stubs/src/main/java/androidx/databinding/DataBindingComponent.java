// Stand-in for the data-binding component interface, written from this project's calls to it.
package androidx.databinding;

public interface DataBindingComponent extends e.k.d_2 {
}
