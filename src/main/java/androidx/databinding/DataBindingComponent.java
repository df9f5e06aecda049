package androidx.databinding;

/**
 * The interface the data-binding compiler generates in each app, with one getter per class of
 * instance binding adapters; the app has none, so it is empty. The runtime's ViewDataBinding and
 * DataBinderMapper take it, and the checked-in bindings and mappers name it.
 */
public interface DataBindingComponent {
}
