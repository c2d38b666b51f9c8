package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name; it hands every layout to the app module's
 * mapper, which lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belvibex.verticals.cars.DataBinderMapperImpl());
  }
}
