package app.util;

/**
 * One choice in a multi-select list (a SIP date, a weekday): the text shown (label, or value when
 * there is no label), the value sent to the server, and whether it is ticked.
 */
public final class SelectableItem {
    public String value;
    public String label;
    public boolean selected;

    public String getText() {
        return label != null ? label : (value != null ? value : "");
    }
}
