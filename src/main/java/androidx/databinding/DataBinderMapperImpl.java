package androidx.databinding;

/**
 * The app's root data-binding mapper, the class DataBindingUtil loads by this name. The build generates it to add
 * the app module's mapper, com.application.zomato.DataBinderMapperImpl, which lists the other modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.application.zomato.DataBinderMapperImpl());
    }
}
