/*
 * Handles Volley responses by branching on an integer chosen at construction, so one listener
 * class serves several requests. Branch 4 saves a downloaded document. Branches 5 and 6 handle
 * order placement results for two order fragments. Branch 7 handles an onboarding save. Branch 8
 * and the fallback branch route a client after a lookup. Each branch casts the three captured
 * values and the response back to the types it expects, then dismisses its loader, may log the
 * call, reads a status field, and either navigates onward or shows a message; the four fields are
 * the only state and never change.
 */
package app.callback4

import android.view.WindowManager
import android.app.ProgressDialog
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.iw.ninestar.R
import dates.DateUtils
import app.dialog.AlertDialogBuilder as AlertDialogHelper
import app.meetingnotes.NoteViewFragment as DocumentsFragment
import lorvabex.activity.AppApplication
import lorvabex.common.allorderstatus.BseOrderStatusActivity
import lorvabex.common.onboarding.OnBoardingActivity
import lorvabex.common.onboarding.SelectOnBoardingUserActivity
import lorvabex.common.velvozo.VelvoZoActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar
import kotlin.jvm.internal.Ref
import listeners.DialogCallback
import com.android.volley.Response
import app.callbacks.AdditionalSwpFragment as NseOrderFragment
import order.SwpFragment
import org.json.JSONException
import org.json.JSONObject
import app.util.ApiRequest as ApiHeaders
import utils.ApiNames
import utils.ProgressLoader
import utils.Utils

/**
 * Several small callbacks in one class; [type] selects which one runs and
 * [first], [second] and [third] hold the values each of them captured.
 */
