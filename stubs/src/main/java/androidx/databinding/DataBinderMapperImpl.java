// Small working replacement for androidx.databinding.DataBinderMapperImpl, the app-level merged mapper that
// the data-binding compiler generates (no compiler runs here). It hands over to the app's own mapper,
// com.iw.ninestar.DataBinderMapperImpl, added by name and loaded through reflection (as
// MergedDataBinderMapper.addMapper(String) does), so the runtime keeps working while that class is absent.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.iw.ninestar");
    }
}
