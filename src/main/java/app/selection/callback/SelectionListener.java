package app.selection.callback;

/** Receives the label of the row picked in a single-choice list (SelectionAdapter). */
public interface SelectionListener {
    void onSelected(String label);
}
