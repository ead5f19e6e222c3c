package androidx.databinding;

/**
 * The merged mapper the data-binding compiler generates for the app: DataBindingUtil loads it by
 * this name and asks it for the binding of each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Hands every layout lookup to the app package's own generated mapper.
    addMapper(new com.dallefen.wolegou.DataBinderMapperImpl());
  }
}
