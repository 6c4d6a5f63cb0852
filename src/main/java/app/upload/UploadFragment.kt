package app.upload

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.util.UserSession

/**
 * A document upload screen: the upload dialog (mDialog) is open while the file is sent; the
 * answer (app.response.DispatchingCallback kind 14) closes it and calls onUploadSuccess.
 */
class UploadFragment : Fragment() {
    lateinit var mSession: UserSession
    lateinit var mDialog: Dialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mSession = UserSession.getInstance(context)
        mDialog = Dialog(context)
    }

    /** The file was accepted: told, and the screen closes. */
    fun onUploadSuccess() {
        Toast.makeText(requireContext(), "Uploaded successfully", Toast.LENGTH_SHORT).show()
        parentFragmentManager.popBackStack()
    }
}
