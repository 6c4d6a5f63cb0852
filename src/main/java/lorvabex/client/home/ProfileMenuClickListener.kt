/*
 * Maps taps on the dashboard's side-menu rows to actions, reading contact email, website, company
 * details and session from the owning ClientDashboardFragment. Depending on the row it composes a
 * Gmail query, shows web pages in the app, pushes the FAQ fragment, shares a store link or enters
 * lock settings. The lock-settings row verifies the user again through the device screen lock or
 * the PIN screen when app lock is enabled. Unlisted positions are ignored.
 */
package lorvabex.client.home

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.iw.ninestar.R
import lorvabex.activity.WebViewActivity
import lorvabex.common.lock.PinLockActivity
import app.recycler.RecyclerItemClickListener
import more.FaqFragment

/**
 * Several cases call requireActivity or apply !! to owner fields, so taps must arrive while the
 * fragment is attached.
 */
class ProfileMenuClickListener(val owner: ClientDashboardFragment) :
        RecyclerItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            when (position) {
                // Row 0 just closes the drawer and leaves the current screen in place.
                0 -> owner.binding.menuPanel.closeDrawers()

                3 -> {
                    // companyDetails is read without a null check here. A blank or absent compName
                    // makes the subject "Query From " with a trailing space.
                    val compName = if (!TextUtils.isEmpty(owner.companyDetails.optString("compName"))
                    ) owner.companyDetails.optString("compName")
                    else ""
                    val message = "Query From $compName"
                    val i = Intent(Intent.ACTION_SEND)
                    // The single contact email goes in as a one-element array, the form
                    // EXTRA_EMAIL takes.
                    i.putExtra(Intent.EXTRA_EMAIL, arrayOf(owner.contactEmail))
                    i.putExtra(Intent.EXTRA_SUBJECT, message)
                    i.putExtra(Intent.EXTRA_TEXT, "")
                    i.type = "message/rfc822"
                    // With the package fixed to Gmail, startActivity throws
                    // ActivityNotFoundException if Gmail is absent.
                    i.setPackage("com.google.android.gm")
                    owner.startActivity(i)
                }

                4 -> {
                    val title = "Our Website"
                    val i = Intent(owner.activity, WebViewActivity::class.java)
                    i.putExtra("title", title)
                    // The website opens in the in-app WebViewActivity under the title "Our
                    // Website".
                    i.putExtra("url", owner.websiteUrl)
                    owner.startActivity(i)
                }

                6 -> {
                    // With app lock enabled the user must pass a lock check before the settings
                    // open; with it disabled, screen 64 opens at once.
                    if (owner.session!!.isAppLockEnabled()) {
                        val requestCode: Int
                        // Both lock-type comparisons ignore case; an unknown type returns and
                        // opens nothing.
                        val intent = if (owner.session!!.getLockType().equals("default", true)) {
                            // Without an attached activity the tap is dropped before
                            // requireActivity could throw.
                            if (owner.activity != null) {
                                val keyguardManager = owner.requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                                // A non-secure keyguard makes createConfirmDeviceCredentialIntent
                                // return null, so app lock is turned off and an error alert is
                                // shown in place of the check.
                                if (!keyguardManager.isKeyguardSecure) {
                                    owner.session!!.setAppLockEnabled(false)
                                    owner.appApplication!!.showAlert(
                                        owner.activity, owner.getString(R.string.Error),
                                        owner.getString(R.string.text_no_screen_lock), "message"
                                    )
                                    return
                                }
                                // The request code returns with the result to the owner's
                                // onActivityResult; 99 marks the device-credential path.
                                requestCode = 99
                                keyguardManager.createConfirmDeviceCredentialIntent(
                                    owner.getString(R.string.txt_use_your_screen_lock_pattern_to_login), ""
                                )
                            } else return
                        } else if (owner.session!!.getLockType().equals("pin", true)) {
                            // 100 marks the PIN path, which keeps it apart from the screen-lock
                            // result under 99.
                            requestCode = 100
                            Intent(owner.activity, PinLockActivity::class.java).apply {
                                putExtra("type", "verifyFromSetting")
                            }
                        } else return
                        owner.startActivityForResult(intent, requestCode)
                    } else {
                        owner.clientActivity!!.openScreen(64, null)
                    }
                }

                // Row 14 goes to the client activity, which must be non-null.
                14 -> owner.clientActivity!!.handleMenuAction()

                7 -> {
                    // The shared Play Store link uses this app's package name, so it names the
                    // installed application id.
                    val appPackageName = owner.clientActivity!!.applicationContext.packageName
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(
                        Intent.EXTRA_TEXT,
                        " https://play.google.com/store/apps/details?id=$appPackageName&hl=en"
                    )
                    owner.startActivity(i)
                }

                8 -> {
                    // Row 8 shares the same link text but takes its context from requireActivity,
                    // which throws if the fragment is detached.
                    val appPackageName = owner.requireActivity().applicationContext.packageName
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(
                        Intent.EXTRA_TEXT,
                        " https://play.google.com/store/apps/details?id=$appPackageName&hl=en"
                    )
                    owner.startActivity(i)
                }

                9 -> {
                    val b = Bundle().apply {
                        putString("type", "v2")
                    }
                    val fragment: Fragment = FaqFragment().apply {
                        arguments = b
                    }
                    // Replacing content_frame while adding to the back stack lets Back return
                    // here; the FAQ fragment gets type v2 in its arguments.
                    val transaction = owner.requireActivity().supportFragmentManager.beginTransaction()
                    transaction.addToBackStack(null)
                    transaction.setReorderingAllowed(true)
                    transaction.replace(R.id.content_frame, fragment, null)
                    transaction.commit()
                }

                10 -> {
                    val title = "About Us"
                    val i = Intent(owner.clientActivity, WebViewActivity::class.java)
                    i.putExtra("title", title)
                    // A missing aboutUsURL gives an empty string from optString, and the page
                    // opens with that empty url.
                    i.putExtra("url", owner.companyDetails.optString("aboutUsURL"))
                    owner.startActivity(i)
                }

                11 -> {
                    val title = "Terms of Use"
                    val i = Intent(owner.clientActivity, WebViewActivity::class.java)
                    i.putExtra("title", title)
                    // The terms page takes termsAndConditionsLink, which becomes empty when the
                    // key is absent.
                    i.putExtra("url", owner.companyDetails.optString("termsAndConditionsLink"))
                    owner.startActivity(i)
                }

                12 -> {
                    val title = "Privacy Policy"
                    val i = Intent(owner.clientActivity, WebViewActivity::class.java)
                    i.putExtra("title", title)
                    // The privacy page reads privacyPolicyURL the same way, with an empty url when
                    // the key is missing.
                    i.putExtra("url", owner.companyDetails.optString("privacyPolicyURL"))
                    owner.startActivity(i)
                }
            }
        }
    }
