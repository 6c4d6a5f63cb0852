package app.peltaren;

/**
 * Single-method callback that receives the scheme search sheet.
 */
public interface CasSourceListener {
    void onEvent(SchemeSearchSheet sheet);
}
