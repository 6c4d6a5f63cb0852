/*
 * Declares one callback, onListReady, which receives a CasListFragment as its argument.
 */
package app.peltaren;

public interface CasListListener {
    void onListReady(CasListFragment fragment);
}
