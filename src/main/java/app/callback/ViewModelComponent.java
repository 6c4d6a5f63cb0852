/*
 * Component for one activity that supplies the view-model factory and creates fragment-scope
 * builders, passing along the app and activity components. Each getHiltInternalFactoryFactory call
 * builds a fresh key map and a fresh ComponentHolder for the view models it lists.
 */
package app.callback;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponent extends ActivityCallbackBase {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final ViewModelComponent viewModelComponent = this;

    public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The map is sized for the two keys added below, each a class name mapped to TRUE.
        // LazyClassKeyMap keys the entries by name strings and matches lookups by Class through
        // the class's name.
        dagger.internal.MapBuilder mapBuilder = dagger.internal.MapBuilder.newMapBuilder(2);
        int index = Constants.INDEX;
        Boolean enabled = Boolean.TRUE;
        mapBuilder.put("app.repo.NetworkRepository", enabled);
        mapBuilder.put("app.items.ItemRepository", enabled);
        Map map = mapBuilder.build();
        Map keyMap = dagger.internal.LazyClassKeyMap.of(map);
        ComponentHolder componentHolder = new ComponentHolder(this.appComponent, this.activityComponent);
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, componentHolder);
    }

    @Override
    public final void onInjected() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final ViewModelComponentHolder fragmentComponentBuilder() {
        // viewModelComponent is this instance, so fragment components built from the returned
        // builder share this component.
        return new ViewModelComponentHolder(this.appComponent, this.activityComponent, this.viewModelComponent);
    }

    public static final class Constants {
        public static final int INDEX = 0;
    }
}
