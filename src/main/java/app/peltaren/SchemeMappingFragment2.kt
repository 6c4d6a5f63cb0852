/*
 * Shows imported CAS transactions so the user can map each one to a transaction type, as one
 * numbered step of the import flow. onAttach must run first, since onViewCreated reads baseUrl,
 * mContext and session when it builds the step-data request. Picking a row's scheme opens a
 * SchemeSearchSheet with this fragment as its listener. Its onTypeChosen callback writes the
 * chosen type into that row's JSON in the adapter and refreshes the row. The companion exposes the
 * binding, the summary and the completion overlay to outside handlers.
 */
package app.peltaren

import android.animation.ValueAnimator;
import app.network.ConfigProvider
import com.airbnb.lottie.LottieProperty
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.network.ApiRequest
import app.callbacks.MultiCallback
import app.adapters.ProfileDetailPresenter
import ib.SchemeSelectListener
import app.databinding.FragSchemeMappingBinding
import peltaren.state.TransactionTypeData
import app.util.ApiUrls
import app.util.LoaderAnimationItem
import app.util.UserSession
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

class SchemeMappingFragment2: SchemeMappingHiltFragment(),SchemeSelectListener,
    SchemeSearchSheet.SchemeSelectionListener {


    @JvmField
    var brokerActivity: BrokerActivity? = null
    lateinit var baseUrl: String
    lateinit var mContext: Context
    @JvmField
    var adapter: ProfileDetailPresenter? = null
    lateinit var app: AppApplication
    @get:JvmName("sessionProperty") lateinit var session: UserSession
    /**
     * Lottie key paths that showImportCompleted binds to MappingLoaderValueCallback for the colour
     * filter.
     */
    private val mappingItems: List<LoaderAnimationItem> = listOf(
        LoaderAnimationItem("Tracos 12", "**"),
        LoaderAnimationItem("Tracos 11", "**"),
        LoaderAnimationItem("Tracos 10", "**"),
        LoaderAnimationItem("Tracos 9", "**"),
        LoaderAnimationItem("Tracos 8", "**"),
        LoaderAnimationItem("Tracos 7", "**"),
        LoaderAnimationItem("Tracos 6", "**"),
        LoaderAnimationItem("Tracos 5", "**"),
        LoaderAnimationItem("Tracos 4", "**"),
        LoaderAnimationItem("Tracos 3", "**"),
        LoaderAnimationItem("Tracos 2", "**"),
        LoaderAnimationItem("Tracos", "**"),
        LoaderAnimationItem("Initial Loading", "**"),
        LoaderAnimationItem("Ellipse Initial", "**"),
        LoaderAnimationItem("Ellipse Success", "**"),
        LoaderAnimationItem("Ellipse Expand", "**")
    )
    /**
     * Defaults to 3, but a bundle without "stepNo" sets it to 0, because Bundle.getInt returns 0
     * for a missing key.
     */
    @JvmField
    var stepNo = 3
    @JvmField
    var casUploadId = ""
    private var argsBundle: Bundle? = null
    @JvmField
    var mappingList: ArrayList<JSONObject>? = ArrayList()
    /**
     * Kept so onTypeChosen can dismiss the sheet it opened.
     */
    private var bottomSheet: SchemeSearchSheet? = null

    private fun getBinding(): FragSchemeMappingBinding {
        return viewBinding() as FragSchemeMappingBinding
    }

    override fun onViewCreated(view: View) {
        val bundle: Bundle? = arguments
        if (bundle != null) {
            argsBundle = bundle
            try {
                stepNo = bundle.getInt("stepNo")
                casUploadId = bundle.getString("casUploadid") ?: ""
            } catch (e: Exception) {
            }
        }
        getBinding(). heading.setText(getString(R.string.txt_map_transaction_type))

        getBinding().mapButton.setOnClickListener {  updateSummary() }
        getBinding().loadingLayout.btDone.setOnClickListener { MultiCallback(0, this).onClick(it as android.widget.Button) }
        val scope = viewLifecycleOwner.lifecycleScope

        // Setup runs in a coroutine tied to the view lifecycle, while the step-data request below
        // is sent straight away.
        scope.launch(block = TxnMappingSetupCoroutine(
            this@SchemeMappingFragment2
        ))
        // Asks for the following step, so stepNo 3 with casUploadId "abc" appends
        // "&stepNo=4&casUploadid=abc".
        val url: String = (baseUrl + ApiUrls.CAS_STEP_DATA) +
                "&stepNo=" + (stepNo + 1) +
                "&casUploadid=" + casUploadId
        // Four handlers built around this fragment go with the request, and the session comes from
        // getSession, so session must already be set.
        ApiRequest(mContext, getSession())
            .request(url,
                NoOpBooleanAction.INSTANCE,
                SchemeListResponseHandler(this@SchemeMappingFragment2),
                TxnErrorHandler(this@SchemeMappingFragment2),
                TxnSessionCallback(this@SchemeMappingFragment2)
            )
    }



    override fun createBinding(): ViewBinding {
        return FragSchemeMappingBinding.inflate(layoutInflater)
    }

    override fun onTypeChosen(
        position: Int,
        typeData: TransactionTypeData) {
        // The sheet is dismissed even when the position turns out invalid.
        this.bottomSheet?.dismiss()
        val adapter = this@SchemeMappingFragment2.adapter
        // Only positions from 0 to size-1 are written, and a null items list counts as size 0.
        // With 5 rows, position 5 or -1 is ignored.
        if (adapter != null && position >= 0) {
            if (position < (adapter.items?.size ?: 0)) {
                val item = adapter.items?.get(position)
                if ("txnType".equals("txnType", false) && item != null) {
                    // Both keys are put into the row's own JSONObject, which is set back at the
                    // same index before the row is redrawn.
                    item.put("newtransactiontype", typeData.transactionType)
                    item.put("customType", typeData.customType)
                    adapter.items?.set(position, item)
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each value is set only once, so a later attach keeps the first session, context and base
        // URL.
        if (!::session.isInitialized) session = UserSession.getInstance(context)
        if (!::mContext.isInitialized) mContext = context.applicationContext
        if (!::baseUrl.isInitialized) baseUrl = ConfigProvider.getBaseUrl()
        // Only a BrokerActivity host sets brokerActivity and app. With any other host they stay
        // null and uninitialized, and onSchemeSelected needs brokerActivity through !!.
        if(context is BrokerActivity){
            context.attachFragment(this@SchemeMappingFragment2)
            brokerActivity = context
            app = brokerActivity?.getApplication() as AppApplication

        }
    }

    override fun onSchemeSelected(
        tag: Int,
        scheme: JSONObject
    ) {
        // optString yields "" when "schemeName" is absent, so the sheet then opens with an empty
        // name.
        val schemeName = scheme.optString("schemeName") ?: ""
        val sheet = SchemeSearchSheet(
            tag,
            brokerActivity!!,
            "txn",
            schemeName
        )
        bottomSheet = sheet
        // Makes this fragment the receiver of onTypeChosen for the chosen row.
        sheet.listener = this
        sheet.show(this@SchemeMappingFragment2.childFragmentManager,
            bottomSheet?.tag)
    }

    override fun onItemDismissed(
        position: Int,
        item: JSONObject
    ) {
    }

    override fun onRowClicked(
        position: Int,
        item: JSONObject
    ) {
        item.toString()
    }

    fun getSession(): UserSession {
        return this.session
    }

    /**
     * Replaces the title and hides the imported section and splitter. A null mappingList makes
     * countText show the text "null".
     */
    private fun updateSummary() {
        getBinding().titleText.text = getString(R.string.txt_transaction_type_mapping)
        getBinding().llImported.visibility = View.GONE
        getBinding().viewSplit.visibility = View.GONE
        getBinding().countText.text = mappingList?.size.toString()
        getBinding().notMappedText.text = getString(R.string.txt_not_mapped)
    }

    /**
     * Overlays a looping completion animation and hides llMain. The description uses the
     * check-after-sometime text only when the subdomain resource equals "mint".
     */
    private fun showImportCompleted() {
        getBinding().loadingLayout.rlLoading.visibility = View.VISIBLE
        getBinding().loadingLayout.animationView.setAnimation(R.raw.import_completed)
        for (item in mappingItems) {
            getBinding().loadingLayout.animationView.addValueCallback(item, LottieProperty.COLOR_FILTER,
                MappingLoaderValueCallback(this@SchemeMappingFragment2)
            )
        }
        getBinding().loadingLayout.animationView.setRepeatMode(ValueAnimator.RESTART)
        getBinding().loadingLayout.animationView.setRepeatCount(ValueAnimator.INFINITE)
        getBinding().loadingLayout.animationView.playAnimation()

        // Update UI
        getBinding().llMain.isVisible = false
        getBinding().loadingLayout.btDone.isVisible = true
        getBinding().loadingLayout.textViewHeading.isVisible = true
        getBinding().loadingLayout.textViewDesc.isVisible = true
        getBinding().loadingLayout.textViewHeading.setText(getString(R.string.txt_funds_imported))
        getBinding().loadingLayout.textViewDesc.setText(getString(if ((getString(R.string.subdomain) == "mint"))
            R.string.txt_check_after_sometime
        else
            R.string.txt_we_ll_let_you_know_once_your_portfolio_is_updated
            ))
    }

    /** This screen maps transaction types only, so a chosen scheme is not used. */
    override fun onSchemeChosen(position: Int, scheme: JSONObject) {}

    /** The arguments handed to the next step's screen. */
    @JvmField
    var stepBundle: Bundle? = Bundle()

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun getBinding(fragment: SchemeMappingFragment2): FragSchemeMappingBinding = fragment.getBinding()

        @JvmStatic
        fun updateSummary(fragment: SchemeMappingFragment2) = fragment.updateSummary()

        @JvmStatic
        fun showImportCompleted(fragment: SchemeMappingFragment2) = fragment.showImportCompleted()
    }
}
