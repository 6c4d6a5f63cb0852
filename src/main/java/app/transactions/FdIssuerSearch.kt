/*
 * Runs a delayed fixed-deposit issuer search: a coroutine tied to the fragment's lifecycle waits,
 * builds a filtered search URL for either the broker or the investor endpoint, and hands it to
 * ApiRequest along with the fragment's four callbacks.
 */
package app.transactions

import android.text.Editable
import androidx.lifecycle.lifecycleScope
import app.network.ApiRequest
import app.session.SessionHelper.getInvestorUid
import app.session.SessionHelper.getSelectedUser
import app.util.ApiUrls
import app.util.AppUtils
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject

fun AddFdTransactionFragment.fdIssuerSearch (query : Editable) = lifecycleScope.launchWhenStarted {

    // The Editable is read only after this 500 ms wait, so the search uses whatever text it holds
    // then.
    delay(500)

    // Empty text sends no request.
    if (query.isNotEmpty()) {

        val schemeName = query.toString()

        // Typing "bank" gives [{"schemeLike":"bank"}], which is URI-encoded below so its brackets
        // and quotes survive the query string.
        val filterJson = JSONArray().put(JSONObject().put("schemeLike", schemeName))

        var path : String

        // The investor branch also adds the session's investor UID and selected user.
        if (brokerActivity != null) {

            path = "https://${mSession.host}${mSession.contextPath}${ApiUrls.FD_ISSUER_SEARCH_PATH}filters=${android.net.Uri.encode(filterJson.toString())}&pageSize=20&currentPage=1"

        } else {

            val investorUid = getInvestorUid(mSession)
            val selectedUser = getSelectedUser(mSession)

            path = "https://${mSession.host}${mSession.contextPath}${ApiUrls.FD_ISSUER_SEARCH_INVESTOR_PATH}filters=${android.net.Uri.encode(filterJson.toString())}&pageSize=20&currentPage=1&investorUid=$investorUid&selectedUser=$selectedUser"

        }

        path = AppUtils.appendRefreshKey(mSession, path)

        ApiRequest(this@fdIssuerSearch.requireContext(), mSession).send(path, this@fdIssuerSearch.listener(), this@fdIssuerSearch.investorListener(), this@fdIssuerSearch.emptyListener() , this@fdIssuerSearch.errorListener())

    }



}
