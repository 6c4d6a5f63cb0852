/*
 * Handles a dropdown item click in one of six ways chosen by mode, casting data and target to
 * whatever that mode expects. Most branches find the clicked text's index in a name list and copy
 * the entry at the same index from a parallel code list onto the target screen. Mode 4 also builds
 * a fund-list request from the activity's session and queues it. The last branch reloads schemes
 * for a chosen objective. The second constructor fixes mode 3 for the client form's country-code
 * picker.
 */
package app.broker.ui

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import app.common.StringUtils
import app.onboarding.ClientFormFragment
import app.response.DispatchingCallback
import app.session.SessionHelper
import app.velvozo.ManageFundPickErrorListener
import app.velvozo.ManageFundPickTextRequest
import app.util.ApiUrls
import app.util.AppUtils
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.client.fragments.mandate.BseMandateFormActivity
import lorvabex.common.velvozo.ManageFundPickActivity
import lorvabex.common.velvozo.VelvoZoActivity
import lorvabex.general.fund.category.FundCategoryFragment
import app.mandate.request.DispatchingCallback as DispatchingErrorListener
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class MultiItemClickListener : AdapterView.OnItemClickListener {
    /**
     * Holds either a name list or the owning screen, and target likewise; only the mode passed in
     * decides which.
     */
    val data: Any?
    val mode: Int
    val target: Any?

    constructor(data: Any?, mode: Int, target: Any?) {
        this.data = data
        this.mode = mode
        this.target = target
    }

    /**
     * Same as passing fundsList as data, 3 as mode and the fragment as target to the primary
     * constructor.
     */
    constructor(clientFormFragment: ClientFormFragment, fundsList: ArrayList<Any>) {
        this.mode = 3
        this.target = clientFormFragment
        this.data = fundsList
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                val countryNames = data as ArrayList<String>?
                val selectedCountry = adapterView!!.getItemAtPosition(position) as String
                val fatcaFragment = target as BrokerBseFatcaFragment
                // The first match wins, and its index selects the parallel mCountryCode entry;
                // with no match country3Code keeps its previous value.
                for (index in 0..countryNames!!.size - 1) {
                    if (countryNames[index] == selectedCountry) {
                        fatcaFragment.country3Code = fatcaFragment.mCountryCode.get(index).toString()
                        return
                    }
                }
            }
            1 -> {
                val bankNames = data as ArrayList<*>
                val selectedBank = adapterView!!.getItemAtPosition(position) as String
                // bankIndex keeps its previous value when no bank name matches, and that value
                // still picks the JSON passed to fetchBankDetails below.
                for (index in 0..bankNames.size - 1) {
                    if (bankNames[index] == selectedBank) {
                        (target as BseMandateFormActivity).bankIndex = index
                        break
                    }
                }
                (target as BseMandateFormActivity).fetchBankDetails((target as BseMandateFormActivity).mJsonBankList.get((target as BseMandateFormActivity).bankIndex))
            }
            2 -> {
                // Shows the progress view and loader, then only records selectedMemberIndex; the
                // member names come from the list held in target's ObjectRef.
                val memberName = adapterView!!.getItemAtPosition(position) as String
                (data as FundCategoryFragment).bindig.loadingLayout.progressView.setVisibility(View.VISIBLE)
                SessionHelper.showLoader((data as FundCategoryFragment).getActivityContext())
                for (index in 0..((target as Ref.ObjectRef<*>).element as ArrayList<*>).size - 1) {
                    if (((target as Ref.ObjectRef<*>).element as ArrayList<*>).get(index) == memberName) {
                        (data as FundCategoryFragment).selectedMemberIndex = index
                        break
                    }
                }
            }
            3 -> {
                val countryNames = data as ArrayList<String?>?
                val binding = (target as ClientFormFragment).binding
                binding.countryCodeErrorView.setVisibility(View.INVISIBLE)
                val selectedCountry = adapterView!!.getItemAtPosition(position) as String
                var index = 0
                // The error view is hidden first so a fresh pick clears it; selecting the third
                // name stores mCountryCode[2] as selectedCountryCode.
                while (index < countryNames!!.size) {
                    if (countryNames[index] == selectedCountry) {
                        (target as ClientFormFragment).selectedCountryCode = (target as ClientFormFragment).mCountryCode.get(index).toString()
                        return
                    }
                    index++
                }
                return
            }
            4 -> {
                val fundNames = data as ArrayList<Any?>?
                val selectedFund = adapterView!!.getItemAtPosition(position) as String
                var index = 0
                // Finds the picked fund's position in fundNames and takes its code from mFundCode
                // at that position; with no match fundId keeps its previous value and is still
                // sent.
                while (true) {
                    if (index < fundNames!!.size) {
                        if (fundNames[index] == selectedFund) {
                            (target as ManageFundPickActivity).fundId = (target as ManageFundPickActivity).mFundCode.get(index).toString()
                            val fundName = (target as ManageFundPickActivity).mFundName.get(index)
                            break
                        }
                        index++
                    } else {
                        break
                    }
                }
                val fundId = (target as ManageFundPickActivity).fundId
                (target as ManageFundPickActivity).currentPage = 1
                val fundIdJson = JSONObject()
                val nseCodeJson = JSONObject()
                val bseCodeJson = JSONObject()
                val mfuCodeJson = JSONObject()
                // The filter array carries four single-key objects, the fund ID and three
                // exchange-code flags, and goes into the query string as its JSON text.
                val filters = JSONArray()
                fundIdJson.put("fundid", fundId)
                nseCodeJson.put("hasNseCode", (target as ManageFundPickActivity).hasNseCode)
                bseCodeJson.put("hasBseCode", (target as ManageFundPickActivity).hasBseCode)
                mfuCodeJson.put("hasMfuCode", (target as ManageFundPickActivity).hasMfuCode)
                filters.put(fundIdJson)
                filters.put(nseCodeJson)
                filters.put(bseCodeJson)
                filters.put(mfuCodeJson)
                filters.toString()
                (target as ManageFundPickActivity).loadingDialog.show(R.mipmap.ic_fund_pick, target as ManageFundPickActivity, "Loading your favorite funds...")
                // The URL is kept in an ObjectRef because the same reference is handed to both the
                // response callback and the request.
                val urlRef = Ref.ObjectRef<String>()
                urlRef.element = ""
                val session = (target as ManageFundPickActivity).mSession!!
                // Without a host the demo server is used
                if (TextUtils.isEmpty(session.host)) {
                    // Three URL shapes: a broker whose client object ID is 0 uses the broker path,
                    // other client sessions use the client path plus the selected user, and
                    // non-client sessions use the domain path with a domain parameter.
                    if (session.isClientSession()) {
                        if (session.userType == "broker" && StringUtils.getClientObjectId(session, "getClientObject(...)") == 0) {
                            urlRef.element = "https://demo" + session.hostSuffix + ApiUrls.BROKER_FUND_PATH + "?currentPage=" + 1 + "&pageSize=100&orderBy=1Year&orderByDesc=true&filters=" + filters + SessionHelper.getSessionQuery(session)
                        } else urlRef.element = "https://demo" + session.hostSuffix + ApiUrls.CLIENT_FUND_PATH + "?currentPage=" + 1 + "&pageSize=100&orderBy=1Year&orderByDesc=true&filters=" + filters + "&selectedUser=" + SessionHelper.getSelectedUserJson(session) + SessionHelper.getSessionQuery(session)
                    } else urlRef.element = "https://demo" + session.hostSuffix + ApiUrls.DOMAIN_FUND_PATH + "?domain=demo&currentPage=" + 1 + "&pageSize=100&orderBy=1Year&orderByDesc=true&filters=" + filters + SessionHelper.getSessionQuery(session)
                } else if (session.isClientSession()) {
                    // Same three-way choice as above, but built on the session host instead of the
                    // fixed demo prefix; for domain sessions the host is also the domain value.
                    if (session.userType == "broker" && StringUtils.getClientObjectId(session, "getClientObject(...)") == 0) {
                        urlRef.element = "https://" + session.host + session.hostSuffix + ApiUrls.BROKER_FUND_PATH + "?currentPage=" + 1 + "&pageSize=100&orderBy=1Year&orderByDesc=true&filters=" + filters + SessionHelper.getSessionQuery(session)
                    } else urlRef.element = "https://" + session.host + session.hostSuffix + ApiUrls.CLIENT_FUND_PATH + "?currentPage=" + 1 + "&pageSize=100&orderBy=1Year&orderByDesc=true&filters=" + filters + "&selectedUser=" + SessionHelper.getSelectedUserJson(session) + SessionHelper.getSessionQuery(session)
                } else urlRef.element = "https://" + session.host + session.hostSuffix + ApiUrls.DOMAIN_FUND_PATH + "?domain=" + session.host + "&currentPage=" + 1 + "&pageSize=100&orderBy=1Year&orderByDesc=true&filters=" + filters + SessionHelper.getSessionQuery(session)
                // appendRefreshKey runs after the URL is chosen, so every one of the six URL
                // shapes gets it.
                urlRef.element = AppUtils.appendRefreshKey(session, urlRef.element)
                // Both listeners take the activity and a mode number, as this class does; the
                // retry policy is set before the request enters the application's request queue.
                val responseListener = DispatchingCallback<String>(target as ManageFundPickActivity, 21, urlRef)
                val errorListener = DispatchingErrorListener(target as ManageFundPickActivity, 28)
                val manageFundPickTextRequest = ManageFundPickTextRequest(urlRef, target as ManageFundPickActivity, responseListener, errorListener)
                manageFundPickTextRequest.retryPolicy = ManageFundPickErrorListener(target as ManageFundPickActivity)
                AppApplication.requestQueue(target as ManageFundPickActivity).add(manageFundPickTextRequest)
            }
            else -> {
                val selectedCategory = adapterView!!.getItemAtPosition(position) as String
                // Picking All clears objectiveId and resets to page 1 instead of searching the
                // category list.
                if (selectedCategory != "All") {
                    var index = 0
                    while (true) {
                        // Returns without reloading when the clicked name is not in the list.
                        if (index >= ((target as Ref.ObjectRef<*>).element as ArrayList<*>).size) return
                        if (((target as Ref.ObjectRef<*>).element as ArrayList<*>).get(index) == selectedCategory) {
                            val categoryName = ((target as Ref.ObjectRef<*>).element as ArrayList<*>).get(index) as String
                            // Objectives are read one place before the matched category, so
                            // category index 2 reads objectives[1].
                            val objectiveId = (data as VelvoZoActivity).objectives.get(index - 1).optString("objectiveid")
                            (data as VelvoZoActivity).objectiveId = objectiveId
                            (data as VelvoZoActivity).currentPage = 1
                            break
                        }
                        index++
                    }
                } else {
                    (data as VelvoZoActivity).currentPage = 1
                    (data as VelvoZoActivity).objectiveId = ""
                }
                // Both paths reload from the current page with the activity's current search query
                // and return period.
                SessionHelper.showLoader((data as VelvoZoActivity))
                (data as VelvoZoActivity).loadSchemes((data as VelvoZoActivity).currentPage, (data as VelvoZoActivity).searchQuery, (data as VelvoZoActivity).selectedReturnPeriod)
            }
        }
    }
}
