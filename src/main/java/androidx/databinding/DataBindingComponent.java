package androidx.databinding;

/**
 * The data binding component of the app, which the data binding compiler would generate: it has
 * no members, since none of the binding adapters the layouts use is an instance method.
 */
public interface DataBindingComponent {
}
