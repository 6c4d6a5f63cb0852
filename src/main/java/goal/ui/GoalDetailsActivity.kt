package goal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.databinding.GoalDetailsBinding
import org.json.JSONObject

/** Extra of GoalDetailsActivity: whether the user may invest (add orders) for the goal. */
const val CHILD_ORDER_ALLOWED = "child_order_allowed"

/** A goal's details: each of its values on a row; "Invest" shows only when orders are allowed. */
class GoalDetailsActivity : AppCompatActivity() {
    private lateinit var binding: GoalDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoalDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val goal = JSONObject(intent.getStringExtra(EXTRA_GOAL) ?: "{}")
        binding.tvGoalName.text = goal.optString("goalName", goal.optString("name"))
        for (key in goal.keys()) {
            val row = TextView(this)
            row.text = "$key: ${goal.opt(key)}"
            binding.llDetails.addView(row)
        }
        binding.btnInvest.visibility =
            if (intent.getBooleanExtra(CHILD_ORDER_ALLOWED, false)) android.view.View.VISIBLE else android.view.View.GONE
        binding.btnInvest.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_GOAL = "goal"

        @JvmStatic
        fun getScreenIntent(context: Context, goal: JSONObject): Intent =
            Intent(context, GoalDetailsActivity::class.java).putExtra(EXTRA_GOAL, goal.toString())
    }
}
