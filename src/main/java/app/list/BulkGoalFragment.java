package app.list;

/**
 * The goal-mapping list screen where a folio's allocation is split over several goals at once (the bulk goal
 * dialog of app.kyc.ui.SubmitClickListener, default case): saving posts the allocation and, on success, the
 * lists are emptied and reloaded as for every update of this screen.
 */
public abstract class BulkGoalFragment extends CasUploadMappingSearch {
    public static final int CLASS_MARKER = 0;
}
