/*
 * Shows a goal form and, on Save, checks the three fields, posts them with the investor's ids from
 * the session and closes the screen when the server replies with status 0. The class is open, so
 * BrokerGoalActivity reuses the same form.
 */
package goal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding.GoalFormBinding
import app.network.ApiRequest
import app.session.SessionHelper
import app.util.ApiUrls
import app.util.UserSession
import com.iw.ninestar.R
import org.json.JSONObject

/**
 * A new investment goal of the investor: name, target amount and target year, saved to the
 * server; the goals list shows it once back.
 */
open class GoalActivity : AppCompatActivity() {
    private lateinit var binding: GoalFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoalFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnSaveGoal.setOnClickListener { save() }
    }

    private fun save() {
        val name = binding.etGoalName.text.toString().trim()
        val amount = binding.etTargetAmount.text.toString().trim()
        val year = binding.etTargetYear.text.toString().trim()
        // Every field's error is set before the early return, so all missing fields are marked at
        // once and a corrected field loses its old error.
        binding.tilGoalName.error = if (name.isEmpty()) "*Required field" else null
        // Empty or non-numeric text gives null, and "Infinity" or "NaN" parse but are rejected by
        // isFinite.
        val target = amount.toDoubleOrNull()?.takeIf { it.isFinite() }
        binding.tilTargetAmount.error = if (target == null) "*Required field" else null
        // Only the length is checked: "2030" passes, "203" fails.
        binding.tilTargetYear.error = if (year.length != 4) "*Required field" else null
        if (name.isEmpty() || target == null || year.length != 4) return
        val session = UserSession.getInstance(this)
        val body = JSONObject()
            .put("goalName", name)
            .put("targetAmount", target)
            .put("targetYear", year)
            .put("investorUid", SessionHelper.getInvestorUid(session))
            .put("selectedUser", SessionHelper.getSelectedUser(session))
        // Any status other than 0 keeps the form open and toasts the server's message; a failed
        // request toasts a generic message, and the progress and error-code callbacks do nothing.
        ApiRequest(this, session).post(
            url = "https://${session.host}${session.apiPath}${ApiUrls.SAVE_GOAL}",
            body = body,
            progressListener = {},
            successListener = { reply ->
                if (reply.optInt("status") == 0) finish()
                else Toast.makeText(this, reply.optString("message"), Toast.LENGTH_LONG).show()
            },
            errorListener = { Toast.makeText(this, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_LONG).show() },
            errorCodeListener = {}
        )
    }

    companion object {
        @JvmStatic
        fun getScreenIntent(context: Context): Intent = Intent(context, GoalActivity::class.java)
    }
}
