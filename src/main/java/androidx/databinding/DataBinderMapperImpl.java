package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates: it registers the app's own mapper, which
 * adds the databinding-adapters mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // This is the only mapper added here; the adapters mapper arrives through the app mapper's
        // dependencies.
        addMapper(new engage.obeya.visitormanagement.DataBinderMapperImpl());
    }
}
