// Small working replacement for androidx.databinding.library.baseAdapters.DataBinderMapperImpl, the mapper
// of the data-binding adapters library (served by no registry). That library holds no layouts, so it
// binds nothing; the app's mapper lists it in collectDependencies().
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
