/*
 * Returns an authentication-error handler: a code whose toInt() is 401 opens the app's
 * session-expired dialog on the parent fragment manager; anything else is ignored.
 */
package app.list

import com.iw.ninestar.R
import lorvabex.activity.AppApplication

fun SessionExpiredHandler(
    ctx: CasUploadMappingSearch
): (code: Number) -> Unit = { code ->
    if (code.toInt() == 401) {
        (ctx.requireActivity().application as AppApplication).showDialog(
            ctx.parentFragmentManager,
            ctx.getString(R.string.txt_session_expired),
            ctx.getString(R.string.txt_please_login_again_for_continue),
            "sessionExpired"
        )
    }
}
