package androidx.databinding;

/**
 * Component passed to the generated bindings. Every binding adapter in the app is static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
