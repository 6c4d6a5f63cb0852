package goal.ui

import android.content.Context
import android.content.Intent

/** A new goal set by a broker for the client in the session (the same form as GoalActivity). */
class BrokerGoalActivity : GoalActivity() {
    companion object {
        @JvmStatic
        fun getScreenIntent(context: Context): Intent = Intent(context, BrokerGoalActivity::class.java)
    }
}
