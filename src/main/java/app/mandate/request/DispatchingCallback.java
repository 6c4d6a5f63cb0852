/*
 * Routes Volley responses and errors, dialog button clicks, multi-select changes, activity results
 * and Lottie colour queries to the screen held in target. Most methods pick their branch by kind,
 * while onSelectionChanged checks the type of target and onActivityResult always uses one fragment
 * type. Build one instance per screen and use, with the matching kind, because each branch casts
 * target unchecked and a mismatched pair fails with ClassCastException. Most error and response
 * branches first end a loading state (shimmer, progress dialog or LoadingDialog) and then parse
 * the body or report the error. Every switch has a default branch, so a kind with no case of its
 * own still resolves to that method's default screen type.
 */
package app.mandate.request;

import adapters.PortfolioPagerAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import applicants.ApplicantListFragment;

import broker.BrokerFilterFragment;
import app.clientsearch.BrokerHomeFragment;

import lorvabex.client.home.ClientHomeFragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import databinding.ApplicantListBinding;

import details.ClientDetailFragment;
import app.callbacks.AdditionalStpFragment;

import dialogs.ActionDialog;

import filters.FilterFragment;

import forms.InvestorFormFragment;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.fragments.mandate.BseUploadMandateActivity;
import lorvabex.client.fragments.mandate.MandateListActivity;
import lorvabex.client.fragments.mandate.NseMandateFormActivity;
import lorvabex.client.fragments.mandate.NseUploadMandateActivity;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.allprofiles.MfuProfileActivity;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.common.alltransactions.SearchFundsActivity;
import lorvabex.common.onboarding.DocSubmitActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity;
import lorvabex.common.velvozo.ManageFundPickActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import lists.DataListFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import portfolio.FixedDepositFragment;
import portfolio.FolioDetailFragment;
import portfolio.MutualFundSummaryFragment;
import portfolio.OtherAssetsFragment;
import app.portfolio.PortfolioFragment;
import app.portfolio.PortfolioSummaryFragment;
import portfolio.ShareBondDetailFragment;
import portfolio.ShareBondSummaryFragment;

import reports.ReportFragment;

import selection.MultiSelectAdapter;

import share.ShareLinkFragment;

import app.statements.StatementFragment;

import app.util.AppUtils;
import utils.JsonKeyComparator;
import utils.LoadingDialog;
import app.util.SelectableItem;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import kotlin.text.StringsKt;

// Shared listener whose behaviour is chosen by {@code kind}; {@code target} is the screen it acts on.
public final class DispatchingCallback implements Response.Listener, Response.ErrorListener, ActivityResultCallback, ActionDialog.OnButtonClickListener, MultiSelectAdapter.OnSelectionChangedListener, SimpleLottieValueCallback {

    /**
     * Discriminator fixed at construction. Each switch compares it with literal case values and
     * sends every value without a case to that switch's default. The same kind must therefore make
     * sense for every interface method the instance is registered with.
     */
    public final int kind;

