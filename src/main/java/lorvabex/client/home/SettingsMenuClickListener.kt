/*
 * Handles taps on DashboardFragment2's drawer list by picking an action from the tapped
 * DrawerItem's type string, whatever its position. It reads the fragment's adapter items, profile
 * JSON, emailId, websiteUrl, clientSession and appInstance, and casts its binding to DrawerBinding
 * to reach the drawer. Pages open in WebViewActivity, the FAQ replaces content_frame, mail and
 * share go out as send intents, and settings may first require the user to unlock. The setting
 * branch picks one intent and one request code, then starts both in a single call at its end;
 * every path that should start nothing returns before that call.
 */
package lorvabex.client.home

import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.iw.ninestar.R
import app.recycler.RecyclerItemClickListener
import app.databinding.DrawerBinding
import model.DrawerItem
import lorvabex.activity.WebViewActivity
import lorvabex.common.lock.PinLockActivity
import more.FaqFragment

class SettingsMenuClickListener(private val fragment: DashboardFragment2) : RecyclerItemClickListener {
    override fun onItemClick(v: View, position: Int) {
        // The position has to index an existing adapter item that is a DrawerItem; otherwise the
        // lookup or the cast throws.
        val drawerItem = fragment.mRvAdapter.items[position] as DrawerItem
        when (drawerItem.type) {
            "termCondition" -> {
                val intent = Intent(fragment.clientActivity, WebViewActivity::class.java)
                intent.putExtra("title", "Terms of Use")
                // A profile without this key yields an empty string, which becomes the URL the web
                // view loads.
                intent.putExtra("url", fragment.profileJson.optString("termsAndConditionsLink"))
                fragment.startActivity(intent)
            }
            "aboutUs" -> {
                val intent = Intent(fragment.clientActivity, WebViewActivity::class.java)

                intent.putExtra("title", "About Us")
                intent.putExtra("url", fragment.profileJson.optString("aboutUsURL"))
                fragment.startActivity(intent)
            }
            "rateUs" -> {
                val appPackageName = fragment.requireActivity().applicationContext.packageName
                // The market scheme needs an installed store app. ActivityNotFoundException falls
                // back to the https store page for the same package.
                val uri = Uri.parse("market://details?id=$appPackageName")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    fragment.startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }
            }
            "privacy" -> {
                val intent = Intent(fragment.clientActivity, WebViewActivity::class.java)
                intent.putExtra("title", "Privacy Policy")
                intent.putExtra("url", fragment.profileJson.optString("privacyPolicyURL"))
                fragment.startActivity(intent)
            }
            "faq" -> {
                val args = Bundle()
                args.putString("type", "v2")
                val fragobj: Fragment = FaqFragment()
                fragobj.arguments = args
                val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                // Adding the transaction to the back stack lets Back remove FaqFragment and bring
                // back what content_frame held before.
                transaction.addToBackStack(null)
                transaction.setReorderingAllowed(true)
                transaction.replace(R.id.content_frame, fragobj, null)
                transaction.commit()
            }
            "email" -> {
                // A missing compName leaves the subject as "Query From " with a trailing space.
                val compName = if (!TextUtils.isEmpty(fragment.profileJson.optString("compName"))) fragment.profileJson.optString("compName") else ""
                val sub = "Query From $compName"
                val email = fragment.emailId
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, sub)
                emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                emailIntent.type = "message/rfc822"
                // The intent can resolve only to that single mail app package, so the user gets no
                // choice of app.
                emailIntent.setPackage("com.google.android.gm")
                fragment.startActivity(emailIntent)
            }
            "share" -> {
                val appPackageName = fragment.clientActivity!!.applicationContext.packageName
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // Only the store link for this app's package is shared, preceded by a space.
                val shareMessage = " https://play.google.com/store/apps/details?id=$appPackageName&hl=en"
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                fragment.startActivity(intent)
            }
            "drawerOpen" -> (fragment.binding as DrawerBinding).drawer.closeDrawers()
            "website" -> {
                // The row URL is used when it is non-empty, and the fragment's websiteUrl
                // otherwise. A null row URL throws.
                val websiteUrl = if (drawerItem.url!!.isNotEmpty()) drawerItem.url else fragment.websiteUrl
                val website = Intent(fragment.activity, WebViewActivity::class.java)
                website.putExtra("title", "Our Website")
                website.putExtra("url", websiteUrl)
                fragment.startActivity(website)
            }
            "setting" -> {
                // Users with the app lock enabled confirm it first; others open settings directly
                if (fragment.clientSession!!.isAppLockEnabled) {
                    val i: Intent?
                    val requestCode: Int
                    // i and requestCode are assigned on every path that reaches
                    // startActivityForResult, and every other path returns first, which is what
                    // lets them be vals.
                    if (fragment.clientSession!!.getLockType().equals("default", ignoreCase = true)) {
                        // A detached fragment returns here, before requireActivity would throw.
                        if (fragment.getActivity() == null) return
                        val km = fragment.requireActivity()
                                .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        val isDeviceSecure = km.isKeyguardSecure
                        // Request code 99 marks the device-credential result and 100 marks the PIN
                        // result when they come back to the fragment.
                        if (isDeviceSecure) {
                            i = km.createConfirmDeviceCredentialIntent(fragment.getString(R.string.txt_use_your_screen_lock_pattern_to_login), "")
                            requestCode = 99
                        } else {
                            // Without a secure keyguard, the app lock is turned off in the session
                            // and an error dialog replaces the settings screen.
                            fragment.clientSession!!.setLockEnabled(false)
                            fragment.appInstance!!.showDialog(fragment.getActivity(), fragment.getString(R.string.Error), fragment.getString(R.string.text_no_screen_lock), "message")
                            return
                        }
                    } else if (fragment.clientSession!!.getLockType().equals("pin", ignoreCase = true)) {
                        i = Intent(fragment.getActivity(), PinLockActivity::class.java)
                        i.putExtra("type", "verifyFromSetting")
                        requestCode = 100
                    } else {
                        // With an unknown lock type, nothing starts and settings stay closed.
                        return
                    }
                    fragment.startActivityForResult(i, requestCode)
                } else {
                    // Without an app lock, the client activity opens settings at once.
                    fragment.clientActivity!!.openScreen(64, null)
                }
            }
        }
    }
}
