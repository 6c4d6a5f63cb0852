/*
 * Single-method callback that takes a PeltaRenFragment, so it can be used as a lambda target.
 */
package app.peltaren;

public interface ImportStepListener {
    void onStep(PeltaRenFragment fragment);
}
