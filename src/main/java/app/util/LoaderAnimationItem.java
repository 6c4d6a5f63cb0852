package app.util;

import com.airbnb.lottie.model.KeyPath;

/** One layer of the loader animation, named by its key path, whose colour the screen sets. */
public class LoaderAnimationItem extends KeyPath {
    public LoaderAnimationItem(String... keys) {
        super(keys);
    }
}
