// Stand-in for androidx.databinding.DataBinderMapperImpl, which the Android build generates (absent here): the
// app's merged mapper, holding the app module's mapper com.lj250.zhaozhi.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.lj250.zhaozhi");
    }
}
