/*
 * Fills in the four hooks of InvestmentListFragment for fixed deposits. The rows use a
 * SchemeAdapter, and listing and deleting go to the fixed-deposit API paths. Each row is
 * identified by "fixedAssetTxnid", and an edit opens the FD form with the row.
 */
package portfolio;

import android.os.Bundle;

import org.json.JSONObject;

import app.investments.InvestmentAdapter;
import app.investments.InvestmentPermissions;
import app.investments.SchemeAdapter;
import app.util.ApiUrls;
import lorvabex.client.activity.ClientActivity;

/** Fixed-deposit tab of the portfolio pager, app.mandate.request.DispatchingCallback case 9: the FDs, edited in AddFdTransactionFragment (95). */
public class FixedDepositFragment extends InvestmentListFragment {
    @Override
    InvestmentAdapter<?> newAdapter(InvestmentPermissions permissions) {
        return new SchemeAdapter(requireContext(), permissions, this);
    }

    @Override
    String listPath() {
        return ApiUrls.FIXED_DEPOSIT_LIST;
    }

    @Override
    String deletePath() {
        return ApiUrls.DELETE_FIXED_DEPOSIT;
    }

    @Override
    String idKey() {
        return "fixedAssetTxnid";
    }

    @Override
    void edit(ClientActivity host, int position, JSONObject item) {
        // forCreate false marks an edit rather than a new entry; the row travels as its JSON text,
        // together with its list position.
        Bundle args = new Bundle();
        args.putBoolean("forCreate", false);
        args.putString("fdJson", item.toString());
        args.putInt("position", position);
        host.displayView(95, args);
    }
}
