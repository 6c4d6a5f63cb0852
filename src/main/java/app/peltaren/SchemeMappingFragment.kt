/*
 * Drives a scheme-mapping screen. onAttach fills the session, application context and base URL,
 * and registers with the host when it is a BrokerActivity. setupView then reads stepNo and
 * casUploadid from the arguments, shows the counts, launches SchemeMappingSetupCoroutine and
 * requests the mapping list for the next step. Tapping a row opens a SchemeSearchSheet, and the
 * scheme chosen there is written back into that row. Companion helpers fill the counts panel and
 * switch to a looping completion animation.
 */
package app.peltaren

import app.network.ConfigProvider
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.FragSchemeMappingBinding
import app.util.ApiUrls
import app.util.UserSession
import peltaren.state.TransactionTypeData
import com.iw.ninestar.R
import app.adapters.ProfileDetailPresenter
import ib.SchemeSelectListener
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import lorvabex.common.click.ActionClickListener
import lorvabex.ui.callbacks.CallbackDispatcher
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import xc.ApiRequest
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

class SchemeMappingFragment : HiltFragment(), SchemeSelectListener,
    SchemeSearchSheet.SchemeSelectionListener {

    /**
     * Rows that onSchemeChosen edits in place; while this is null, chosen schemes are dropped.
     */
    @JvmField
    var adapter: ProfileDetailPresenter? = null
    /**
     * These lateinit values are filled in onAttach only when still unset, so a later attach keeps
     * the first ones.
     */
    lateinit var session: UserSession
    lateinit var baseUrl: String
    lateinit var mContext: Context
    /**
     * Set only when attached to a BrokerActivity; onSchemeSelected unwraps it with !!, so opening
     * the sheet needs that host.
     */
    @JvmField
    var brokerActivity: BrokerActivity? = null
    private var sheet: SchemeSearchSheet? = null
    private var bundle: Bundle? = null
    /**
     * Sent as casUploadid in the mapping request; stays empty when the argument is absent.
     */
    @JvmField
    var casUploadId: String = ""
    /**
     * Overwritten in setupView whenever arguments exist; Bundle.getInt gives 0 for a missing key,
     * so the request then asks for stepNo=1.
     */
    @JvmField
    var stepNo: Int = 3
    @JvmField
    var schemes: ArrayList<JSONObject>? = ArrayList<JSONObject>()
    @JvmField
    var importedCount: Int? = 0
    lateinit var appApplication: AppApplication

    /**
     * Layer key paths of the completion animation; showImportCompleted adds a color-filter
     * callback to each, and "**" matches every layer nested under the named one.
     */
    val loadingAnimations: List<KeyPath> = listOf(
        KeyPath("Tracos 12", "**"),
        KeyPath("Tracos 11", "**"),
        KeyPath("Tracos 10", "**"),
        KeyPath("Tracos 9", "**"),
        KeyPath("Tracos 8", "**"),
        KeyPath("Tracos 7", "**"),
        KeyPath("Tracos 6", "**"),
        KeyPath("Tracos 5", "**"),
        KeyPath("Tracos 4", "**"),
        KeyPath("Tracos 3", "**"),
        KeyPath("Tracos 2", "**"),
        KeyPath("Tracos", "**"),
        KeyPath("Initial Loading", "**"),
        KeyPath("Ellipse Initial", "**"),
        KeyPath("Ellipse Success", "**"),
        KeyPath("Ellipse Expand", "**")
    )

    /**
     * Arguments are read first, so stepNo and casUploadId are set before the request URL is built.
     */
    override fun setupView(view: View) {
        arguments?.let {
            bundle = it
            // Any exception here is ignored, keeping the defaults.
            try {
                stepNo = it.getInt("stepNo")
                casUploadId = it.getString("casUploadid") ?: ""
            } catch (ignored: Exception) {
            }
        }

        (binding as FragSchemeMappingBinding).apply {
            title.text = getString(R.string.txt_import_external_funds)
            importButton.setOnClickListener(
                ActionClickListener(24, this@SchemeMappingFragment)
            )
        }
        // Both coroutines run on the view lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            showMappingCounts(this@SchemeMappingFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch(block = SchemeMappingSetupCoroutine(this, null))
        // Asks for the step after stepNo, e.g. stepNo 3 gives &stepNo=4; replies go to
        // SchemeListFetcher, errors to DialogErrorListener and authentication errors to
        // DatePickerListener.
        ApiRequest(mContext, session).execute("$baseUrl${ApiUrls.CAS_SCHEME_MAPPING}&stepNo=${stepNo + 1}&casUploadid=$casUploadId",
            NoopBooleanCallback.instance,
            SchemeListFetcher(this),
            onError = DialogErrorListener(this),
            onAuthenticationError = DatePickerListener(this))
    }

    override fun createBinding() = FragSchemeMappingBinding.inflate(layoutInflater, null, false)

    /**
     * Stores the application context rather than the activity, so the stored value outlives this
     * fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::session.isInitialized) session = UserSession.getInstance(context)
        if (!::mContext.isInitialized) mContext = context.applicationContext
        if (!::baseUrl.isInitialized) baseUrl = ConfigProvider.getBaseUrl()
        if (context is BrokerActivity) {
            brokerActivity = context
            context.registerListener(this)
            appApplication = brokerActivity?.application as AppApplication
        }
    }

    /**
     * Opens a search sheet for the tapped row: the literal "scheme" puts the sheet in
     * scheme-search mode, the row's schemeName becomes its first query, and position comes back in
     * onSchemeChosen.
     */
    override fun onSchemeSelected(position: Int, scheme: JSONObject) {
        val sheetFor = scheme.optString("schemeName")
        sheet = SchemeSearchSheet(
            position, brokerActivity!!, "scheme", sheetFor!!
        )
        sheet?.listener = this
        sheet?.show(parentFragmentManager, sheet?.tag)
    }

    override fun onTypeSelected(position: Int, type: JSONObject) {}

    /**
     * Writes the picked scheme into the row at position: originalschemename goes to
     * neworiginalschemename and schid to schid, blank when missing; positions outside 0 until
     * items.size change nothing.
     */
    @Throws(JSONException::class)
    override fun onSchemeChosen(position: Int, scheme: JSONObject) {
        sheet?.dismiss()
        adapter?.let { adp ->
            if (position >= 0 && position < (adp.items?.size ?: 0)) {
                val schemeObj = adp.items?.get(position)
                if ("scheme".contains("scheme", false) && schemeObj != null) {
                    val newScheme = scheme.optString("originalschemename", "")
                    val schemeId = scheme.optString("schid", "")
                    schemeObj.put("neworiginalschemename", newScheme)
                    schemeObj.put("schid", schemeId)
                    adp.items?.set(position, schemeObj)
                    adp.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onTypeChosen(position: Int, type: TransactionTypeData) {}

    companion object {
        const val DEFAULT_STEP = 0

        @JvmStatic
        fun accessBinding(fragment: SchemeMappingFragment): FragSchemeMappingBinding = getBinding(fragment)

        /**
         * Casts the base class binding, which createBinding makes as a FragSchemeMappingBinding.
         */
        @JvmStatic
        fun getBinding(fragment: SchemeMappingFragment): FragSchemeMappingBinding =
            fragment.binding as FragSchemeMappingBinding

        /**
         * Fills the heading and the Imported and Not Mapped count pairs from importedCount and the
         * size of schemes.
         */
        @JvmStatic
        fun showMappingCounts(fragment: SchemeMappingFragment) {
            val binding = getBinding(fragment)
            binding.heading.text = fragment.getString(R.string.txt_scheme_mapping)
            binding.importedCount.text = fragment.importedCount.toString()
            binding.importedLabel.text = "Imported"
            binding.notMappedCount.text = fragment.schemes?.size.toString()
            binding.notMappedLabel.text = "Not Mapped"
        }

        /**
         * Hides the main layout and shows the loading layout with import_completed looping
         * forever, its layers recolored through CallbackDispatcher, plus the Done button and the
         * completion texts.
         */
        @JvmStatic
        fun showImportCompleted(fragment: SchemeMappingFragment) {
            val binding = getBinding(fragment)
            binding.loadingLayout.rlLoading.visibility = View.VISIBLE
            binding.loadingLayout.lottieView.setAnimation(R.raw.import_completed)

            fragment.loadingAnimations.forEach { anim ->
                binding.loadingLayout.lottieView.addValueCallback(
                    anim, LottieProperty.COLOR_FILTER, CallbackDispatcher(14, fragment)
                )
            }

            binding.loadingLayout.lottieView.repeatMode = ValueAnimator.RESTART
            binding.loadingLayout.lottieView.repeatCount = ValueAnimator.INFINITE
            binding.loadingLayout.lottieView.playAnimation()

            binding.llMain.visibility = View.GONE
            binding.loadingLayout.btDone.visibility = View.VISIBLE
            binding.loadingLayout.textViewHeading.visibility = View.VISIBLE
            binding.loadingLayout.textViewDesc.visibility = View.VISIBLE

            binding.loadingLayout.textViewHeading.text = fragment.getString(R.string.txt_funds_imported)
            // The "subdomain" string resource picks the text: "mint" gets
            // txt_check_after_sometime, and any other value gets the portfolio-update message.
            binding.loadingLayout.textViewDesc.text =
                if (fragment.getString(R.string.subdomain) == "mint") fragment.getString(R.string.txt_check_after_sometime)
                else fragment.getString(R.string.txt_we_ll_let_you_know_once_your_portfolio_is_updated)
        }
    }



}
