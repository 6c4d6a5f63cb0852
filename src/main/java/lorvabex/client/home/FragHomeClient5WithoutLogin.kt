package lorvabex.client.home

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ClientHomeLayout5Binding
import app.databinding.DrawerBinding
import app.util.UserSession
import androidx.databinding.DataBindingUtil
import com.iw.ninestar.R
import com.squareup.picasso.Picasso
import concurrency.CoroutineHelper
import config.ConfigUtils
import core.FeatureUtils
import lorvabex.activity.LoginActivity
import util.BaseFragment

/**
 * The home-5 screen for a visitor who has not logged in: the broker's logo and toolbar; the
 * drawer opens only when the app config puts the contact details in the sidebar
 * (ContactScreenOrSideBar = Sidebar, PrepareToolbarCoroutine); otherwise the menu icon shows the
 * contact icon and leads to the login screen.
 */
class FragHomeClient5WithoutLogin : BaseFragment() {
    /** Whether the contact details live in the sidebar (null until the config is read). */
    @JvmField
    var isSidebar: Boolean? = null
    var session: UserSession? = null

    override fun inflateBinding(): ViewBinding =
        DataBindingUtil.inflate<ClientHomeLayout5Binding>(layoutInflater, R.layout.client_home_layout5, null, false)

    override fun initViewModel(view: View) {
        session = UserSession.getInstance(requireContext())
        val binding = getBinding() as DrawerBinding
        val features = ConfigUtils.getAppConfig(session).optJSONArray("FeatureList")
        if (features != null && features.length() > 0) {
            isSidebar = FeatureUtils.getFeatureValue(features, "ContactScreenOrSideBar").equals("Sidebar", ignoreCase = true)
        }
        val logo = session!!.getLogoUrl()
        if (!logo.isNullOrEmpty()) {
            Picasso.get().load(logo).into(binding.ivLogo)
        }
        binding.menuIcon.setOnClickListener {
            if (isSidebar == true) binding.drawerLayout.open()
            else startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        prepareToolbar()
    }

    /** Locks or unlocks the drawer and picks the menu icon by the sidebar flag. */
    fun prepareToolbar() {
        CoroutineHelper.launch(PrepareToolbarCoroutine(this, null))
    }
}
