package app.broker.onboarding;

/**
 * The NSE onboarding's last step (tax details and FATCA, step 4), under the name the host and the
 * click dispatchers use. All of it is FilterFragment, the name its own listeners use.
 */
public final class TaxOptionFragment extends FilterFragment {
}
