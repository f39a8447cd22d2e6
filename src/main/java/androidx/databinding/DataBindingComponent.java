package androidx.databinding;

/** The app's binding component (generated glue): no binding adapter of the app takes an instance. */
public interface DataBindingComponent {
}