    /**
     * Typed as View.OnCreateContextMenuListener because Activity, Fragment and Dialog all
     * implement that interface, so one field can hold activities, fragments and the ProgressDialog
     * used by kind 6; each branch downcasts it.
     */
    public final View.OnCreateContextMenuListener target;

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Each case resets the loading UI of its screen and then reports through
        // AppUtils.showVolleyError with that screen's session. Fragment cases pass mActivity or
        // requireActivity as the context, and activity cases pass the application context.
        switch (kind) {
            case 2: {
                // Shows the form content again and hides and stops the shimmer before the error
                // message appears.
                NseMandateFormActivity activity = (NseMandateFormActivity) this.target;
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.binding.loadingView.stopShimmer();
                AppUtils.showVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            case 5: {
                DataListFragment fragment = (DataListFragment) this.target;
                fragment.mLoadingView.stopShimmer();
                fragment.mLoadingView.setVisibility(View.GONE);
                fragment.mContentView.setVisibility(View.VISIBLE);
                // The loader is always cleared, but the error is only shown when isAdded() holds.
                if (fragment.isAdded()) {
                    AppUtils.showVolleyError(error, fragment.mSession, fragment.mActivity, "");
                }
                return;
            }
            case 6: {
                // Only dismisses the progress dialog; no error message is shown for this kind.
                Dialog dialog = (ProgressDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 10: {
                // Kinds 10, 11 and 13 change no views and only report the error, and only while
                // the fragment is added.
                PortfolioSummaryFragment fragment = (PortfolioSummaryFragment) this.target;
                if (fragment.isAdded()) {
                    AppUtils.showVolleyError(error, fragment.mSession, fragment.mActivity, "");
                }
                return;
            }
            case 11: {
                MutualFundSummaryFragment fragment = (MutualFundSummaryFragment) this.target;
                if (fragment.isAdded()) {
                    AppUtils.showVolleyError(error, fragment.mSession, fragment.mActivity, "");
                }
                return;
            }
            case 13: {
                ClientDetailFragment fragment = (ClientDetailFragment) this.target;
                if (fragment.isAdded()) {
                    AppUtils.showVolleyError(error, fragment.mSession, fragment.mActivity, "");
                }
                return;
            }
            case 16: {
                StatementFragment fragment = (StatementFragment) this.target;
                fragment.bindig.loadingView.stopShimmer();
                fragment.bindig.loadingView.setVisibility(View.GONE);
                fragment.bindig.contentLayout.setVisibility(View.VISIBLE);
                // requireActivity throws IllegalStateException when the fragment is detached,
                // which the isAdded check rules out here.
                if (fragment.isAdded() && fragment.isAdded()) {
                    AppUtils.showVolleyError(error, fragment.mSession, fragment.requireActivity(), "");
                }
                return;
            }
            case 17: {
                BseOrderStatusActivity activity = (BseOrderStatusActivity) this.target;
                // Closes the progress UI through the static LoadingDialog.dismiss instead of a
                // per-activity progress field.
                LoadingDialog.dismiss();
                AppUtils.showVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            case 18: {
                MfuProfileActivity activity = (MfuProfileActivity) this.target;
                // Hides the shimmer but reveals no content layout, unlike kinds 2, 5 and 16.
                activity.binding.loadingView.stopShimmer();
                activity.binding.loadingView.setVisibility(View.GONE);
                AppUtils.showVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            case 19: {
                MfuTransactionActivity activity = (MfuTransactionActivity) this.target;
                // Only stops the shimmer animation and does not set the loader to GONE, unlike
                // kinds 18 and 20.
                activity.binding.layoutLoader.loadingView.stopShimmer();
                AppUtils.showVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            case 20: {
                SearchFundsActivity activity = (SearchFundsActivity) this.target;
                activity.binding.loadingView.stopShimmer();
                activity.binding.loadingView.setVisibility(View.GONE);
                AppUtils.showVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            case 25: {
                InvestorFormFragment fragment = (InvestorFormFragment) this.target;
                // Hides the progress bar and re-enables submit, back and next, so the form can be
                // sent again after a failure.
                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.btnSubmit.setEnabled(true);
                fragment.binding.btnBack.setEnabled(true);
                fragment.binding.btnNext.setEnabled(true);
                AppUtils.showVolleyError(error, fragment.mSession, fragment.requireActivity(), "");
                return;
            }
            case 26: {
                ChequeUploadActivity activity = (ChequeUploadActivity) this.target;
                // Closes the dialog held by mProgress before reporting the error.
                activity.mProgress.getDialog().dismiss();
                AppUtils.showVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            case 27: {
                RiskProfileQuestionnaireClientActivity activity = (RiskProfileQuestionnaireClientActivity) this.target;
                // No loading state is reset for this kind; the error is only reported.
                AppUtils.showVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            case 28: {
                ManageFundPickActivity activity = (ManageFundPickActivity) this.target;
                // Closes the dialog held by mProgress before reporting the error, as in kind 26.
                activity.mProgress.getDialog().dismiss();
                AppUtils.showVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            // Every kind without its own case lands here and is cast to VelvoZoActivity.
            default: {
                VelvoZoActivity activity = (VelvoZoActivity) this.target;
                new JSONObject();
                AppUtils.showVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
        }
    }

    @Override
    public final void onSelectionChanged(int position) {
        // The position argument is never read. AdditionalSipNseFragment only gets a change notice,
        // and any other target is cast to FilterFragment and its whole item list is rescanned.
        if (this.target instanceof app.mandate.AdditionalSipNseFragment) {
            ((app.mandate.AdditionalSipNseFragment) this.target).onSpecificDatesChanged();
            return;
        }
        FilterFragment fragment = (FilterFragment) this.target;
        int size = fragment.myAdapter.items.size();
        String selectedValues = "";
        int selectedCount = 0;
        // Builds a comma-terminated string of the values of selected items. Example: with items x,
        // y and z, selecting x and z gives "x,z," and a count of 2.
        for (int i = 0; i < size; i++) {
            SelectableItem item = fragment.myAdapter.items.get(i);
            if (item.selected) {
                selectedCount++;
                selectedValues = "" + selectedValues + item.value + ",";
            }
        }
        String label;
        // Zero is tested before the all-selected case, so an empty item list shows the select
        // string rather than All Selected. In the example, 2 of 3 gives "2 Selected" and 3 of 3
        // gives "All Selected".
        if (selectedCount == 0) {
            label = fragment.getResources().getString(R.string.select);
        } else if (selectedCount == fragment.myAdapter.items.size()) {
            label = "All Selected";
        } else {
            label = selectedCount + " Selected";
        }
        // dropLast removes the trailing comma, turning "x,z," into "x,z"; with nothing selected
        // the empty string stays empty.
        fragment.selectedValues = StringsKt.dropLast(selectedValues, 1);
        fragment.binding.tvSelected.setText(label);
    }

    @Override
    public final void onResponse(Object response) {
        // kind also decides how the response is cast: kinds 0 and 3 expect a NetworkResponse, the
        // default expects a JSONObject, and every other case expects a String body.
        switch (kind) {
            case 0: {
                BseUploadMandateActivity activity = (BseUploadMandateActivity) this.target;
                NetworkResponse networkResponse = (NetworkResponse) response;
                try {
                    // Refreshes the session and closes the progress dialog before decoding, so
                    // both happen even when parsing fails afterwards.
                    AppUtils.refreshSession(activity.mSession);
                    activity.mProgress.getDialog().dismiss();
                    byte[] data;
                    String body;
                    // Decodes the raw bytes as UTF-8; a missing response or body leaves body null
                    // for the JSONObject constructor.
                    if (networkResponse != null && (data = networkResponse.data) != null) {
                        body = new String(data, StandardCharsets.UTF_8);
                    } else {
                        body = null;
                    }
                    // A body that is not a JSON object throws JSONException, which the catch below
                    // drops with no message shown.
                    JSONObject object = new JSONObject(body);
                    // The server message is shown for every parsed response, whatever its status,
                    // anchored to ivSignBack.
                    AppUtils.showMessage(activity.binding.ivSignBack, object.optString("message"), activity);
                    // Status 0 continues the flow and passes result.filename to uploadMandateFile;
                    // any other status shows the message as an error instead.
                    if (object.optInt("status") == 0) {
                        JSONObject result = object.optJSONObject("result");
                        if (result != null) {
                            String fileName = result.optString("filename");
                            activity.uploadMandateFile(fileName);
                        } else {
                            AppUtils.showMessage(activity.binding.ivSignBack, object.optString("message"), activity);
                            activity.mProgress.getDialog().dismiss();
                        }
                    } else {
                        activity.mProgress.getDialog().dismiss();
                        AppUtils.showError(activity.binding.ivSignBack, object.optString("message"), activity);
                    }
                } catch (JSONException e) {
                }
                return;
            }
            case 1: {
                MandateListActivity activity = (MandateListActivity) this.target;
                String body = (String) response;
                // The list starts empty, so a failed parse or a non-zero status falls through to
                // the empty view.
                ArrayList list = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.optInt("status") == 0) {
                        // A missing result or data throws here and is caught below, which leaves
                        // the list with whatever was added so far.
                        JSONArray array = object.optJSONObject("result").optJSONArray("data");
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            list.add(array.optJSONObject(i));
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // The finally block runs on success and on failure, so the shimmer is always
                    // stopped and exactly one of the empty view or the mandate list is shown.
                    activity.binding.contentLayout.setVisibility(View.VISIBLE);
                    activity.binding.loadingView.setVisibility(View.GONE);
                    activity.binding.loadingView.stopShimmer();
                    if (list.size() == 0) {
                        activity.binding.emptyView.setVisibility(View.VISIBLE);
                        activity.binding.rvMandates.setVisibility(View.GONE);
                    } else {
                        activity.binding.emptyView.setVisibility(View.GONE);
                        activity.binding.rvMandates.setVisibility(View.VISIBLE);
                        // The adapter receives the fixed type string MandateNSE along with the
                        // collected JSON objects.
                        activity.mMandateAdapter.setData("MandateNSE", list);
                    }
                }
                return;
            }
            case 3: {
                NseUploadMandateActivity activity = (NseUploadMandateActivity) this.target;
                NetworkResponse networkResponse = (NetworkResponse) response;
                try {
                    AppUtils.refreshSession(activity.mSession);
                    activity.mProgress.getDialog().dismiss();
                    byte[] data;
                    String body;
                    if (networkResponse != null && (data = networkResponse.data) != null) {
                        body = new String(data, StandardCharsets.UTF_8);
                    } else {
                        body = null;
                    }
                    JSONObject object = new JSONObject(body);
                    AppUtils.showMessage(activity.binding.ivSignBack, object.optString("message"), activity);
                    if (object.optInt("status") == 0) {
                        JSONObject result = object.optJSONObject("result");
                        if (result != null) {
                            String fileName = result.optString("filename");
                            // The session's mandate mode picks the next step: "1" saves the file,
                            // "2" uploads it, and any other value or a null session does neither.
                            if ("1".equals(activity.mSession != null ? activity.mSession.getMandateMode() : null)) {
                                activity.saveMandateFile(fileName);
                            } else if ("2".equals(activity.mSession != null ? activity.mSession.getMandateMode() : null)) {
                                activity.uploadMandateFile(fileName);
                            }
                        } else {
                            AppUtils.showMessage(activity.binding.ivSignBack, object.optString("message"), activity);
                            activity.mProgress.getDialog().dismiss();
                        }
                    } else {
                        activity.mProgress.getDialog().dismiss();
                        AppUtils.showError(activity.binding.ivSignBack, object.optString("message"), activity);
                    }
                } catch (JSONException e) {
                }
                return;
            }
            case 4: {
                if (this.target instanceof app.sip.MySipFragment) {
                    // Running SIP/STP/SWP list of MySipFragment (area04).
                    ((app.sip.MySipFragment) this.target).onSipList((String) response);
                    return;
                }
                // Every kind-4 target that is not a MySipFragment is cast to
                // ApplicantListFragment.
                ApplicantListFragment fragment = (ApplicantListFragment) this.target;
                String body = (String) response;
                ArrayList list = new ArrayList<>();
                JSONObject summary = new JSONObject();
                try {
                    JSONObject object = new JSONObject(body);
                    // Only a status 0 response fills the list and may replace the empty summary
                    // with result.summary; otherwise the adapter still receives an empty summary
                    // object.
                    if (object.optInt("status") == 0) {
                        JSONObject result = object.optJSONObject("result");
                        JSONArray array = result.optJSONArray("data");
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            list.add(jsonObject);
                        }
                        // the level number is resolved but not used here
                        Objects.requireNonNull(fragment.getSession().isLoggedIn() && "broker".equals(fragment.getSession().getUserType())
                                ? AppUtils.getClientJson(fragment.getSession()).optString("levelNo") : fragment.getSession().getLevelNo());
                        JSONObject summaryObject = result.optJSONObject("summary");
                        if (summaryObject != null) {
                            summary = summaryObject;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    ((ApplicantListBinding) fragment.getBinding()).loadingView.stopShimmer();
                    ((ApplicantListBinding) fragment.getBinding()).loadingView.setVisibility(View.GONE);
                    ((ApplicantListBinding) fragment.getBinding()).contentLayout.setVisibility(View.VISIBLE);
                    // A non-empty list is sorted by applicantName through JsonKeyComparator before
                    // it reaches the adapter. An empty result still resets the adapter with a new
                    // empty list and shows ivNoData.
                    if (list.size() > 0) {
                        Collections.sort(list, new JsonKeyComparator("applicantName"));
                        fragment.mAdapter.setData(fragment.mListType, list, summary);
                        ((ApplicantListBinding) fragment.getBinding()).ivNoData.setVisibility(View.GONE);
                    } else {
                        fragment.mAdapter.setData(fragment.mListType, new ArrayList<>(), summary);
                        ((ApplicantListBinding) fragment.getBinding()).ivNoData.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 7: {
                ShareLinkFragment fragment = (ShareLinkFragment) this.target;
                String body = (String) response;
                // The loading dialog closes before parsing, so it is dismissed even when the body
                // is not JSON.
                LoadingDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(body);
                    // Here success is signalled by statusCode 200 rather than status 0, and only
                    // then is shorturl handed to shareLink; any other code is dropped without a
                    // message.
                    if (object.optInt("statusCode") == 200) {
                        fragment.shareLink(object.optString("shorturl"));
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 9: {
                PortfolioFragment fragment = (PortfolioFragment) this.target;
                String body = (String) response;
                LoadingDialog.dismiss();
                // The raw body is stored in AppApplication.portfolioData before parsing, so it is
                // kept even when the status is non-zero or parsing fails.
                AppApplication.portfolioData = body;
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.optInt("status") == 0) {
                        JSONObject result = object.optJSONObject("result");
                        // A missing result is replaced by an empty object, so array becomes null
                        // instead of throwing.
                        JSONArray array = (result == null ? new JSONObject() : result).optJSONArray("data");
                        int currentItem = 1;
                        JSONObject firstFolio;
                        boolean useSummaryTabs;
                        // Per-folio tabs are used only when data has entries and the resolved
                        // level number is not "98". Broker sessions read levelNo from the client
                        // JSON, others from the session. Example: three folios at level "1" open
                        // FolioDetailFragment on the first folio, while an empty array or level
                        // "98" gives the summary fragments.
                        if (array != null && array.length() > 0) {
                            if (!(fragment.mSession.isLoggedIn() && fragment.mSession.getUserType().equals("broker")
                                    ? AppUtils.getClientJson(fragment.mSession).optString("levelNo")
                                    : fragment.mSession.getLevelNo()).equals("98")) {
                                firstFolio = array.optJSONObject(0);
                                useSummaryTabs = false;
                            } else {
                                firstFolio = new JSONObject();
                                useSummaryTabs = true;
                            }
                        } else {
                            firstFolio = new JSONObject();
                            useSummaryTabs = true;
                        }
                        ArrayList list = new ArrayList<>();
                        Fragment mutualFundFragment;
                        if (useSummaryTabs) {
                            mutualFundFragment = new MutualFundSummaryFragment();
                        } else {
                            // The detail fragment gets the first folio as a JSON string, plus
                            // flags that hide its toolbar and mark the folio active.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isHideToolBar", true);
                            bundle.putString("data", firstFolio.toString());
                            bundle.putBoolean("isActiveFolio", true);
                            mutualFundFragment = new FolioDetailFragment();
                            mutualFundFragment.setArguments(bundle);
                        }
                        Bundle bundle;
                        Fragment shareBondFragment;
                        if (useSummaryTabs) {
                            bundle = new Bundle();
                            shareBondFragment = new ShareBondSummaryFragment();
                        } else {
                            bundle = new Bundle();
                            bundle.putBoolean("isHideToolBar", true);
                            shareBondFragment = new ShareBondDetailFragment();
                        }
                        // Both share fragments get a bundle, but only the detail one carries
                        // isHideToolBar.
                        shareBondFragment.setArguments(bundle);
                        FixedDepositFragment fixedDepositFragment = new FixedDepositFragment();
                        OtherAssetsFragment otherAssetsFragment = new OtherAssetsFragment();
                        // Insertion order fixes tab positions 0 to 3, and the tab titles and the
                        // mSelectedTab mapping below rely on it.
                        list.add(mutualFundFragment);
                        list.add(shareBondFragment);
                        list.add(fixedDepositFragment);
                        list.add(otherAssetsFragment);
                        // The pager, tabs and listener are only attached when isAdded() holds.
                        // Otherwise the built fragments are discarded.
                        if (fragment.isAdded()) {
                            // The adapter is built on the child fragment manager and is also kept
                            // in mPagerAdapter.
                            PortfolioPagerAdapter pagerAdapter = fragment.mPagerAdapter = new PortfolioPagerAdapter(fragment.getChildFragmentManager(), list);
                            fragment.mViewPager.setAdapter(pagerAdapter);
                            fragment.mTabLayout.setupWithViewPager(fragment.mViewPager);
                            fragment.mTabLayout.getTabAt(0).setText("Mutual Funds");
                            fragment.mTabLayout.getTabAt(1).setText("Share & Bonds");
                            fragment.mTabLayout.getTabAt(2).setText("Fixed Deposits");
                            fragment.mTabLayout.getTabAt(3).setText("Other Assets");
                            fragment.mViewPager.addOnPageChangeListener(fragment.mPageChangeListener);
                            ViewPager viewPager;
                            // mSelectedTab picks the starting page, ignoring case: shareBond keeps
                            // currentItem at its initial 1, fixedDeposit gives 2 and Others gives
                            // 3. Any other value returns before setCurrentItem, so the pager stays
                            // on page 0.
                            if (fragment.mSelectedTab.equalsIgnoreCase("shareBond")) {
                                viewPager = fragment.mViewPager;
                            } else if (fragment.mSelectedTab.equalsIgnoreCase("fixedDeposit")) {
                                viewPager = fragment.mViewPager;
                                currentItem = 2;
                            } else {
                                if (!fragment.mSelectedTab.equalsIgnoreCase("Others")) {
                                    return;
                                }
                                viewPager = fragment.mViewPager;
                                currentItem = 3;
                            }
                            viewPager.setCurrentItem(currentItem);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 15: {
                ReportFragment fragment = (ReportFragment) this.target;
                String body = (String) response;
                // The body goes to onReportLoaded unparsed; this case resets no loading state of
                // its own.
                fragment.onReportLoaded(body);
                return;
            }
            default: {
                // Every other kind treats the response as a JSONObject for DocSubmitActivity. The
                // session is refreshed and the dialog closed before the status is checked.
                DocSubmitActivity activity = (DocSubmitActivity) this.target;
                JSONObject object = (JSONObject) response;
                AppUtils.refreshSession(activity.mSession);
                activity.mProgress.getDialog().dismiss();
                try {
                    if (object.optInt("status") == 0) {
                        activity.onDocumentsSubmitted();
                    } else {
                        activity.mProgress.getDialog().dismiss();
                        // Failure reads the error key, not message as in the other cases, and
                        // anchors the error on rvChequeList.
                        AppUtils.showError(activity.binding.rvChequeList, object.optString("error"), activity);
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }

    @Override
    public final PorterDuffColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo frameInfo) {
        // Both branches return the same filter, colorPrimary with SRC_ATOP, which tints the Lottie
        // content in that colour. kind only decides whether target is cast to BrokerHomeFragment
        // (22) or to ClientHomeFragment (any other value).
        switch (kind) {
            case 22: {
                Fragment fragment = (BrokerHomeFragment) this.target;
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the animation asks for a value.
                FragmentActivity activity = fragment.requireActivity();
                int color = ContextCompat.getColor(activity, R.color.colorPrimary);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                return new PorterDuffColorFilter(color, mode);
            }
            default: {
                Fragment fragment = (ClientHomeFragment) this.target;
                FragmentActivity activity = fragment.requireActivity();
                int color = ContextCompat.getColor(activity, R.color.colorPrimary);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                return new PorterDuffColorFilter(color, mode);
            }
        }
    }

    @Override
    public final void onButtonClick(Button button) {
        // Only a click on btDone acts; any other button is ignored in both branches. For kind 12,
        // btDone calls submitStp with true.
        switch (kind) {
            case 12: {
                AdditionalStpFragment fragment = (AdditionalStpFragment) this.target;
                if (button.getId() == R.id.btDone) {
                    fragment.submitStp(true);
                }
                return;
            }
            default: {
                BrokerFilterFragment fragment = (BrokerFilterFragment) this.target;
                if (button.getId() == R.id.btDone) {
                    // Pops the back stack twice, each pop guarded by null checks on
                    // mBrokerActivity and its fragment manager. It then calls navigateTo with 76
                    // and mFilterData, which is skipped when mBrokerActivity is null.
                    FragmentActivity activity = fragment.mBrokerActivity;
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }
                    }
                    FragmentActivity sameActivity = fragment.mBrokerActivity;
                    if (sameActivity != null) {
                        FragmentManager fragmentManager = sameActivity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }
                    }
                    BrokerActivity brokerActivity = fragment.mBrokerActivity;
                    if (brokerActivity != null) {
                        brokerActivity.navigateTo(76, fragment.mFilterData);
                    }
                }
                return;
            }
        }
    }

    /**
     * Takes the target first and the discriminator second. Nothing checks the type of target until
     * a callback casts it, so a wrong pair only fails at that point.
     */
    public DispatchingCallback(View.OnCreateContextMenuListener instance, int discriminator) {
        kind = discriminator;
        target = instance;
    }

    @Override
    public final void onActivityResult(Object result) {
        // kind is not consulted here; target is always cast to OtherAssetsFragment.
        OtherAssetsFragment fragment = (OtherAssetsFragment) this.target;
        Map map = (Map) result;
        // The result is read as a map of flags. The storage-permission toast appears only when no
        // value is TRUE, so one TRUE entry is enough to suppress it, and an empty map shows it.
        if (!map.containsValue(Boolean.TRUE)) {
            Toast.makeText(fragment.mContext, fragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
        }
    }
}
