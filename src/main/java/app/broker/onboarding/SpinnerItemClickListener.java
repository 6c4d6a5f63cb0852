package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.session.SessionHelper;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;

/**
 * Item-click listener shared by several screens' dropdowns: kind picks the screen's handler,
 * first is the dropdown's entries and second the screen. A kind with no handler here is a programming error; each area adds the kinds of its
 * screens.
 */
public final class SpinnerItemClickListener<T> implements AdapterView.OnItemClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    /** Rows of an adapter that animate on open implement this; their click handlers read them. */
    public interface AnimationHost {
    }

    public SpinnerItemClickListener(List<? extends T> first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /** A dropdown whose view (not its entries) the handler gets (area05: kind 0). */
    public SpinnerItemClickListener(android.widget.AutoCompleteTextView view, int kind, Object second) {
        this.first = view;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                // NSE nominee form (area05): the guardian relation picked (Father, Mother, Court
                // Appointed Legal Guardian) is kept as its code for the save.
                NomineeFragment fragment = (NomineeFragment) second;
                if (position >= 0 && position < SessionHelper.guardianRelationCodes.length) {
                    fragment.guardianRelation = SessionHelper.guardianRelationCodes[position];
                }
                return;
            }
            case 3: {
                // MFU ARN dropdown: position 0 is "Select ARN", so n is arnProfiles[n - 1].
                MfuTransactionActivity activity = (MfuTransactionActivity) second;
                activity.arnIndex = position;
                return;
            }
            case 4: {
                // NSE dividend option: the entries are in the order of the scheme's dividend
                // options, so the picked one gives the scheme to buy.
                NseTransactionActivity activity = (NseTransactionActivity) second;
                if (position >= 0 && position < activity.dividendOptions.size()) {
                    activity.schemeId = SessionHelper.getSchemeIdFromAll(activity.dividendOptions.get(position));
                }
                return;
            }
            default:
                throw new IllegalStateException("SpinnerItemClickListener: no handler for kind " + kind);
        }
    }
}
