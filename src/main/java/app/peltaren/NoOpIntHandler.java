package app.peltaren;

import ld.Unit;
import wd.Function1;
import xd.Lambda;

/**
 * Int callback that does nothing; a null or non-Number argument still throws.
 */
public final class NoOpIntHandler extends Lambda implements Function1 {

    public static final NoOpIntHandler INSTANCE = new NoOpIntHandler();

    public NoOpIntHandler() {
        super(1);

    }


    @Override
    public final Object invoke(Object object) {
        ((Number) object).intValue();
        return Unit.INSTANCE;
    }
}
