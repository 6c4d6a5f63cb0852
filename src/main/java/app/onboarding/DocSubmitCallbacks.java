/*
 * Loads the document list for DocSubmitActivity. On success it parses result.documents and marks
 * each entry as not submitted with no image. It stores the entries in the activity's
 * bankHolderList, copies them into the cheque list adapter and toggles the empty view. A non-zero
 * status shows the server's message instead, and a network or server error goes to
 * AppUtils.handleVolleyError. The activity's binding, adapter and session must be set before a
 * callback arrives.
 */
package app.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.adapters.ChequeListAdapter;
import app.databinding.DocSubmitBinding;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import lorvabex.common.onboarding.DocSubmitActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as both the success and the error listener, so both paths act on the one
 * activity it holds.
 */
public final class DocSubmitCallbacks implements Response.Listener, Response.ErrorListener {
    public final DocSubmitActivity activity;

    @Override
    public final void onResponse(Object response) {
        final DocSubmitActivity activity = this.activity;
        // The cast requires a String response, as a StringRequest delivers; any other type throws
        // ClassCastException.
        final String responseText = (String) response;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final DocSubmitBinding binding = activity.binding;
        // Mirrors Kotlin lateinit: an unset binding throws UninitializedPropertyAccessException
        // naming the property, and the same pattern guards each activity field below.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The spinner is hidden before parsing, so it goes away whatever the outcome, including a
        // JSONException that the catch below swallows.
        binding.progressBar.setVisibility(View.GONE);
        try {
            new ArrayList();
            final JSONObject responseJson = new JSONObject(responseText);
            // optInt returns 0 for a missing or non-numeric status, so a reply without a status
            // field takes the success path.
            if (responseJson.optInt("status") == 0) {
                final JSONObject result = responseJson.optJSONObject("result");
                final JSONArray documents = result != null ? result.optJSONArray("documents") : null;
                // The list is replaced on every successful reply. If result or documents is
                // absent, the list stays empty while the adapter and empty view keep their
                // previous state.
                activity.bankHolderList = new ArrayList<>();
                if (documents != null) {
                    for (int i = 0; i < documents.length(); i++) {
                        final JSONObject document = documents.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(document, "getJSONObject(...)");
                        // The parsed JSONObject itself is modified and stored, so the list holds
                        // the same instances as the array.
                        activity.currentDocument = document;
                        try {
                            // These puts overwrite any isSubmitted or image value sent by the
                            // server, so every listed document starts unsubmitted with no image.
                            document.put("isSubmitted", false);
                            document.put("image", "");
                        } catch (final JSONException ex) {
                            // ignored
                        }
                        final ArrayList<JSONObject> bankHolderList = activity.bankHolderList;
                        if (bankHolderList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBankHolderList");
                            throw null;
                        }
                        final JSONObject currentDocument = activity.currentDocument;
                        if (currentDocument == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("jsonObject1");
                            throw null;
                        }
                        bankHolderList.add(currentDocument);
                    }
                    final ArrayList<JSONObject> bankHolderList = activity.bankHolderList;
                    if (bankHolderList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBankHolderList");
                        throw null;
                    }
                    // An empty array clears the adapter's items and shows the empty view.
                    if (!bankHolderList.isEmpty()) {
                        final ChequeListAdapter mChequeList = activity.chequeListAdapter;
                        if (mChequeList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChequeList");
                            throw null;
                        }
                        final ArrayList<JSONObject> newDocuments = activity.bankHolderList;
                        if (newDocuments == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBankHolderList");
                            throw null;
                        }
                        // The adapter's own list is cleared and refilled rather than replaced, so
                        // later additions or removals on bankHolderList do not reach the adapter.
                        final List<JSONObject> items = mChequeList.items;
                        items.clear();
                        items.addAll(newDocuments);
                        mChequeList.notifyDataSetChanged();
                        final DocSubmitBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.noDataView.setVisibility(View.GONE);
                    } else {
                        final ChequeListAdapter mChequeList = activity.chequeListAdapter;
                        if (mChequeList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChequeList");
                            throw null;
                        }
                        mChequeList.items.clear();
                        mChequeList.notifyDataSetChanged();
                        final DocSubmitBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.noDataView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                final DocSubmitBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.progressBar.setVisibility(View.GONE);
                // On this path bankHolderList and the adapter are left untouched.
                Toast.makeText(activity, responseJson.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (final JSONException ex) {
            // ignored
        }
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final DocSubmitActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The loading dialog is dismissed only on the error path; the success path hides just the
        // progress bar.
        activity.loadingHelper.getDialog().dismiss();
        Intrinsics.checkNotNull(volleyError);
        final UserSession mUserSession = activity.userSession;
        Intrinsics.checkNotNull(mUserSession);
        final Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // checkNotNull throws if the error or userSession is null before the error is handed on
        // with the application context.
        AppUtils.handleVolleyError(volleyError, mUserSession, applicationContext, "");
    }

    public DocSubmitCallbacks(final DocSubmitActivity activity) {
        this.activity = activity;
    }
}
