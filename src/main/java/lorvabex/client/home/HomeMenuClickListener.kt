/*
 * Turns taps on the chart screen's side menu into actions by switching on the row position and
 * reading the company details, contact email, website and session from the owning ChartFragment.
 * Rows open a Gmail compose, in-app web pages, the FAQ fragment or a share sheet. One row opens
 * the app-lock settings flow, which first checks the user again with the device screen lock or the
 * PIN screen. Positions without a case, such as 1, 2 or 5, do nothing.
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
 * owner must stay attached while rows are tapped, because several cases call requireActivity or
 * use owner fields with !!, and these throw otherwise.
 */
class HomeMenuClickListener(val owner: ChartFragment) : RecyclerItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            when (position) {
                0 -> owner.binding.menuPanel.closeDrawers()

                3 -> {
                    // companyDetails must be non-null. An empty or missing compName leaves the
                    // subject as "Query From " with a trailing space.
                    val compName = if (!TextUtils.isEmpty(owner.companyDetails!!.optString("compName"))
                    ) owner.companyDetails!!.optString("compName")
                    else ""
                    val message = "Query From "+ compName
                    val i = Intent(Intent.ACTION_SEND)
                    // EXTRA_EMAIL expects an array of addresses, so the single contact email is
                    // wrapped in a one-element array.
                    i.putExtra(Intent.EXTRA_EMAIL, arrayOf(owner.contactEmail))
                    i.putExtra(Intent.EXTRA_SUBJECT, message)
                    i.putExtra(Intent.EXTRA_TEXT, "")
                    i.type = "message/rfc822"
                    // Limiting the intent to the Gmail package means startActivity throws
                    // ActivityNotFoundException when Gmail is not installed.
                    i.setPackage("com.google.android.gm")
                    owner.startActivity(i)
                }

                4 -> {
                    val title = "Our Website"
                    val i = Intent(owner.activity, WebViewActivity::class.java)
                    i.putExtra("title", title)
                    // Row 4 opens the owner's websiteUrl inside the app's own WebViewActivity, not
                    // in an external browser.
                    i.putExtra("url", owner.websiteUrl)
                    owner.startActivity(i)
                }

                6 -> {
                    // When app lock is on, the user must verify again before the lock settings
                    // open; when it is off, the settings open directly.
                    if (owner.session!!.isAppLockEnabled()) {
                        val requestCode: Int
                        // Lock types are compared ignoring case, so "Default" and "PIN" also
                        // match. Any other value returns without opening anything.
                        val intent = if (owner.session!!.getLockType().equals("default", true)) {
                            // A detached fragment has no activity, so the tap is dropped here
                            // instead of reaching requireActivity.
                            if (owner.activity != null) {
                                val keyguardManager = owner.requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                                // createConfirmDeviceCredentialIntent returns null when the
                                // keyguard is not secure. In that case app lock is switched off
                                // and an error alert is shown instead of the settings screen.
                                if (!keyguardManager.isKeyguardSecure) {
                                    owner.session!!.setAppLockEnabled(false)
                                    owner.appApplication!!.showAlert(
                                        owner.activity, owner.getString(R.string.Error),
                                        owner.getString(R.string.text_no_screen_lock), "message"
                                    )
                                    return
                                }
                                // The request code comes back with the result to the owner's
                                // onActivityResult, where 99 marks a screen-lock check.
                                requestCode = 99
                                keyguardManager.createConfirmDeviceCredentialIntent(
                                    owner.getString(R.string.txt_use_your_screen_lock_pattern_to_login), ""
                                )
                            } else return
                        } else if (owner.session!!.getLockType().equals("pin", true)) {
                            // Code 100 keeps the PIN result apart from the screen-lock result,
                            // which uses 99.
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

                // Row 14 hands off to the client activity, which must be non-null.
                14 -> owner.clientActivity!!.handleMenuAction()

                7 -> {
                    // The share text is a Play Store link built from this app's own package name,
                    // so it names whichever application id is installed.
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
                    // Row 8 builds the same Play Store text but takes its context from
                    // requireActivity rather than clientActivity.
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
                    // The FAQ fragment, given the type argument v2, replaces content_frame and is
                    // added to the back stack, so Back returns to the previous screen.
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
                    // optString gives an empty string when aboutUsURL is missing, and that empty
                    // url is passed on unchanged.
                    i.putExtra("url", owner.companyDetails!!.optString("aboutUsURL"))
                    owner.startActivity(i)
                }

                11 -> {
                    val title = "Terms of Use"
                    val i = Intent(owner.clientActivity, WebViewActivity::class.java)
                    i.putExtra("title", title)
                    // The terms page url comes from termsAndConditionsLink and is empty when that
                    // key is absent.
                    i.putExtra("url", owner.companyDetails!!.optString("termsAndConditionsLink"))
                    owner.startActivity(i)
                }

                12 -> {
                    val title = "Privacy Policy"
                    val i = Intent(owner.clientActivity, WebViewActivity::class.java)
                    i.putExtra("title", title)
                    // The privacy page follows the same pattern with privacyPolicyURL, again
                    // giving an empty url when the key is missing.
                    i.putExtra("url", owner.companyDetails!!.optString("privacyPolicyURL"))
                    owner.startActivity(i)
                }
            }
        }
    }
