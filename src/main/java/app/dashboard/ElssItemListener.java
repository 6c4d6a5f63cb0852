package app.dashboard;

/**
 * Receives the objective tile tapped in ElssRetirementAdapter (ItemClickHandler case 7).
 */
public interface ElssItemListener {
    void onItemClick(ElssRetirement item);
}
