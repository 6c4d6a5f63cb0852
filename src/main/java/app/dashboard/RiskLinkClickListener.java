/*
 * Handles a click for FeatureCardAdapter by the type fixed at construction: type 0 opens tab "2"
 * through FeatureCardAdapter.openTab, and every other type opens an external risk-factors page.
 */
package app.dashboard;

import android.view.View;

import com.iw.ninestar.R;

public final class RiskLinkClickListener implements View.OnClickListener {
    private final int type;

    public RiskLinkClickListener(FeatureCardAdapter owner, int type) {
        this.type=type;this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                FeatureCardAdapter owner = this.owner;
                FeatureCardAdapter.openTab(owner, "2");
                break;

            default:
                FeatureCardAdapter that = this.owner;
                // The page title comes from the amfi_risk_factors2 string resource, read through
                // the owner's context at click time.
                String text = that.context.getString(R.string.amfi_risk_factors2);
                FeatureCardAdapter.openLink(that, text, "https://www.amfiindia.com/investor-corner/knowledge-center/risks-in-mutual-funds.html");
                break;
        }
    }

    private final FeatureCardAdapter owner;
}
