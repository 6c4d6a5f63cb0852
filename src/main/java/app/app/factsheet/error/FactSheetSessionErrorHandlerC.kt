package app.factsheet.error

import com.iw.ninestar.R
import f3.s_2
import f3.v_2
import lorvabex.activity.AppApplication
import lorvabex.common.factsheet.FactSheetActivity

class FactSheetSessionErrorHandlerC(val activity: FactSheetActivity) : s_2 {


    override fun f(error: v_2) {
        // Only status 401 shows the dialog; every other error is ignored here. The cast throws if
        // the application is not AppApplication.
        if (error.n.a == 401) //Check is Session Expired
        {
            (activity.application as AppApplication).showMessageDialog(activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
        }
    }

    override fun h(): Int {
        return 50000
    }

    override fun j(): Int {
        return 50000
    }
}
