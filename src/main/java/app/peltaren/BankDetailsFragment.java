package app.peltaren;

/**
 * Injector of SchemeSearchBottomSheetFragment on the fragment component.
 */
public interface BankDetailsFragment {
    void injectSchemeSearchBottomSheetFragment(SchemeSearchBottomSheetFragment fragment);
}
