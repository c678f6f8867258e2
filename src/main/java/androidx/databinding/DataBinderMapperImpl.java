package androidx.databinding;

/**
 * The glue class that the data-binding compiler generates into every app. DataBindingUtil loads it
 * by this name and asks it for bindings; it forwards to the app's own mapper, which in turn names
 * its dependencies (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.renletix.leumicard.DataBinderMapperImpl());
    }
}
