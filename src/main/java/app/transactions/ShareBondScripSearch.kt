/*
 * Runs a delayed scrip search: after half a second it URI-encodes the query text, picks a general
 * or investor-scoped endpoint, and sends the request through ApiRequest with the fragment's
 * callbacks.
 */
package app.transactions

import android.net.Uri
import android.text.Editable
import androidx.lifecycle.lifecycleScope
import app.network.ApiRequest
import app.session.SessionHelper.getInvestorUid
import app.session.SessionHelper.getSelectedUser
import app.util.ApiUrls
import app.util.AppUtils
import kotlinx.coroutines.delay

fun BondShareFragment.shareBondScripSearch(query : Editable) = lifecycleScope.launchWhenStarted {

    delay(500)

    // There is no empty-text check, so a request goes out on every call.
    val scripName = Uri.encode(query.toString())


    var path : String

    // A non-null items selects the general endpoint, and a null one selects the investor endpoint
    // with UID and selected user.
    if (items != null) {

        path = "https://${session.host}${session.contextPath}${ApiUrls.SCRIP_SEARCH_PATH}pageSize=20&returnFields=bsecode,nsecode,schemename,isinno,schid&query=${scripName}&currentPage=1"

    } else {

        val investorUid = getInvestorUid(session)
        val selectedUser = getSelectedUser(session)

        path = "https://${session.host}${session.contextPath}${ApiUrls.SCRIP_SEARCH_INVESTOR_PATH}pageSize=20&returnFields=bsecode,nsecode,schemename,isinno,schid&query=${scripName}&currentPage=1&investorUid=$investorUid&selectedUser=$selectedUser"

    }

    path = AppUtils.appendRefreshKey(session, path)

    ApiRequest(requireContext(), session).send(path, listener(), emptyListener(), filterIssuerListener(), investorListener())

}
