package androidx.databinding;

/**
 * The binding component of this build. Every @BindingAdapter in the app and its libraries is a
 * static or top-level function, so no adapter instance getters are needed.
 */
public interface DataBindingComponent {
}
