/*
 * Handles the JSON reply to an order request made for the fragment. Errors go to
 * AppUtils.handleVolleyError, but only while the fragment is attached. A reply with status 0
 * either opens screen 38 with the result JSON or starts PaymentActivity with a redirection URL,
 * which happens for a pay-now by net banking or UPI that carries a redirection link. Any other
 * status shows an order-exists dialog or a failure alert with the server message. An exception
 * inside that handling ends in a generic failure alert.
 */
package app.mandate

import android.os.Bundle
import android.content.Intent
import com.iw.ninestar.R
import com.android.volley.Response
import com.android.volley.VolleyError
import app.dialog.AlertDialogBuilder
import app.util.AppUtils
import app.util.ProgressHelper
import lorvabex.activity.AppApplication
import lorvabex.activity.PaymentActivity
import org.json.JSONObject

class PaymentResponseHandler(val fragment : AdditionalSipNseFragment, val flag: Int) : Response.ErrorListener,
    Response.Listener<JSONObject> {
    override fun onErrorResponse(error: VolleyError?) {
        // Both flag values take the same path, so flag does not change how the error is reported.
        when (flag) {
            1 -> {
                if (fragment.isAdded) {
                    AppUtils.handleVolleyError(
                        error!!,
                        fragment.investor!!,
                        fragment.mActivity!!, ""
                    )
                }
            }
            else -> {
                if (fragment.isAdded) {
                    AppUtils.handleVolleyError(
                        error!!,
                        fragment.investor!!,
                        fragment.mActivity!!, ""
                    )
                }
            }
        }
    }

    override fun onResponse(response: JSONObject) {
        val objResponse = response
        val resultObject: String
        val curObj: Bundle
        // These steps sit outside the try block, so a missing investor throws out of onResponse
        // instead of reaching the generic alert.
        AppUtils.saveRefreshKey(fragment.investor!!)
        fragment.binding.container.startAnimation(fragment.slideDownAnimation)
        ProgressHelper.hide()
        try {
            val activity = fragment.clientActivity
            // If clientActivity is null or its application is not an AppApplication, the exception
            // is caught below and the generic alert is shown.
            val application = activity!!.application as AppApplication
            // optInt yields 0 when status is absent or not numeric, so such a reply takes the
            // success path.
            when (objResponse.optInt("status")) {
                0 -> {
                    val nseBundle = Bundle()
                    run {
                        // A missing result object throws NullPointerException here, which the
                        // catch turns into the generic alert.
                        val installment = objResponse.optJSONObject("result")!!
                        resultObject = installment.toString()
                        // Compared case-insensitively, so "FAILED" also routes to screen 38
                        // without any payment step.
                        if (installment.optString("status").equals("failed", true)) {
                            nseBundle.putString("resultObject", resultObject)
                            curObj = nseBundle
                            activity.openScreen(38, curObj)
                        } else {
                            if (fragment.paymentType.equals("netBanking", true) && fragment.paymentOption.equals(
                                    "payNow", true
                                )
                            ) {
                                // Only a pay-now by net banking with at least one redirection link
                                // moves on to PaymentActivity. An empty array falls through to
                                // screen 38.
                                if (objResponse.optJSONObject("result")!!
                                        .optJSONObject("data")!!
                                        .optJSONArray("redirectionLinks")!!.length() > 0
                                ) {
                                    val data = objResponse.optJSONObject("result")!!.optJSONObject("data")!!
                                    val link = data.optJSONArray("redirectionLinks")!!.getString(0)!!
                                    var data_link = link.replace("<a href='", "")
                                    data_link = data_link.replace("</a>", "")
                                    // The link is an HTML anchor. For "<a href='U'>Pay</a>" the
                                    // replacements leave "U'>Pay", splitting on the quote gives
                                    // "U" and ">Pay", and linkData[0] is the URL U.
                                    val linkData = data_link.split("'".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    val objHolding =
                                        Intent(fragment.clientActivity, PaymentActivity::class.java)
                                    objHolding.putExtra("raw_data", linkData[0])
                                    objHolding.putExtra("type", "payNow")
                                    // Request code 500 marks this launch when the result comes
                                    // back to the fragment.
                                    fragment.startActivityForResult(objHolding, 500)
                                } else {
                                    curObj = nseBundle
                                    nseBundle.putString("resultObject", resultObject)
                                    activity.openScreen(38, curObj)
                                }
                            } else {
                                // The UPI pay-now branch repeats the net-banking steps exactly,
                                // including the same link parsing and request code.
                                if (fragment.paymentType.equals(
                                        "upi",
                                        true
                                    ) && fragment.paymentOption.equals(
                                        "payNow",
                                        true
                                    )
                                ) {
                                    if (objResponse.optJSONObject("result")!!
                                            .optJSONObject("data")!!
                                            .optJSONArray("redirectionLinks")!!.length() > 0
                                    ) {
                                        val data = objResponse.optJSONObject("result")!!.optJSONObject(
                                                "data"
                                        )!!
                                        val link = data.optJSONArray("redirectionLinks")!!.getString(0)!!
                                        var data_link = link.replace("<a href='", "")
                                        data_link = data_link.replace("</a>", "")
                                        val linkData = data_link.split("'".toRegex())
                                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                                        val objHolding = Intent(
                                            fragment.clientActivity,
                                            PaymentActivity::class.java
                                        )
                                        objHolding.putExtra("raw_data", linkData[0])
                                        objHolding.putExtra("type", "payNow")
                                        fragment.startActivityForResult(objHolding, 500)
                                    } else {
                                        curObj = nseBundle
                                        nseBundle.putString("resultObject", resultObject)
                                        activity.openScreen(38, curObj)
                                    }
                                } else {
                                    // Any other payment type or option opens screen 38 with the
                                    // result JSON.
                                    curObj = nseBundle
                                    nseBundle.putString("resultObject", resultObject)
                                    activity.openScreen(38, curObj)
                                }
                            }
                        }
                    }
                }
                else -> {
                    // optString gives an empty string when message is absent, so that case shows
                    // the Failed alert with empty text.
                    resultObject = objResponse.optString("message")!!
                    // The match is case-sensitive and may occur anywhere in the message.
                    if (resultObject.contains("order already exists", false)) {
                        AlertDialogBuilder(ArnListCallbacks(this.fragment)).show(
                            fragment.getActivity(),
                            fragment.getString(R.string.alert_dialog_order_exist_header_txt),
                            fragment.getString(R.string.alert_dialog_order_exist_message_txt),
                            fragment.getString(R.string.alert_dialog__order_exist_button1),
                            fragment.getString(R.string.alert_dialog__order_exist_button2),
                            true, true
                        )
                    } else {
                        application.showAlert(
                            fragment.getActivity(),
                            "Failed",
                            resultObject,
                            "message"
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // No alert appears once the fragment is detached. The ?. chain shows nothing, rather
            // than throwing again, when the activity is missing or its application is not an
            // AppApplication.
            if (fragment.isAdded) {
                (fragment.clientActivity?.application as? AppApplication)?.showAlert(
                    fragment.getActivity(),
                    "Failed",
                    fragment.getString(R.string.txt_something_wrong_try_again_later),
                    "message"
                )
            }
        }
    }

}
