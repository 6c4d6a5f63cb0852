package app.items;

/**
 * One instance per process, shared by the ItemRepository view models.
 */
public final class ItemFactory {
    private static volatile ItemFactory instance;

    public static ItemFactory getInstance() {
        if (instance == null) {
            synchronized (ItemFactory.class) {
                if (instance == null) {
                    instance = new ItemFactory();
                }
            }
        }
        return instance;
    }
}
