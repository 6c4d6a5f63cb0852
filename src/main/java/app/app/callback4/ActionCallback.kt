package app.callback4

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
import com.google.firebase.messaging.a_2
import com.iw.ninestar.R
import dates.DateUtils
import dialogs.AlertDialogHelper
import documents.DocumentsFragment
import encoding.PayloadEncoding
import events.DeliveryContext
import events.Payload
import events.StoredEvent
import events.StoredEventImpl
import functions.CursorReader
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
import messaging.BroadcastProcessor
import network.ApiResponse
import order.NseOrderFragment
import order.SwpFragment
import org.json.JSONException
import org.json.JSONObject
import persistence.EventStore
import persistence.SavedEvent
import reporting.DropReport
import synchronization.SyncGuard
import tasks.AsyncResult
import tasks.AsyncResults
import tasks.ResultContinuation
import utils.ApiHeaders
import utils.ApiNames
import utils.ProgressLoader
import utils.Utils

/**
 * Several small callbacks in one class; [type] selects which one runs and
 * [first], [second] and [third] hold the values each of them captured.
 */
class ActionCallback : SyncGuard.CriticalWork<Any?>, EventStore.Function<Any?, Any?>,
    ResultContinuation<Any?, String>, ApiResponse.Listener<Any?> {

    /**
     * In apply, type 1 selects the first branch and every other value selects the row-reading
     * branch. In onResponse, types 4 to 8 have their own branches and any other value takes the
     * last one.
     */
    val type: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * This sets type 2 and stores the context in second and the events in third, the reverse of
     * the parameter order. The other apply branch reads them back that way.
     */
    constructor(eventStore: EventStore, events: ArrayList<*>, context: DeliveryContext) {
        type = 2
        first = eventStore
        third = events
        second = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        when (type) {
            1 -> {
                val eventStore = first as EventStore
                val updateSql = second as String
                val selectSql = third as String
                val database = input as SQLiteDatabase
                // The update runs before the select so the counts read below already reflect it.
                database.compileStatement(updateSql).execute()
                val cursor = database.rawQuery(selectSql, null)
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        eventStore.recordDroppedEvent(count, DropReport.Reason.MAX_RETRIES_REACHED, transportName)
                    }
                } finally {
                    // The cursor is closed in finally, so a throw from recordDroppedEvent does not
                    // leak it.
                    cursor.close()
                }
                // This runs only after the drop counts above have been recorded. Deleting first
                // would leave the select with no rows to report.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            else -> {
                val eventStore = first as EventStore
                val events = third as MutableList<Any?>
                val context = second as DeliveryContext
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // Expected columns are 0 id, 1 transport name, 2 event millis, 3 uptime
                    // millis, 4 encoding name, 5 inline bytes, 6 code and 7 inline flag. A nonzero
                    // flag means the payload sits in column 5.
                    val inline = cursor.getInt(7) != 0
                    val builder = StoredEventImpl.Builder()
                    builder.metadata = HashMap()
                    builder.setTransportName(cursor.getString(1))
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (inline) {
                        // A null encoding name falls back to EventStore.DEFAULT_ENCODING.
                        val encodingName = cursor.getString(4)
                        builder.setPayload(
                            Payload(
                                if (encodingName == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName),
                                cursor.getBlob(5)
                            )
                        )
                    } else {
                        // Payload bytes are stored in separate rows and read back in order
                        val encodingName = cursor.getString(4)
                        // The payload rows are queried in sequence_num order, so the bytes are
                        // read back in the order they were stored.
                        builder.setPayload(
                            Payload(
                                if (encodingName == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName),
                                EventStore.tryWithCursor(
                                    eventStore.getDb().query(
                                        "event_payloads", arrayOf("bytes"), "event_id = ?",
                                        arrayOf(id.toString()), null, null, "sequence_num"
                                    ),
                                    CursorReader(1)
                                ) as ByteArray
                            )
                        )
                    }
                    // A null code column leaves the builder's code unset rather than setting it to
                    // 0.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    val event = builder.build()
                    events.add(SavedEvent(id, context, event))
                }
                return null
            }
        }
    }

    override fun then(result: Any?): AsyncResult<String> {
        val messaging = first as FirebaseMessaging
        val scope = second as String
        val cachedToken = third as a_2.a_3?
        val token = result as String
        val context = messaging.c
        // The store is created lazily under the class lock, so concurrent callers share a single
        // instance.
        val store = synchronized(FirebaseMessaging::class.java) {
            if (FirebaseMessaging.m == null) {
                FirebaseMessaging.m = a_2(context)
            }
            FirebaseMessaging.m
        }
        val app = messaging.a
        app.checkNotDeleted()
        // The default app and other apps use different key prefixes, so their token entries do not
        // collide.
        val keyPrefix = if ("[DEFAULT]" == app.name) "" else messaging.a.persistenceKey()
        val versionInfo = messaging.j
        // The app version is loaded on first use while holding versionInfo's lock.
        val appVersion = synchronized(versionInfo) {
            if (versionInfo.appVersion == null) {
                versionInfo.load()
            }
            versionInfo.appVersion
        }
        // The token entry is written under the store's lock, so concurrent writers do not
        // interleave.
        synchronized(store) {
            val currentTimeMillis = System.currentTimeMillis()
            // If the JSON cannot be built, tokenJson is null and nothing is written for this
            // scope.
            val tokenJson: String? = try {
                val jsonObject = JSONObject()
                jsonObject.put("token", token)
                jsonObject.put("appVersion", appVersion)
                jsonObject.put("timestamp", currentTimeMillis)
                jsonObject.toString()
            } catch (e: JSONException) {
                e.toString()
                null
            }
            if (tokenJson != null) {
                val editor = store.a.edit()
                editor.putString(a_2.a(keyPrefix, scope), tokenJson)
                editor.commit()
            }
        }
        // The new-token broadcast goes out only when there was no cached token or the token
        // changed.
        if (cachedToken == null || token != cachedToken.a) {
            val defaultApp = messaging.a
            defaultApp.checkNotDeleted()
            // Only the default app broadcasts NEW_TOKEN.
            if ("[DEFAULT]" == defaultApp.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    messaging.a.checkNotDeleted()
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                BroadcastProcessor(messaging.c).process(intent)
            }
        }
        // The fetched token is always returned, whether or not it was stored or broadcast.
        return AsyncResults.forResult(token)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: Any?) {
        when (type) {
            4 -> {
                val fragment = first as DocumentsFragment
                val progressDialog = second as ProgressDialog?
                val extension = third as Ref.ObjectRef<String>
                val bytes = response as ByteArray?
                if (bytes != null) {
                    try {
                        if (!fragment.requireActivity().isFinishing && progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        var fileName = fragment.fileName
                        val disposition = ApiHeaders.responseHeaders["Content-Disposition"]
                        if (disposition != null && disposition.contains("filename")) {
                            // The value after the first "=" becomes the name, prefixed with a
                            // timestamp and stripped of quotes. For example, attachment;
                            // filename="report.pdf" gives parts[1] = "report.pdf" in quotes and a
                            // result of <timestamp>_report.pdf. Wrapping it in File(...).name
                            // keeps only the last path segment.
                            val parts = Regex("=").split(disposition, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                            fileName = File("${Utils.currentTimeStamp()}_${parts[1]}".replace("\"", "")).name
                        }
                        var file: File
                        val savedToMediaStore: Boolean
                        var uri: Uri?
                        if (Build.VERSION.SDK_INT >= 30) {
                            val values = Utils.downloadContentValues(fileName)
                            val contentResolver = fragment.requireActivity().contentResolver
                            var insertedUri: Uri? = null
                            var stream: OutputStream? = null
                            try {
                                insertedUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
                                val descriptor = fragment.requireActivity().contentResolver.openFileDescriptor(insertedUri!!, "w")!!
                                val outputStream = FileOutputStream(descriptor.fileDescriptor)
                                outputStream.write(bytes)
                                outputStream.close()
                                descriptor.close()
                                // The values are cleared so the update below changes only
                                // is_pending. Setting it to 0 publishes the MediaStore entry once
                                // the bytes are written.
                                values.clear()
                                values.put("is_pending", 0)
                                fragment.requireActivity().contentResolver.update(insertedUri, values, null, null)
                                stream = contentResolver.openOutputStream(insertedUri)
                            } catch (e: IOException) {
                                // Remove the incomplete entry
                                contentResolver.delete(insertedUri!!, null, null)
                            } finally {
                                file = File(insertedUri!!.path)
                            }
                            stream?.close()
                            uri = insertedUri
                            savedToMediaStore = true
                        } else {
                            file = try {
                                val folder = File(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                        .toString() + "/Example_Files/"
                                )
                                // The Example_Files folder under the public Downloads directory is
                                // created on first use.
                                if (!folder.isDirectory) {
                                    folder.mkdirs()
                                }
                                val newFile = File(folder, fileName)
                                newFile.createNewFile()
                                newFile
                            } catch (e: Exception) {
                                // If creating the named file throws, a generated name is used
                                // instead: "Doc", then the current millis, then the extension,
                                // such as Doc1234567890.pdf.
                                val fallbackName = "Doc${Calendar.getInstance().time.time}${extension.element}"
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
                            val outputStream = FileOutputStream(file)
                            outputStream.write(bytes)
                            outputStream.close()
                            savedToMediaStore = false
                            uri = null
                        }
                        // The extension is passed without its dot, so ".pdf" becomes "pdf".
                        val extensionName = extension.element.replace(".", "")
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
                    }
                }
            }
            5 -> {
                val fragment = first as NseOrderFragment
                val url = second as String
                val objectMain = third as JSONObject
                val result = response as JSONObject
                // The session update and the API log happen before the status is read, so they run
                // for every response.
                Utils.updateSession(fragment.session!!)
                fragment.saveApiLog(
                    url, objectMain.toString(), result.toString(),
                    DateUtils.getDateTime(System.currentTimeMillis()), ApiNames.PLACE_NSE_ORDER
                )
                ProgressLoader.dismiss()
                try {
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
                        // The SWP details are added in their own try block, so a failure there
                        // still lets the order-status screen open.
                        val resultObject = result.optJSONObject("result")!!
                        try {
                            resultObject.put("txnType", "swp")
                            resultObject.put("frequency", fragment.frequency)
                            resultObject.put("dematAccount", fragment.clientData!!.optString("dematAccount"))
                            // The duration label depends on durationType. For example, an
                            // instalment field of "12" gives "12 Installment", "end_date" gives
                            // "Till " plus the end date, and unknown types give "".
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
                        // ClientCode is added outside the inner try block, after the SWP details.
                        resultObject.put("ClientCode", fragment.clientData!!.optString("uccNumber"))
                        bundle.putString("resultObject", resultObject.toString())
                        bundle.putString("fundName", fragment.fundName)
                        val intent = Intent(fragment.getActivity(), BseOrderStatusActivity::class.java)
                        intent.putExtras(bundle)
                        fragment.startActivity(intent)
                        return
                    }
                    val message = result.optString("message")
                    // Every nonzero status lands here. The "order already exists" text decides
                    // between the dialog and a plain failure message.
                    if (message.contains("order already exists")) {
                        fragment.showOrderExistDialog("bse")
                    } else {
                        application.showMessage(fragment.getActivity(), "Failed", message, "message")
                    }
                } catch (e: Exception) {
                }
            }
            7 -> {
                val activity = first as OnBoardingActivity
                val url = second as String
                val jsonObject = third as JSONObject
                val result = response as JSONObject
                Utils.updateSession(activity.session!!)
                activity.loader.dialog().dismiss()
                activity.window.clearFlags(16)
                try {
                    // The API log is saved only on success, and it records the result field
                    // instead of the whole response.
                    if (result.optInt("status") == 0) {
                        activity.saveApiLog(
                            url, jsonObject.toString(), result.optString("result").toString(),
                            DateUtils.getDateTime(System.currentTimeMillis()), ApiNames.POST_NSE_FATCA_API
                        )
                        val resultText = result.optString("result")
                        activity.onFatcaSaved()
                        activity.handleFatcaResult(resultText)
                    } else {
                        activity.loader.dialog().dismiss()
                        val tvStep1 = activity.binding.layoutHeader.layoutSteps.tvStep1
                        // A nonzero status is reported in a snackbar anchored to the step header.
                        Utils.showSnackbar(tvStep1, result.optString("message"), activity)
                    }
                } catch (e: Exception) {
                }
            }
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
                    val jsonObject = JSONObject(responseText)
                    val clientInfo = jsonObject.optJSONObject("result")
                    // When status is 0 but result is missing, nothing is shown. The appid is saved
                    // before routing by user type "1", "2" or any other.
                    if (jsonObject.optInt("status") == 0) {
                        if (clientInfo != null) {
                            activity.mSession.saveAppId(clientInfo.optString("appid"))
                            if (activity.mSession.getUserType() == "1") {
                                activity.openUserTypeOne(clientInfo.optString("appid"), clientInfo)
                            } else if (activity.mSession.getUserType() == "2") {
                                clientInfo.optString("appid")
                                activity.openUserTypeTwo(clientInfo)
                            } else {
                                clientInfo.optString("appid")
                                activity.openOtherUser(clientInfo)
                            }
                        }
                    } else {
                        // Nonzero status shows the server message as a long toast.
                        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                }
            }
            else -> {
                val progressDialog = first as ProgressDialog
                val activity = second as VelvoZoActivity
                val mClientInfo = third as JSONObject
                val responseText = response as String?
                progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(responseText)
                    val resultArray = jsonObject.optJSONArray("result")
                    if (jsonObject.optInt("status") == 0) {
                        // More than one result opens the user picker. Exactly one result passes
                        // its first element to onboarding. A missing or empty array passes the
                        // earlier client info instead.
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
                        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }

    override fun execute(): Any? {
        val uploader = first as EventUploader
        val context = second as DeliveryContext
        val event = third as StoredEvent
        // The event is persisted before scheduling, so the scheduled work can find it in the
        // store.
        uploader.eventStore.persist(context, event)
        uploader.scheduler.schedule(context, 1)
        return null
    }
}
