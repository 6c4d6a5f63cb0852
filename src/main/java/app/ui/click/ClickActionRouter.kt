/*
 * Runs one of eight click actions on a single View.OnClickListener, chosen by the integer branch
 * given at construction. The target is cast to the activity, fragment or sheet that branch
 * expects, so the constructor must pair each branch with the matching target type; a mismatch
 * throws ClassCastException only when the view is clicked. Branches 2 and 4 start another activity
 * and finish the current one, while the others change views or state on their own target. Nothing
 * is kept between clicks apart from the two constructor values.
 */
package app.ui.click

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.iw.ninestar.R
import app.filter.DateRangeFragment
import app.broker.ui.SearchFocusChangeListener
import lorvabex.broker.activity.BrokerActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.common.intro.IntroActivity
import lorvabex.common.lock.AppLockOptionActivity
import lorvabex.common.onboarding.DocSuccessActivity
import lorvabex.common.onboarding.SelectOnBoardingUserActivity
import lorvabex.common.onboarding.cheque.ChequeUploadActivity
import lorvabex.common.onboarding.cheque.PreChequeActivity
import lorvabex.common.velvozo.VelvoZoActivity
import app.velvozo.CategoryFilterSheet
import app.velvozo.SearchQueryListener

/**
 * Shared click listener: [branch] selects which screen's action runs on [target].
 */
class ClickActionRouter(val branch: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (branch) {
            0 -> {
                val activity = target as IntroActivity
                // Moves to the next slide until the last one. With 3 slides, a click on item 1
                // gives current 2, which is below 3, so the pager advances; a click on item 2
                // gives 3, which is not below 3, so the home screen opens instead.
                var current = activity.viewPager.getCurrentItem() + 1
                if (current < activity.slides.size) {
                    activity.viewPager.setCurrentItem(current)
                } else {
                    activity.showHomeScreen()
                }
                return
            }
            1 -> {
                val activity = target as AppLockOptionActivity
                // Option 1 is highlighted and options 2 and 3 are reset. selectedLock is set
                // before saveLockSelection is called, so it already holds the new choice when that
                // call runs.
                activity.selectedLock = "default"
                activity.checkMark1.setImageResource(R.drawable.ic_check_mark_active)
                activity.checkMark2.setImageResource(R.drawable.ic_check_mark)
                activity.findViewById<View>(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock_selected)
                activity.findViewById<View>(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock)
                activity.findViewById<View>(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock)

                activity.checkMark3.setImageResource(R.drawable.ic_check_mark)
                activity.saveLockSelection()
                return
            }
            2 -> {
                val activity = target as DocSuccessActivity
                val intent: Intent?
                // Brokers go to the broker home, everyone else to the client home
                if (activity.userSession!!.userType == "broker") {
                    intent = Intent(activity.applicationContext, BrokerActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    activity.userSession!!.setBrokerFlag(true)
                } else {
                    intent = Intent(activity.applicationContext, ClientActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                }
                activity.startActivity(intent)
                activity.finish()
                return
            }
            3 -> {
                val activity = target as SelectOnBoardingUserActivity
                activity.onBackPressed()
                return
            }
            4 -> {
                val activity = target as PreChequeActivity
                val intent = Intent(activity, ChequeUploadActivity::class.java)
                intent.putExtra("domain_name", activity.domain)
                intent.putExtra("iinid", activity.iinId)
                // putExtras runs after the two putExtra calls, so if mBundle holds a domain_name
                // or iinid key, its value replaces the one set above.
                intent.putExtras(activity.mBundle)
                // The upload's result goes to the documents list that opened this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                activity.startActivity(intent)
                activity.finish()
                return
            }
            5 -> {
                val activity = target as VelvoZoActivity
                // Toggle between the search view and the header
                activity.binding.searchView.setVisibility(if (activity.binding.searchView.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
                activity.binding.headerView.setVisibility(if (activity.binding.headerView.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
                val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager

                // The searchable info and both listeners are set again on every click, and the new
                // listeners replace the earlier ones.
                activity.binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
                activity.binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusChangeListener(activity, 2))

                activity.binding.searchView.setOnQueryTextListener(SearchQueryListener(activity))
                return
            }
            6 -> {
                val sheet = target as CategoryFilterSheet
                sheet.selectedFilter = "a"

                sheet.binding.schemeInput.setText("")
                sheet.binding.schemeInput.clearFocus()

                // The listener gets the selections as they stand at this point, before the inputs
                // are cleared and resetFilters runs.
                sheet.listener.onFilterChosen(sheet.selectedCategoryId, sheet.selectedCategory, sheet.selectedFundId, sheet.selectedFund)

                sheet.binding.scripInput.setText("")
                sheet.binding.memberInput.setText("")
                // schemeInput is cleared and unfocused a second time here, along with the scrip
                // and member inputs.
                sheet.binding.schemeInput.setText("")
                sheet.binding.schemeInput.clearFocus()
                sheet.binding.scripInput.clearFocus()
                sheet.binding.memberInput.clearFocus()
                sheet.resetFilters()

                return
            }
            else -> {
                // The else branch is taken by any branch value other than 0 to 6, negative ones
                // included.
                val fragment = target as DateRangeFragment
                // Hides the keyboard for all three search fields before the dates are cleared and
                // the data is refreshed.
                fragment.hideKeyboardFor(fragment.binding.acSearchScheme)
                fragment.hideKeyboardFor(fragment.binding.acScrip)
                fragment.hideKeyboardFor(fragment.binding.acSelectMember)
                fragment.clearDateSelection()
                fragment.transactionHomeFrag.refreshData()
                fragment.fab().hide()
                // A selectedType other than 1 or 2 calls neither method, so only the reset and
                // refresh above take effect.
                when (fragment.selectedType) {
                    1 -> fragment.showTypeOne(fragment.typeOneValue)
                    2 -> fragment.showTypeTwo(fragment.typeTwoValue)
                }
                return
            }
        }
    }
}
