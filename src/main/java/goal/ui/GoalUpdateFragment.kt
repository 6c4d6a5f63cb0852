package goal.ui

import android.content.Context
import androidx.fragment.app.Fragment
import app.util.UserSession

/**
 * Host of the goal-mapping lists (app.list.CasUploadMappingSearch): once a mapping is saved the child asks it
 * to [updateGoal] for the chosen value.
 */
abstract class GoalUpdateFragment : Fragment() {
    abstract fun updateGoal(context: Context, session: UserSession, selectedValue: String)
}
