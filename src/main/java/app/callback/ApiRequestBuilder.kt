/*
 * Routes one Volley reply to the screen that sent the request, choosing a branch by kind. Each
 * instance keeps three untyped slots (target, url, payload) whose meaning depends on kind: kinds 4
 * and 5 put a ProgressDialog in target, the other kinds put the host screen there, and the error
 * path reads target as an ApiRequest and the other two slots as callbacks. onResponse casts the
 * slots, closes the loader, checks the reply's status and then stores results, writes an API log
 * or opens the next screen. If a slot's type does not match its kind, the first cast fails with a
 * ClassCastException.
 */
package app.callback

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.iw.ninestar.R
import com.android.volley.Response
import com.android.volley.VolleyError
import lorvabex.activity.AppApplication
import lorvabex.activity.DomainActivity
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity
import lorvabex.common.allorderstatus.BseOrderStatusActivity
import lorvabex.common.factsheet.FactSheetActivity
import lorvabex.common.nfo.NfoActivity
import lorvabex.common.onboarding.OnBoardingActivity
import lorvabex.common.onboarding.SelectOnBoardingUserActivity
import app.callbacks.ApiFormScreen
import app.callbacks.AdditionalStpFragment
import dates.DateUtils
import app.dialog.AlertDialogBuilder
import app.mandate.request.DispatchingCallback
import app.network.ApiRequest
import app.util.ApiUrls
import app.util.AppUtils
import app.util.ProgressHelper
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The primary constructor takes the slots raw, so the caller must pair kind with the slot types
 * that branch casts to; the secondary constructors fix that pairing for kinds 5 and 1.
 */
