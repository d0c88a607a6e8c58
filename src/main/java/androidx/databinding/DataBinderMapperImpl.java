/*
 * Builds a merged mapper whose one registered child is the app's own mapper, so layout lookups
 * reach it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name (the data-binding compiler would generate it): it hands on to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorlabex.amortiza.DataBinderMapperImpl());
    }
}
