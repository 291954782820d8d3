// Stands in for androidx.databinding.DataBindingComponent (databinding-runtime, not served here).
package androidx.databinding;

/** Holds the binding adapters of a component; this app has none, so it is a type only. */
public interface DataBindingComponent {
}