class ApiRequestBuilder(
    val target: Any,
    val url: Any,
    val payload: Any,
    val kind: Int
) : Response.Listener<Any>, Response.ErrorListener {

    /**
     * For kind 5 the dialog goes into target, the endpoint into url and the activity into payload.
     * Kind 4 uses a different layout, with the activity in url.
     */
    constructor(
        dialog: ProgressDialog,
        activity: NfoActivity,
        restEndPoint: String,
    ) : this(target = dialog, payload = activity, url = restEndPoint, kind = 5)

    /**
     * For the BSE onboarding host's nominee save (kind 1): the activity, the endpoint (held in a
     * Ref, as that branch reads it) and the body sent.
     */
    constructor(
        activity: BrokerBseOnBoardingActivity,
        restEndPoint: String,
        body: JSONObject,
    ) : this(target = activity, url = Ref.ObjectRef<String>().also { it.element = restEndPoint }, payload = body, kind = 1)

    /**
     * Kinds 4 and 5 expect the reply as raw text and parse it themselves. Every other branch casts
     * response straight to JSONObject.
     */
    override fun onResponse(response: Any?) {
        // Any kind outside 0 to 6 falls to the final branch, which treats the request as an IIN
        // creation on OnBoardingActivity.
        when (kind) {
            0 -> {                 // DomainActivity
                val act = target as DomainActivity
                val url = url as String
                val jsonObject = payload as JSONObject
                val resp = response as JSONObject
                val jobj: JSONObject

                jobj = resp

                ProgressHelper.hideProgress()
                // optBoolean returns false when "Status" is missing, so a reply without that key
                // clears the stored master data.
                if (jobj.optBoolean("Status")) {
                    act.mSession.setMasterData(jobj.toString())
                    jobj.toString()
                } else {
                    act.mSession.setMasterData("")
                }
                // This runs on both outcomes and after the session is updated, so the activity
                // reads master data that is already stored or already cleared.
                act.onMasterDataLoaded(url, jsonObject)
            }
            1 -> {                 // BrokerBseOnBoardingActivity
                val os = target as BrokerBseOnBoardingActivity
                // the url is handed over as a captured, mutable reference
                val logTitle = (url as Ref.ObjectRef<*>).element as String
                val jsonObject = payload as JSONObject
                val jobj = response as JSONObject

                // The refresh key is saved before the status is read, so it is kept even when the
                // reply reports a failure.
                AppUtils.saveRefreshKey(os.mSession!!)
                try {
                    os.mLoader.getDialog().dismiss()

                    // optInt gives 0 for a missing "status", so a reply with no status field takes
                    // the success path.
                    if (jobj.optInt("status") == 0) {
                        val resObject = jobj.optJSONObject("result")

                        // optString returns an empty string when "result" is absent, so the log
                        // still gets an entry on a success without a result.
                        os.saveApiLog(
                            logTitle,
                            jsonObject.toString(),
                            jobj.optString("result").toString(),
                            DateUtils.formatTime(System.currentTimeMillis()),
                            ApiUrls.BSE_CREATE_UCC_API)

                        if (resObject != null) {
                            os.args.putString("iinid", resObject.optString("uccid"))
                            os.args.putString("appid", resObject.optString("appid"))
                            // "result" carries the activity's own mJSONObject, not the reply. The
                            // reply only supplies the ids and the step.
                            os.args.putString("result", os.mJSONObject.toString())
                            // The server's stepNo is shifted to a zero-based index: stepNo 3 opens
                            // step 2, and a missing stepNo gives -1.
                            os.currentStep = resObject.optInt("stepNo") - 1
                            os.openStep(os.currentStep, os.args)
                        } else {
                            AppUtils.showErrorSnackbar(os.binding.appbar, jobj.optString("message"), os)
                            os.mLoader.getDialog().dismiss()
                        }
                    } else {
                        os.mLoader.getDialog().dismiss()
                        AppUtils.showErrorSnackbar(os.binding.appbar, jobj.optString("message"), os)
                    }
                } catch (e: Exception) {
                }
            }
            2 -> {                 // ApiFormScreen
                val af = target as ApiFormScreen
                val logTitle = url as String
                val jsonObject = payload as JSONObject
                val jobj = response as JSONObject

                AppUtils.saveRefreshKey(af.mSession!!)
                // The log is written before the status check, with the full reply, so failed STP
                // orders are logged as well.
                af.saveApiLog(logTitle, jsonObject.toString(), jobj.toString(), DateUtils.formatTime(System.currentTimeMillis()),ApiUrls.PLACE_STP)
                ProgressHelper.hideProgress()

                try {
                    val asm = (af.mActivity!!.application as AppApplication)

                    if (jobj.optInt("status") == 0) {
                        // A success reply without a "result" object throws here. The outer catch
                        // then ends the branch with no screen and no alert.
                        val resObject = jobj.optJSONObject("result")!!
                        // This inner try wraps only the extra fields, so a failed put skips the
                        // remaining ones but still opens the order status screen.
                        try {
                            resObject.put("targetSchemeName", af.targetSchemeName)
                            resObject.put("orderNo", resObject.optString("IntRefNo"))
                            resObject.put("txnType", "stp")
                            resObject.put("frequency", af.frequency)
                            resObject.put(
                                "dematAccount",
                                af.clientDetails.optString("dematAccount")
                            )
                            // For example, durationType "instalment" with the installments field
                            // reading " 6 " gives "6 Installment". Any unknown type gives an empty
                            // string.
                            resObject.put(
                                "duration", when (af.durationType) {
                                    "instalment" -> af.binding.etInstallments.text.toString().trim { it <= ' ' } + " " +"Installment"
                                    "untill_cancel" -> "Untilled Cancelled"
                                    "end_date" -> "Till " + af.endDate
                                    else -> ""
                                }
                            )
                        } catch (e:Exception){
                        }
                        val bundle = Bundle()
                        bundle.putString("bseid",
                            af.bseId
                        )
                        bundle.putString("type", "bseStp")
                        bundle.putString("payNowOptionType", "")
                        bundle.putString("amount",
                            af.binding.etAmount.text.toString().trim { it <= ' ' }
                        )


                        // ClientCode is added outside the inner try, after the bundle is started,
                        // and before resultObject is serialised into it.
                        resObject.put("ClientCode",af.clientDetails.optString("uccNumber"))
                        bundle.putString("resultObject",resObject.toString())
                        bundle.putString("fundName", af.fundName)
                        val i1 = Intent(af.activity, BseOrderStatusActivity::class.java)
                        i1.putExtras(bundle)
                        af.startActivity(i1)
                    } else {
                        val msg = jobj.optString("message")
                        // The match is case-sensitive, so "Order already exists" falls through to
                        // the generic "Failed" alert.
                        if(msg.contains("order already exists",ignoreCase = false)){
                            af.onOrderAlreadyExists("bse")
                        }else{
                            asm.showAlertDialog(
                                af.activity,"Failed",msg,"message")
                        }

                    }
                } catch (e: Exception) {
                }
            }
            3 -> {                 // AdditionalStpFragment
                val f = target as AdditionalStpFragment
                val logTitle = url as String
                val jsonObject = payload as JSONObject
                val jobj = response as JSONObject

                // This branch reads the session from the fragment's investor field and logs
                // through logApiCall. The sequence otherwise matches kind 2.
                AppUtils.saveRefreshKey(f.investor!!)
                f.logApiCall(
                    logTitle,
                    jsonObject.toString(),
                    jobj.toString(),
                    DateUtils.formatTime(System.currentTimeMillis()),
                    ApiUrls.PLACE_NSE_ORDER
                )
                ProgressHelper.hideProgress()

                try {
                    val asm = (f.mActivity!!.application as AppApplication)
                    if (jobj.optInt("status") == 0) {
                        // As in kind 2, a missing "result" throws here and the outer catch
                        // silently ends the branch.
                        val resObject = jobj.optJSONObject("result")!!
                        val bundle = Bundle()
                        bundle.putString("resultObject", resObject.toString())
                        f.mActivity!!.openFragment(38, bundle)

                    } else {

                        val msg = jobj.optString("message")
                        if (msg.contains("order already exists",ignoreCase = false)){

                            // The dialog's button clicks are routed through a DispatchingCallback
                            // bound to this fragment.
                            AlertDialogBuilder(DispatchingCallback(f, 12))
                                .show(
                                    f.activity,
                                    f.getString(R.string.alert_dialog_order_exist_header_txt),
                                    f.getString(R.string.alert_dialog_order_exist_message_txt),
                                    f.getString(R.string.alert_dialog__order_exist_button1),
                                    f.getString(R.string.alert_dialog__order_exist_button2),
                                    true,
                                    true
                                )

                        } else{
                            asm.showAlertDialog(
                                f.activity,
                                "Failed",
                                msg,
                                "message"
                            )
                        }

                    }
                } catch (e: Exception) {
                }
            }
            4 -> {                 // FactSheetActivity

                // In this layout url holds the activity and response is the unparsed body text.
                val pd = target as ProgressDialog
                val fsa = url as FactSheetActivity
                val jsonObject = payload as JSONObject
                val jobjreplace = response as String
                val jobj: JSONObject

                var intent: Intent
                // The dialog is closed before parsing, so it closes even when the body is not
                // valid JSON.
                pd.dismiss()
                try {
                    // Text that does not parse raises JSONException, which shows the generic error
                    // toast.
                    jobj = JSONObject(jobjreplace)
                    val resultArray = jobj.optJSONArray("result")
                    if (jobj.optInt("status") == 0) {
                        // Two or more entries open the user picker with the whole reply. One entry
                        // opens onboarding with that entry. An empty or missing array opens
                        // onboarding with the original request body.
                        if (resultArray != null && resultArray.length() > 1) {
                            intent = Intent(fsa, SelectOnBoardingUserActivity::class.java)
                            intent.putExtra("result", jobj.toString())
                            intent.putExtra("domain_name", fsa.mSession?.getDomainName())
                            fsa.startActivity(intent)

                        } else {
                            intent =
                                Intent(fsa, OnBoardingActivity::class.java)
                            intent.putExtra(
                                "result",
                                if (resultArray != null && resultArray.length() > 0) resultArray.opt(
                                    0
                                ).toString() else jsonObject.toString()
                            )
                            intent.putExtra("domain_name", fsa.mSession?.getDomainName())
                            fsa.startActivity(intent)
                        }
                    } else {
                        Toast.makeText(
                            fsa,
                            jobj.optString("message"),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: JSONException) {
                    Toast.makeText(fsa, R.string.txt_something_is_getting_wrong, Toast.LENGTH_LONG).show()
                }

            }
            5 -> {                 // NfoActivity
                val pd = target as ProgressDialog
                val no = payload as NfoActivity
                val finalUrl = url as String
                val jsonObject = response as String
                val jobj: JSONObject

                pd.dismiss()
                // The log is written before parsing, so even unparsable bodies are recorded. The
                // request column holds fixed text, because this GET puts its parameters in
                // finalUrl.
                no.saveApiLog(finalUrl, "GET API CONTAINS REQUEST IN URL", jsonObject, DateUtils.formatTime(System.currentTimeMillis()), ApiUrls.GET_CLIENT_INFO_API)

                try {
                    jobj = JSONObject(jsonObject)
                    val result = jobj.optJSONObject("result")
                    if (jobj.optInt("status") == 0) {
                        // A success status without a result object ends here, after the dialog is
                        // closed and the log is written.
                        if (result != null) {
                            no.mSession?.setAppId(result.optString("appid"))

                            // Exchange type "1" starts BSE onboarding and "2" starts NSE. Any
                            // other value, including a null session, starts MFU onboarding.
                            if (no.mSession?.getExchangeType() == "1") {
                                no.startBseOnBoarding(result.optString("appid"), result)
                            } else if (no.mSession?.getExchangeType() == "2") {
                                result.optString("appid")
                                no.startNseOnBoarding(result)
                            } else {
                                result.optString("appid")
                                no.startMfuOnBoarding(result)
                            }
                        }
                    } else {
                        Toast.makeText(
                            no,
                            jobj.optString("message"),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: JSONException) {
                    Toast.makeText(no, R.string.txt_something_is_getting_wrong, Toast.LENGTH_LONG).show()
                }

            }
            6 -> {                 // OnBoardingActivity
                val act = target as OnBoardingActivity
                // the url is handed over as a captured, mutable reference
                val logTitle = (url as Ref.ObjectRef<*>).element as String
                // Unlike the other onboarding branches, the request body here is a JSONArray. Only
                // its text form is used, in the log.
                val jsonObject = payload as JSONArray
                val jobj = response as JSONObject

                try {
                    AppUtils.saveRefreshKey(act.mSession!!)
                    act.mLoader.getDialog().dismiss()
                    if (jobj.optInt("status") == 0) {
                        val resultObject = jobj.optJSONObject("result")
                        // Unlike kind 1, the log is written only on a success status.
                        act.saveApiLog(logTitle, jsonObject.toString(), jobj.optString("result").toString(), DateUtils.formatTime(System.currentTimeMillis()),ApiUrls.MFU_CREATE_CAN_API)

                        if (resultObject != null) {

                            // The CAN id is stored under the "iinid" key, the same key the IIN
                            // branch uses.
                            act.args.putString("iinid", resultObject.optString("canid"))
                            act.args.putString("result", act.mJSONObject.toString())
                            act.currentStep = resultObject.optInt("stepNo") - 1
                            // The step goes through the session and is read back for openStep. If
                            // mSession is null, currentStep is set but no step opens.
                            act.mSession?.setStepNo(act.currentStep)
                            act.mSession?.let { act.openStep(it.getStepNo(), act.args) }
                        } else {
                            AppUtils.showErrorSnackbar(act.binding.appbar, jobj.optString("message"), act)
                            act.mLoader.getDialog().dismiss()
                        }
                    } else {
                        act.mLoader.getDialog().dismiss()
                        AppUtils.showErrorSnackbar(act.binding.appbar, jobj.optString("message"), act)

                    }
                } catch (e: Exception) {
                }
            }

            else -> {                                // OnBoardingActivity
                val act = target as OnBoardingActivity
                val logTitle = url as String
                val jsonObject = payload as JSONObject
                val jobj = response as JSONObject

                try {
                    AppUtils.saveRefreshKey(act.mSession!!)
                    act.mLoader.getDialog().dismiss()
                    if (jobj.optInt("status") == 0) {
                        // There is no null check here. A success reply without "result" throws
                        // before any step opens, and the outer catch ends the branch silently.
                        val resultObject = jobj.optJSONObject("result")
                        act.saveApiLog(logTitle, jsonObject.toString(), resultObject.toString(), DateUtils.formatTime(System.currentTimeMillis()), ApiUrls.POST_CREATE_IIN_API)
                        act.mSession?.setIinId(resultObject.optString("iinid"))
                        act.args.putString("iinid", resultObject.optString("iinid"))
                        act.args.putString("appid", resultObject.optString("appid"))
                        act.args.putString("result", act.mJSONObject.toString())
                        // Same shift as the other onboarding branches: stepNo 4 stores and opens
                        // step 3.
                        act.currentStep = resultObject.optInt("stepNo") - 1
                        act.mSession?.setStepNo(act.currentStep)
                        act.mSession?.let { act.openStep(it.getStepNo(), act.args) }
                    } else {
                        act.mLoader.getDialog().dismiss()
                        AppUtils.showErrorSnackbar(act.binding.appbar, jobj.optString("message"), act)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * On errors the slots are read differently: target is the ApiRequest, url is a progress toggle
     * and payload is the caller's failure callback.
     */
    override fun onErrorResponse(volleyError: VolleyError) {
        val call = target as ApiRequest
        val progress = url as (Boolean) -> Unit
        val finalOnFailure = payload as (VolleyError) -> Unit

        // The shared error handling runs first, then the progress indicator is switched off, then
        // the caller's failure callback gets the same error.
        AppUtils.handleVolleyError(volleyError, call.session, call.context, "")
        progress(false)
        finalOnFailure(volleyError)
        volleyError.toString()
    }

}