class ActionCallback :
    Response.Listener<Any?> {

    /**
     * Values 4 to 8 pick their own branch; any other value runs the final else branch, which
     * expects a ProgressDialog, a VelvoZoActivity and a JSONObject.
     */
    val type: Int
    /**
     * The meaning of first, second and third depends on type, and each branch casts them without
     * checking, so a mismatched value throws ClassCastException when the response arrives rather
     * than at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        // Stores the values as given; type comes last in the parameter list even though onResponse
        // reads it first.
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: Any?) {
        // The response type also depends on the branch: a ByteArray for 4, a JSONObject for 5 to
        // 7, and a String for 8 and the else branch.
        when (type) {
            4 -> {
                // The casts on first and third are to non-null types, so null there throws; only
                // the dialog in second may be null.
                val fragment = first as DocumentsFragment
                val progressDialog = second as ProgressDialog?
                val extension = third as String
                val bytes = response as ByteArray?
                if (bytes != null) {
                    try {
                        // Dismisses only when the activity is not finishing and a dialog exists
                        // and is showing.
                        if (!fragment.requireActivity().isFinishing && progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        // Defaults to the fragment's file name, which a Content-Disposition header
                        // read from ApiHeaders.responseHeaders can replace. For example,
                        // attachment; filename="report.pdf" splits on = into attachment; filename
                        // and "report.pdf". The timestamp T is prefixed, giving T_"report.pdf",
                        // and the quotes are then removed to give T_report.pdf. File(...).name
                        // keeps only the last path segment.
                        var fileName = fragment.fileName
                        val disposition = ApiHeaders.responseHeaders["Content-Disposition"]
                        if (disposition != null && disposition.contains("filename")) {
                            // A limit of 0 means no limit, and dropLastWhile removes trailing
                            // empty pieces; only the piece after the first = is used.
                            val parts = Regex("=").split(disposition, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                            fileName = File("${Utils.currentTimeStamp()}_${parts[1]}".replace("\"", "")).name
                        }
                        var file: File
                        val savedToMediaStore: Boolean
                        var uri: Uri?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val values = Utils.downloadContentValues(fileName)
                            val contentResolver = fragment.requireActivity().contentResolver
                            var insertedUri: Uri? = null
                            var stream: OutputStream? = null
                            try {
                                // Inserts a row built from Utils.downloadContentValues, then
                                // writes all bytes through a "w" file descriptor; both use blocks
                                // close the descriptor and the stream, even on error.
                                insertedUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
                                fragment.requireActivity().contentResolver.openFileDescriptor(insertedUri!!, "w")!!.use { descriptor ->
                                    FileOutputStream(descriptor.fileDescriptor).use { outputStream ->
                                        outputStream.write(bytes)
                                    }
                                }
                                // Setting is_pending to 0 after the write marks the MediaStore
                                // item as no longer pending, which makes it visible to other apps.
                                values.clear()
                                values.put("is_pending", 0)
                                fragment.requireActivity().contentResolver.update(insertedUri, values, null, null)
                                stream = contentResolver.openOutputStream(insertedUri, "wa")
                            } catch (e: IOException) {
                                // Remove the incomplete entry
                                contentResolver.delete(insertedUri!!, null, null)
                                // After deleting the partial row, the IOException is rethrown to
                                // the outer catch, which dismisses the dialog and shows the
                                // generic toast.
                                throw e
                            } finally {
                                // Builds the File from the content URI's path rather than a
                                // filesystem location; this file is passed on together with the
                                // uri.
                                file = File(insertedUri!!.path)
                            }
                            stream?.close()
                            uri = insertedUri
                            // Tells the later step whether uri refers to a MediaStore entry.
                            savedToMediaStore = true
                        } else {
                            // If creating the named file fails, this retries in the same folder
                            // with "Doc", the current time in milliseconds and the extension;
                            // extension is expected to include its dot, e.g. ".pdf".
                            file = try {
                                val folder = File(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                        .toString() + "/Example_Files/"
                                )
                                // A failed mkdirs is not checked here; createNewFile then throws,
                                // which sends control to the catch block.
                                if (!folder.isDirectory) {
                                    folder.mkdirs()
                                }
                                val newFile = File(folder, fileName)
                                // If the file already exists, createNewFile returns false and the
                                // write below overwrites its contents.
                                newFile.createNewFile()
                                newFile
                            } catch (e: Exception) {
                                val fallbackName = "Doc${Calendar.getInstance().time.time}${extension}"
                                val folder = File(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                        .toString() + "/Example_Files/"
                                )
                                if (!folder.isDirectory) {
                                    folder.mkdirs()
                                }
                                val newFile = File(folder, fallbackName)
                                newFile.createNewFile()
                                newFile
                            }
                            // Writes the whole body at once; use closes the stream even if the
                            // write fails.
                            FileOutputStream(file).use { outputStream ->
                                outputStream.write(bytes)
                            }
                            savedToMediaStore = false
                            uri = null
                        }
                        // Removes every dot, so ".pdf" becomes "pdf".
                        val extensionName = extension.replace(".", "")
                        // A null brokerActivity throws here and reaches the outer catch, so the
                        // user sees the generic toast instead of the success dialog.
                        val brokerActivity = fragment.brokerActivity!!
                        val activity = fragment.getActivity()
                        val title = fragment.getString(R.string.txt_successfully)
                        val message = fragment.getString(R.string.txt_document_download_successfully)
                        if (!savedToMediaStore) {
                            uri = Uri.parse("")
                        }
                        brokerActivity.showDownloadSuccess(activity, title, message, extensionName, file, uri)
                    } catch (e: Exception) {
                        if (!fragment.requireActivity().isFinishing && progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        Toast.makeText(fragment.requireActivity(), R.string.txt_something_wrong_try_again_later, Toast.LENGTH_LONG).show()
                    }
                }
            }
            // Handles the order-placement result for NseOrderFragment, with the request URL and
            // body in second and third.
            5 -> {
                val fragment = first as NseOrderFragment
                val url = second as String
                val objectMain = third as JSONObject
                val result = response as JSONObject
                // The session update and API log run before the status is read, so every response
                // is logged, successful or not.
                Utils.updateSession(fragment.session!!)
                fragment.saveApiLog(
                    url, objectMain.toString(), result.toString(),
                    DateUtils.getDateTime(System.currentTimeMillis()), ApiNames.PLACE_NSE_ORDER
                )
                ProgressLoader.dismiss()
                try {
                    // Any exception inside this try is caught and ignored, so a null
                    // clientActivity or a missing result object shows nothing to the user.
                    val application = fragment.clientActivity!!.application as AppApplication
                    // Status 0 opens screen 38 with the raw result. Status -1 reports the message
                    // on the client activity. Status 3 either offers the existing-order dialog or
                    // reports the message on getActivity(). Every other status returns without any message.
                    if (result.optInt("status") == 0) {
                        val resultObject = result.optJSONObject("result")
                        val bundle = Bundle()
                        bundle.putString("resultObject", resultObject!!.toString())
                        fragment.clientActivity!!.displayFragment(38, bundle)
                    } else {
                        val activity: FragmentActivity?
                        val message: String
                        if (result.optInt("status") == -1) {
                            activity = fragment.clientActivity
                            message = result.optString("message")
                        } else {
                            if (result.optInt("status") != 3) {
                                return
                            }
                            message = result.optString("message")
                            // Detection is a substring match on the server message. The dialog's
                            // button handling belongs to the DialogCallback built with 2 and the
                            // fragment.
                            if (message.contains("order already exists")) {
                                AlertDialogHelper(DialogCallback(2, fragment)).show(
                                    fragment.getActivity(),
                                    fragment.getString(R.string.alert_dialog_order_exist_header_txt),
                                    fragment.getString(R.string.alert_dialog_order_exist_message_txt),
                                    fragment.getString(R.string.alert_dialog__order_exist_button1),
                                    fragment.getString(R.string.alert_dialog__order_exist_button2),
                                    true, true
                                )
                                return
                            }
                            activity = fragment.getActivity()
                        }
                        application.showMessage(activity, "Failed", message, "message")
                    }
                } catch (e: Exception) {
                }
            }
            // Handles the SWP order result for SwpFragment; it takes the same logging and loader
            // steps as branch 5 but reads mActivity.
            6 -> {
                val fragment = first as SwpFragment
                val url = second as String
                val objectMain = third as JSONObject
                val result = response as JSONObject
                Utils.updateSession(fragment.session!!)
                fragment.saveApiLog(
                    url, objectMain.toString(), result.toString(),
                    DateUtils.getDateTime(System.currentTimeMillis()), ApiNames.PLACE_SIP_SWP
                )
                ProgressLoader.dismiss()
                try {
                    val application = fragment.mActivity!!.application as AppApplication
                    if (result.optInt("status") == 0) {
                        // The result object is enriched before being forwarded. Errors during
                        // enrichment are caught by the inner try, so navigation still goes ahead
                        // with whatever fields were added.
                        val resultObject = result.optJSONObject("result")!!
                        try {
                            resultObject.put("txnType", "swp")
                            resultObject.put("frequency", fragment.frequency)
                            resultObject.put("dematAccount", fragment.clientData!!.optString("dematAccount"))
                            // For example, "instalment" with the field reading " 12 " gives "12
                            // Installment". "end_date" gives "Till " plus endDate, and
                            // "untill_cancel" maps to its fixed text. Any other value yields an
                            // empty duration.
                            val duration = when (fragment.durationType) {
                                "instalment" -> fragment.binding.etInstalment.text.toString().trim { it <= ' ' } + " Installment"
                                "end_date" -> "Till " + fragment.endDate
                                "untill_cancel" -> "Untilled Cancelled"
                                else -> ""
                            }
                            resultObject.put("duration", duration)
                        } catch (e: Exception) {
                        }
                        val bundle = Bundle()
                        bundle.putString("bseid", fragment.bseId)
                        bundle.putString("type", "bseSwp")
                        bundle.putString("payNowOptionType", "")
                        bundle.putString("amount", fragment.binding.etAmount.text.toString().trim { it <= ' ' })
                        // ClientCode is added outside the inner try, after the bundle already
                        // holds the other values.
                        resultObject.put("ClientCode", fragment.clientData!!.optString("uccNumber"))
                        bundle.putString("resultObject", resultObject.toString())
                        bundle.putString("fundName", fragment.fundName)
                        val intent = Intent(fragment.getActivity(), BseOrderStatusActivity::class.java)
                        intent.putExtras(bundle)
                        fragment.startActivity(intent)
                        // Returning here skips the failure handling below.
                        return
                    }
                    // Unlike branch 5, every non-zero status is reported: an "order already
                    // exists" message opens the fragment's own dialog, and anything else shows a
                    // failure message.
                    val message = result.optString("message")
                    if (message.contains("order already exists")) {
                        fragment.showOrderExistDialog("bse")
                    } else {
                        application.showMessage(fragment.getActivity(), "Failed", message, "message")
                    }
                } catch (e: Exception) {
                }
            }
            // Handles the onboarding save result on OnBoardingActivity.
            7 -> {
                val activity = first as OnBoardingActivity
                val url = second as String
                val jsonObject = third as JSONObject
                val result = response as JSONObject
                // The loader is dismissed and FLAG_NOT_TOUCHABLE is cleared before the status
                // check, so the window accepts touches again whatever the outcome.
                Utils.updateSession(activity.session!!)
                activity.loader.dialog().dismiss()
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                try {
                    if (result.optInt("status") == 0) {
                        // Logging happens only on success, and it records the result field rather
                        // than the whole response, unlike branches 5 and 6.
                        activity.saveApiLog(
                            url, jsonObject.toString(), result.optString("result").toString(),
                            DateUtils.getDateTime(System.currentTimeMillis()), ApiNames.POST_NSE_FATCA_API
                        )
                        val resultText = result.optString("result")
                        // onFatcaSaved runs before handleFatcaResult receives the result text.
                        activity.onFatcaSaved()
                        activity.handleFatcaResult(resultText)
                    } else {
                        activity.loader.dialog().dismiss()
                        val tvStep1 = activity.binding.layoutHeader.layoutSteps.tvStep1
                        // The snackbar is anchored to the first step view of the header.
                        Utils.showSnackbar(tvStep1, result.optString("message"), activity)
                    }
                } catch (e: Exception) {
                }
            }
            // Handles a raw string response for VelvoZoActivity, logged before parsing with fixed
            // request text because the request data is in the URL.
            8 -> {
                val progressDialog = first as ProgressDialog
                val activity = second as VelvoZoActivity
                val finalUrl = third as String
                val responseText = response as String?
                progressDialog.dismiss()
                activity.saveApiLog(
                    finalUrl, "GET API CONTAINS REQUEST IN URL", responseText!!,
                    DateUtils.getDateTime(System.currentTimeMillis()), ApiNames.GET_CLIENT_INFO_API
                )
                try {
                    // Malformed JSON is caught and ignored after the dialog has already been
                    // dismissed, so nothing is shown.
                    val jsonObject = JSONObject(responseText)
                    val clientInfo = jsonObject.optJSONObject("result")
                    // When status is 0 but result is missing, nothing is shown. The appid is saved
                    // before routing by the domain's exchange "1", "2" or any other.
                    if (jsonObject.optInt("status") == 0) {
                        if (clientInfo != null) {
                            // The appid is saved to the session before routing to one of the three
                            // open methods.
                            activity.mSession.saveAppId(clientInfo.optString("appid"))
                            if (activity.mSession.getExchangeType() == "1") {
                                activity.openUserTypeOne(clientInfo.optString("appid"), clientInfo)
                            } else if (activity.mSession.getExchangeType() == "2") {
                                clientInfo.optString("appid")
                                activity.openUserTypeTwo(clientInfo)
                            } else {
                                clientInfo.optString("appid")
                                activity.openOtherUser(clientInfo)
                            }
                        }
                    } else {
                        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                }
            }
            else -> {
                // Runs for every type other than 4 to 8 and routes a client to onboarding based on
                // the size of the result array.
                val progressDialog = first as ProgressDialog
                val activity = second as VelvoZoActivity
                val mClientInfo = third as JSONObject
                val responseText = response as String?
                progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(responseText)
                    val resultArray = jsonObject.optJSONArray("result")
                    if (jsonObject.optInt("status") == 0) {
                        // For example, a result array [a, b] opens the selection screen with the
                        // whole response. [a] passes a to OnBoardingActivity. An empty or missing
                        // array passes mClientInfo instead.
                        if (resultArray != null && resultArray.length() > 1) {
                            val intent = Intent(activity, SelectOnBoardingUserActivity::class.java)
                            intent.putExtra("result", jsonObject.toString())
                            intent.putExtra("domain_name", activity.mSession.getDomainName())
                            activity.startActivity(intent)
                        } else {
                            val intent = Intent(activity, OnBoardingActivity::class.java)
                            intent.putExtra(
                                "result",
                                if (resultArray != null && resultArray.length() > 0) resultArray.opt(0).toString()
                                else mClientInfo.toString()
                            )
                            intent.putExtra("domain_name", activity.mSession.getDomainName())
                            activity.startActivity(intent)
                        }
                    } else {
                        // A non-zero status shows the server message as a long toast, and no
                        // screen opens.
                        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
