package androidx.databinding;

/**
 * The class DataBindingUtil instantiates by name. The Android Gradle plugin normally generates it;
 * here it is written by hand: it merges the app's mapper, whose collectDependencies() brings in
 * the baseAdapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.nordaria.taiyibao.DataBinderMapperImpl());
  }
}
