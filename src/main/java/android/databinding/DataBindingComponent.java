package android.databinding;

/**
 * The component that binding classes receive. No layout of this app uses a binding adapter that
 * needs an instance, so it declares no getter.
 */
public interface DataBindingComponent {
}
