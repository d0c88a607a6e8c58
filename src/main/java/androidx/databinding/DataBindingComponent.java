package androidx.databinding;

/**
 * The component type that the data-binding compiler generates for an app. This app's layouts use no binding
 * adapters of their own, so it has no members.
 */
public interface DataBindingComponent {
}
