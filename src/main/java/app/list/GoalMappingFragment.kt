/*
 * Two fragments that let the user split a holding across goals. The host is a bare FrameLayout
 * that adds the list fragment into itself on first creation. The list fragment loads goal
 * allocations through ApiRequest, and the parsed rows reach HoldingsAdapter through the inherited
 * showResults and firstAdapter. Tapping a row builds an allocation dialog over copies of the
 * holding's goals, whose shares a text watcher edits for the goal in selectedValue, and
 * SubmitClickListener saves the result.
 */
package app.list

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.BulkGoalAdapter
import app.databinding.BulkGoalDialogBinding
import app.kyc.ui.SubmitClickListener
import app.network.ApiRequest
import app.session.SessionHelper
import app.util.ApiUrls
import app.util.PanPatterns
import app.util.UserSession
import com.iw.ninestar.R
import goal.ui.GoalUpdateFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The goals toolbar's add icon (broker screen 67, client 83): the host of the goal-mapping list, which asks it to
 * [updateGoal] once an allocation is saved; the list's own reload shows the new shares.
 */
class GoalMappingHostFragment : GoalUpdateFragment() {
    /**
     * The container gets the id fl_main_container so that the child transaction below can find it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.fl_main_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the child fragment manager restores the list by itself, so the list is
        // only added on first creation; otherwise a fresh list would replace the restored one.
        // commitNow runs the transaction at once.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.fl_main_container, GoalMappingFragment()).commitNow()
        }
    }

    override fun updateGoal(context: Context, session: UserSession, selectedValue: String) {
    }
}

/**
 * The goal mapping: the investor's holdings, each with its goals' shares; a holding's row opens the allocation
 * dialog (its goals, the chosen goal's share), whose save is SubmitClickListener's bulk-goal case.
 */
class GoalMappingFragment : BulkGoalFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_goal_mapping, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The session has to be set before refresh runs, because refresh dereferences userSession
        // with !! and would throw on null.
        userSession = UserSession.getInstance(requireContext())
        val list = view.findViewById<RecyclerView>(R.id.rvHoldings)
        list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = HoldingsAdapter()
        list.adapter = adapter
        // Registering this adapter as firstAdapter is what lets the inherited showResults deliver
        // the loaded rows to this list.
        firstAdapter = adapter
        refresh()
    }

    override fun refresh() {
        // An investor login picks the investor endpoint and leaves out selectedUser. A broker
        // login picks the broker endpoint and appends &selectedUser=…, so its URL ends
        // ?investorUid=…&selectedUser=….
        val investor = PanPatterns.isInvestorLogin(this, userSession!!) == true
        val url = "https://${userSession!!.getDomain()}${userSession!!.getApiPath()}" +
            (if (investor) ApiUrls.INVESTOR_GOAL_ALLOCATION else ApiUrls.BROKER_GOAL_ALLOCATION) +
            "?investorUid=${SessionHelper.getInvestorUid(userSession)}" +
            (if (investor) "" else "&selectedUser=${SessionHelper.getSelectedUser(userSession)}")
        ApiRequest(requireContext(), userSession!!).get(
            url, ProgressIndicatorHandler(this), JsonListParser(ArrayList(), this, JSONObject()),
            ApiErrorHandler(this), SessionExpiredCallback(this)
        )
    }

    /** The allocation dialog of a holding: a goal row picks the goal whose share the field edits. */
    fun openAllocation(holding: JSONObject) {
        val root = layoutInflater.inflate(R.layout.dialog_bulk_goal, null)
        val field = root.findViewById<EditText>(R.id.etGoalPercentage)
        // The binding is built by hand over the inflated view, with no-op binding methods, because
        // SubmitClickListener takes a BulkGoalDialogBinding. It exposes the percentage field and
        // the total-error text.
        val binding = object : BulkGoalDialogBinding(null, root, 0, field, root.findViewById<TextView>(R.id.tvTotalError)) {
            override fun executeBindings() {}
            override fun invalidateAll() {}
            override fun hasPendingBindings() = false
        }
        val goals = ArrayList<JSONObject>()
        val shares = holding.optJSONArray("goals")
        // A holding without a goals array gives zero iterations and an empty goal list.
        for (i in 0 until (shares?.length() ?: 0)) {
            val goal = shares!!.getJSONObject(i)
            // Each goal is copied through its JSON text, so the edits below land on the copies and
            // not on the holding shown in the list. Each copy's "updated" object starts from the
            // goal's goalid and folioAllocation, which is 0 when missing.
            goals.add(JSONObject(goal.toString()).put("updated",
                JSONObject().put("goalid", goal.optString("goalid")).put("folioAllocation", goal.optInt("folioAllocation"))))
        }
        val bulkAdapter = BulkGoalAdapter(goals)
        // Picking a goal stores its id in selectedValue and puts that goal's updated share into
        // the field. The setText fires the watcher below, which writes back the same value.
        bulkAdapter.onPick = java.util.function.Consumer { goal ->
            selectedValue = goal.optString("goalid")
            field.setText(goal.optJSONObject("updated")!!.optInt("folioAllocation").toString())
        }
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text that is not a whole number, such as an empty field or "12.5", is ignored,
                // so the last valid share stays. For example, typing 40 while goal g2 is selected
                // sets g2's updated.folioAllocation to 40.
                val share = s.toString().toIntOrNull() ?: return
                goals.firstOrNull { it.optString("goalid") == selectedValue }?.optJSONObject("updated")?.put("folioAllocation", share)
            }
        })
        // The first goal is preselected so the field edits a real goal from the start. With no
        // goals, selectedValue keeps whatever it held before.
        if (goals.isNotEmpty()) bulkAdapter.onPick.accept(goals[0])
        root.findViewById<RecyclerView>(R.id.rvGoals).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bulkAdapter
        }
        // The dialog is passed inside a Ref holder, which is the type SubmitClickListener takes.
        val alertDialog = Ref.ObjectRef<AlertDialog>()
        alertDialog.element = AlertDialog.Builder(requireContext()).setView(root).create()
        // Save hands SubmitClickListener kind 4, this screen, the adapter over the edited copies
        // and the original holding.
        root.findViewById<View>(R.id.btSave).setOnClickListener(SubmitClickListener(binding, this, bulkAdapter, holding, alertDialog, 4))
        alertDialog.element.show()
    }

    /** The holdings: the folio and each goal's share of it. */
    inner class HoldingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CasUploadMappingSearch.ItemsAdapter {
        val items = ArrayList<JSONObject>()

        /**
         * Each delivery replaces every row shown; this list does not use baseUrl.
         */
        override fun addItems(items: ArrayList<JSONObject>, baseUrl: String) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_json_row, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holding = items[position]
            val goals = holding.optJSONArray("goals")
            // Only goals with a positive share are listed, joined with ", ". For example,
            // Retirement at 60 and Car at 0 give "Retirement 60%".
            val shares = (0 until (goals?.length() ?: 0)).map { goals!!.getJSONObject(it) }
                .filter { it.optInt("folioAllocation") > 0 }.joinToString { "${it.optString("goalName")} ${it.optInt("folioAllocation")}%" }
            holder.itemView.findViewById<TextView>(R.id.tvRowTitle).text = holding.optString("id")
            holder.itemView.findViewById<TextView>(R.id.tvRowDetail).text = shares
            // The listener captures this position's holding, and rebinding the view to another row
            // replaces it.
            holder.itemView.setOnClickListener { openAllocation(holding) }
        }

        override fun getItemCount() = items.size
    }
}
