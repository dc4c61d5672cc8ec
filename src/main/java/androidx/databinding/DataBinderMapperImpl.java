package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates: it answers from the mappers of the modules that
 * have data-binding layouts, here com.torlador.ui (which adds the base adapters' mapper itself).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torlador.ui.DataBinderMapperImpl());
  }
}
