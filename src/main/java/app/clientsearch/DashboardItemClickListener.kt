/*
 * Handles taps on dashboard drawer rows. It looks up the tapped DrawerItem in the fragment's list
 * and picks an action by comparing its title, case-sensitively, with localized string resources.
 * Position 0 only closes the drawer. Other matches send mail, open in-app web pages, open security
 * settings after lock verification, share or rate the app, or swap in an FAQ fragment. All state
 * is read from the fragment: its session, JSON config, URLs and whichever host activity, broker or
 * client, is set.
 */
package app.clientsearch

import android.graphics.Color
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.broker.ui.DialogDismissListener2
import app.broker.ui.DispatchClickListener
import app.drawer.DrawerItem
import app.recycler.RecyclerItemClickListener
import com.iw.ninestar.R
import lorvabex.activity.WebViewActivity
import lorvabex.common.lock.PinLockActivity
import more.FaqFragment
import java.util.Objects

class DashboardItemClickListener(
    val fragment: DashboardFragment): RecyclerItemClickListener {
    override fun onItemClick(v: View, position: Int) {
        // The cast runs before the position check, so every row, position 0 included, must be a
        // DrawerItem or a ClassCastException is thrown.
        val drawerItem = fragment.dashboardItems[position] as DrawerItem
        if (position == 0) {
            fragment.binding.drawerLayout.closeDrawers()
        } else if (drawerItem.title.equals(fragment.getString(R.string.dashboard_mail), false)) {
            // optString returns an empty string for a missing key, so a config without compName
            // gives the subject "Query From " with nothing after it.
            val companyName = if (!fragment.json!!.optString("compName").isEmpty()) fragment.json!!.optString("compName") else ""
            val supportEmail = fragment.supportEmail
            val subject = "Query From $companyName"
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            emailIntent.type = "message/rfc822"
            // Restricting the intent to the Gmail package means only that app may receive it; no
            // chooser is shown.
            emailIntent.setPackage("com.google.android.gm")
            fragment.startActivity(emailIntent)
        } else if (drawerItem.title.equals(fragment.getString(R.string.dashboard_website), false)) {
            val myIntent = Intent(fragment.activity, WebViewActivity::class.java)
            myIntent.putExtra("title", "Our Website")
            myIntent.putExtra("url", fragment.websiteUrl)
            fragment.startActivity(myIntent)
        } else if (drawerItem.title.equals(fragment.getString(R.string.dashboard_sec_settings), false)) {
            // A logged-in user with an app lock must pass it before settings open; a logged-in
            // user without one goes straight to settings.
            if (fragment.userSession!!.isLoggedIn()) {
                if (fragment.userSession!!.isAppLockEnabled()) {
                    // The lock type is compared ignoring case, so "Default" also counts. If the
                    // type is default but the activity is null, control falls to the pin check
                    // below.
                    if (fragment.userSession!!.getAppLockType().equals("default", true) && fragment.activity != null) {
                        val km = fragment.requireActivity().getSystemService("keyguard") as KeyguardManager
                        // Without a secure keyguard no device credential can be confirmed, so the
                        // app lock is switched off in the session and an error alert is shown
                        // instead.
                        if (!km.isKeyguardSecure) {
                            fragment.userSession!!.setAppLockEnabled(false)
                            fragment.appApplication!!.showAlertDialog(
                                fragment.activity, fragment.getString(R.string.Error), fragment.getString(R.string.text_no_screen_lock), "message")
                            return
                        }
                        val i = km.createConfirmDeviceCredentialIntent(
                            fragment.getString(R.string.txt_use_your_screen_lock_pattern_to_login), "")
                        // Request codes 99 and 100 tell the fragment's onActivityResult which
                        // verification came back; settings are not opened from this branch.
                        fragment.startActivityForResult(i, 99)
                    } else if (fragment.userSession!!.getAppLockType().equals("pin", true)) {
                        val i_pin = Intent(fragment.activity, PinLockActivity::class.java)
                        i_pin.putExtra("type", "verifyFromSetting")
                        fragment.startActivityForResult(i_pin, 100)
                    }
                } else {
                    // The broker activity is preferred; otherwise the client activity must exist,
                    // or the !! throws.
                    val brokerActivity = fragment.brokerActivity
                    if (brokerActivity != null) {
                        brokerActivity.displayBrokerView(64, null)
                    } else {
                        fragment.clientActivity!!.displayClientView(64, null)
                    }
                }
            } else {
                // Not logged in: ask the user to log in first
                val builder = AlertDialog.Builder(fragment.activity)
                val inflater = fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The dialog_factsheet_pdf layout is reused for the login prompt, and each of its
                // views is relabelled below.
                val dialogView = inflater.inflate(R.layout.dialog_factsheet_pdf, null)
                builder.setView(dialogView)
                val dialog = builder.create()
                val title = dialogView.findViewById<TextView>(R.id.textView28)
                val message = dialogView.findViewById<TextView>(R.id.textView30)
                val cancel = dialogView.findViewById<TextView>(R.id.textView31)
                val login = dialogView.findViewById<TextView>(R.id.textView36)
                val icon = dialogView.findViewById<ImageView>(R.id.imageView15)
                title.text = fragment.getString(R.string.alert)
                cancel.text = fragment.getString(R.string.txt_cancel)
                message.text = fragment.getString(R.string.login_dailog_msg)
                login.text = fragment.getString(R.string.login)
                icon.setImageResource(R.mipmap.logout_128)
                title.isSelected = true
                val window = dialog.window
                Objects.requireNonNull(window)
                // A transparent window background lets the layout's own shape show through; both
                // requireNonNull and !! throw if the dialog has no window.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                cancel.setOnClickListener(DialogDismissListener2(dialog, 1))
                // Cancel and login both get the dialog itself, and login also gets the fragment.
                login.setOnClickListener(DispatchClickListener(fragment, 1, dialog))
                dialog.show()
            }
        } else if (drawerItem.title.equals(fragment.getString(R.string.dashboard_sec_share), false)) {
            // The client activity wins when both hosts are set; the !! throws if neither is
            // present.
            val context: Context = (fragment.clientActivity ?: fragment.brokerActivity)!!
            val package_name = context.applicationContext.packageName

            with(Intent(Intent.ACTION_SEND)) {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT,
                    " https://play.google.com/store/apps/details?id=$package_name&hl=en")
                fragment.startActivity(this)
            }
        } else if (drawerItem.title.equals(fragment.getString(R.string.dashboard_rate_us), false)) {
            val package_name = fragment.requireActivity().applicationContext.packageName
            // The market: scheme needs a store app. If none handles it, the
            // ActivityNotFoundException is caught and the same page opens over https.
            try {
                with(Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=$package_name"))) {
                    fragment.startActivity(this)
                }
            } catch (e: ActivityNotFoundException) {
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$package_name")))
            }
        } else if (drawerItem.title.equals(fragment.getString(R.string.dashboard_faq), false)) {
            // The FAQ screen is given the argument type=v2.
            val bundle = Bundle().apply {
                putString("type", "v2")
            }
            val faqFragment = FaqFragment().apply {
                arguments = bundle
            }
            // The FAQ replaces whatever is in content_frame and is added to the back stack, so
            // Back pops it and restores the previous content.
            val fragmentTransaction =
                fragment.requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.setReorderingAllowed(true)
            fragmentTransaction.replace(R.id.content_frame, faqFragment, null)
            fragmentTransaction.commit()
        } else if (drawerItem.title.equals(fragment.getString(R.string.dashboard_about_us), false)) {
            // This branch and the next two differ only in title and JSON key. The intent is built
            // on the broker activity if one exists, else on the client activity, and a missing key
            // yields an empty url extra.
            with((if (fragment.brokerActivity != null) Intent(
                fragment.brokerActivity, WebViewActivity::class.java) else Intent(
                fragment.clientActivity, WebViewActivity::class.java))) {
                putExtra("title", "About Us")
                putExtra("url", fragment.json!!.optString("aboutUsURL"))
                fragment.startActivity(this)
            }
        } else if (drawerItem.title.equals(fragment.getString(R.string.dashboard_toc), false)) {
            with((if (fragment.brokerActivity != null) Intent(
                fragment.brokerActivity, WebViewActivity::class.java) else Intent(
                fragment.clientActivity, WebViewActivity::class.java))) {
                putExtra("title", "Terms of Use")
                putExtra("url", fragment.json!!.optString("termsAndConditionsLink"))
                fragment.startActivity(this)
            }
        } else if (drawerItem.title.equals(fragment.getString(R.string.dashboard_privacy), false)) {
            with((if (fragment.brokerActivity != null) Intent(
                fragment.brokerActivity, WebViewActivity::class.java) else Intent(
                fragment.clientActivity, WebViewActivity::class.java))) {
                putExtra("title", "Privacy Policy")
                putExtra("url", fragment.json!!.optString("privacyPolicyURL"))
                fragment.startActivity(this)
            }
        } else {
            drawerItem.title.equals(fragment.getString(R.string.dashboard_login_txt))
        }
    }
}
