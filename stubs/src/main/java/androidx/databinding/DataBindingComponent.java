// Stand-in for the data-binding component interface, written from this project's calls to it.
package androidx.databinding;

/** Marker type for the component handed to generated bindings; the project never calls into it. */
public interface DataBindingComponent {
}
