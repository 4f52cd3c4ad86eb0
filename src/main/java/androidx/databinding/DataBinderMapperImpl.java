/*
 * Registers the app package's generated mapper in the merged mapper the binding library loads.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads; it hands each layout on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brareno.dartstrainingcalculator.DataBinderMapperImpl());
  }
}
