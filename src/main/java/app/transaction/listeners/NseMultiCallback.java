/*
 * Serves the NSE transaction screen both as a selection listener for SelectableItemAdapter lists
 * and as a Volley error listener. For selection changes, the constructor's mode picks the action.
 * Mode 0 refreshes the submit button. Any other mode rebuilds the comma-separated weeklyDates
 * value and the selection label from the adapter's items. The error handler ignores mode, stops
 * the loading shimmer and hands the error to AppUtils.handleVolleyError.
 */
package app.transaction.listeners;

import android.content.Context;


import com.iw.ninestar.R;

import app.adapter.SelectableItemAdapter;
import app.dashboard.ApiCallbacks;
import app.databinding.NseTransactionBinding;
import app.util.AppUtils;
import app.util.SelectableItem;
import app.util.UserSession;

import kotlin.text.StringsKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NseMultiCallback implements ApiCallbacks.ResponseCallback, Response.ErrorListener, SelectableItemAdapter.SelectionListener {
    /**
     * 0 means a submit-button refresh on selection, and any other value means date collection;
     * onErrorResponse behaves the same for every mode.
     */
    public final int mode;
    public final NseTransactionActivity activity;

    public NseMultiCallback(NseTransactionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(int i) {
        switch (this.mode) {
            case 0:
                NseTransactionActivity this$0 = this.activity;
                int i2 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Any exception from updateSubmitButton is caught and dropped, so a selection
                // change never throws because of it.
                try {
                    this$0.updateSubmitButton();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                // Collects the selected values into a comma separated list and updates the label
                NseTransactionActivity this$02 = this.activity;
                int i3 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SelectableItemAdapter selectableItemAdapter = this$02.myAdapter;
                // myAdapter must be set; otherwise an UninitializedPropertyAccessException naming
                // it is thrown.
                if (selectableItemAdapter != null) {
                    int size = selectableItemAdapter.items.size();
                    int selectedCount = 0;
                    String selectedValues = "";
                    for (int index = 0; index < size; index++) {
                        SelectableItemAdapter selectableItemAdapter2 = this$02.myAdapter;
                        if (selectableItemAdapter2 != null) {
                            SelectableItem selectableItem = (SelectableItem) selectableItemAdapter2.items.get(index);
                            if (selectableItem.selected) {
                                selectedCount++;
                                // Each selected value is followed by a comma; e.g. selected values
                                // Mon and Wed give "Mon,Wed,".
                                selectedValues = "" + selectedValues + selectableItem.value + ",";
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("myAdapter");
                            throw null;
                        }
                    }
                    String string;
                    // Label rule: none selected shows the select string, every item selected shows
                    // "All Selected", and otherwise the count is shown, e.g. 2 of 7 gives "2
                    // Selected". An empty list counts as none selected.
                    if (selectedCount == 0) {
                        string = this$02.getResources().getString(R.string.select);
                    } else {
                        SelectableItemAdapter selectableItemAdapter3 = this$02.myAdapter;
                        if (selectableItemAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myAdapter");
                            throw null;
                        }
                        string = selectedCount == selectableItemAdapter3.items.size() ? "All Selected" : selectedCount + " Selected";
                    }
                    Intrinsics.checkNotNull(string);
                    // dropLast removes the trailing comma, turning "Mon,Wed," into "Mon,Wed"; with
                    // nothing selected the value stays empty.
                    this$02.weeklyDates = StringsKt.dropLast(selectedValues, 1);
                    NseTransactionBinding nseTransactionBinding = this$02.binding;
                    if (nseTransactionBinding != null) {
                        nseTransactionBinding.content.tvSelectedDates.setText(string);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("myAdapter");
                    throw null;
                }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        NseTransactionActivity this$0 = this.activity;
        int i = NseTransactionActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NseTransactionBinding nseTransactionBinding = this$0.binding;
        if (nseTransactionBinding != null) {
            // The shimmer is stopped first, so the loading view ends even when the session check
            // below throws.
            nseTransactionBinding.content.loadingView.stopShimmer();
            Intrinsics.checkNotNull(volleyError);
            UserSession userSession = this$0.session;
            // session is checked with checkNotNull, so a null session throws a
            // NullPointerException here.
            Intrinsics.checkNotNull(userSession);
            Context applicationContext = this$0.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
