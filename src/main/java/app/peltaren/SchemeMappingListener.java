/*
 * Single-method callback that takes a SchemeMappingFragment, so it can be used as a lambda target.
 */
package app.peltaren;

public interface SchemeMappingListener {
    void onChanged(SchemeMappingFragment fragment);
}
