package payments.zomato.paymentkit;

/**
 * This module's data-binding mapper, which the app's mappers list: none of its layouts in this tree
 * is a data-binding layout, so, like the binding adapters library's, it maps none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
