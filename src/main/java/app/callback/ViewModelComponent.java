package app.callback;

import java.util.Collections;
import java.util.Map;

/**
 * Builds the binding map for view models and creates holders tied to the same app and activity
 * components.
 */
public final class ViewModelComponent extends ActivityCallbackBase {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final ViewModelComponent viewModelComponent = this;

    public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final y8.a_2.c_2 getBindings() {
        f.w_2 mapBuilder = new f.w_2();
        int index = Constants.INDEX;
        Boolean enabled = Boolean.TRUE;
        ((Map) mapBuilder.a).put("rb.b", enabled);
        ((Map) mapBuilder.a).put("n9.f", enabled);
        // With both puts above, the map is never empty here, so the read-only wrapper is always
        // the branch taken.
        Map map = ((Map) mapBuilder.a).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) mapBuilder.a);
        c9.b_2 keyMap = new c9.b_2<>(map);
        ComponentHolder componentHolder = new ComponentHolder(this.appComponent, this.activityComponent);
        return new y8.a_2.c_2(keyMap, componentHolder);
    }

    /**
     * There are no fields to inject, so both inject methods do nothing.
     */
    @Override
    public final void injectActivity() {
    }

    @Override
    public final void injectHostActivity() {
    }

    @Override
    public final ViewModelComponentHolder componentBuilder() {
        return new ViewModelComponentHolder(this.appComponent, this.activityComponent, this.viewModelComponent);
    }

    public static final class Constants {
        public static final int INDEX = 0;
    }
}
