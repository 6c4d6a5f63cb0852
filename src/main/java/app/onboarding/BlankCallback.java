/*
 * Implements the view holder Callback interface with an empty body, adding no behaviour.
 */
package app.onboarding;

public final class BlankCallback implements InsuranceAdapter.ViewHolder.Callback {

}
