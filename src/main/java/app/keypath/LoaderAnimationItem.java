package app.keypath;

/** A layer of the loader animation (app.util.LoaderAnimationItem) under the name the ARN screen uses. */
public class LoaderAnimationItem extends app.util.LoaderAnimationItem {
    public LoaderAnimationItem(String... keys) {
        super(keys);
    }
}
