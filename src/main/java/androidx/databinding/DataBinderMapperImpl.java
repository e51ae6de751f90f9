package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by name. It merges this module's mapper, which
 * brings in its dependencies' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brinodex.dispetcherdriver.DataBinderMapperImpl());
  }
}
