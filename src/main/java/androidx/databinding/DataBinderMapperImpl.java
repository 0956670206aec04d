package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by this exact name. It delegates to the
 * app's mapper, which in turn collects the mappers of its library dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.tallaza.breathholdbe.DataBinderMapperImpl());
  }
}
