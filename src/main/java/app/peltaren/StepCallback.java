/*
 * Callback whose single method receives SchemeMappingFragment2 when a step changes.
 */
package app.peltaren;

public interface StepCallback {
    void onStepChanged(SchemeMappingFragment2 fragment);
}
