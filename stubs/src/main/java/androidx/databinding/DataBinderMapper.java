// Small working replacement for androidx.databinding.DataBinderMapper (databinding-runtime is served by
// no registry): the contract between DataBindingUtil and the generated mappers, which turn an inflated
// layout (its root view, or its top-level views) into the binding class of that layout id, or null when
// the layout is not theirs. Only the members the app's code uses are here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Other mappers (library modules) this one relies on; the merged mapper adds them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
