package androidx.databinding;

/**
 * The app's merged binding mapper, which the data binding compiler would generate:
 * DataBindingUtil creates it by this name on first use, and it answers layout and BR lookups
 * through the app's own mapper, which brings in core's and the base adapters' mappers as its
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belronex.passengerapp.DataBinderMapperImpl());
    }
}
