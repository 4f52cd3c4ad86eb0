package androidx.databinding;

/**
 * The app's binding component. It declares no adapters: the bindings call theirs statically.
 */
public interface DataBindingComponent {
}
