package portfolio;

import org.json.JSONObject;

import app.investments.InvestmentAdapter;
import app.investments.InvestmentPermissions;
import app.investments.ShareBondAdapter;
import app.util.ApiUrls;
import lorvabex.client.activity.ClientActivity;

/** Share and bond tab (summary) of the portfolio pager, app.mandate.request.DispatchingCallback case 9: the trades, edited in the share / bond form (94). */
public class ShareBondSummaryFragment extends InvestmentListFragment {
    @Override
    InvestmentAdapter<?> newAdapter(InvestmentPermissions permissions) {
        return new ShareBondAdapter(requireContext(), permissions, this);
    }

    @Override
    String listPath() {
        return ApiUrls.SHARE_BOND_LIST;
    }

    @Override
    String deletePath() {
        return ApiUrls.DELETE_SHARE_BOND;
    }

    @Override
    String idKey() {
        return "txnid";
    }

    @Override
    void edit(ClientActivity host, int position, JSONObject item) {
        host.displayView(94, null); // the share / bond form (BondShareFragment) has no edit mode: it opens empty
    }
}
