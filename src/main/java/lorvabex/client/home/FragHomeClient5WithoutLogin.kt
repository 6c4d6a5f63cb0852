package lorvabex.client.home

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ClientHomeLayout5Binding
import app.databinding.DrawerBinding
import app.util.UserSession
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.iw.ninestar.R
import com.squareup.picasso.Picasso
import concurrency.CoroutineHelper
import config.ConfigUtils
import core.FeatureUtils
import listener.RecyclerTouchListener
import lorvabex.activity.LoginActivity
import org.json.JSONObject
import util.BaseFragment

/**
 * The home-5 screen for a visitor who has not logged in: the broker's logo and toolbar; the
 * drawer, with the signed-in home-5's contact rows (loadDrawer), opens only when the app config puts
 * the contact details in the sidebar (ContactScreenOrSideBar = Sidebar, PrepareToolbarCoroutine);
 * otherwise the menu icon shows the contact icon and leads to the login screen, as the contact icon
 * on the right always does.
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
        binding.flNotifications.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
        binding.menuIcon.setOnClickListener {
            if (isSidebar == true) binding.drawerLayout.open()
            else binding.flNotifications.performClick()
        }
        loadDrawer(binding)
        prepareToolbar()
    }

    /**
     * The drawer's rows and their taps as the signed-in home-5 has them (HomeFragment2.loadContactDetails,
     * HomeMenuClickListener2), from a HomeFragment2 held at CREATED here: attached, with no view or
     * requests of its own, it builds them on this screen's binding from the broker's stored profile.
     */
    fun loadDrawer(binding: DrawerBinding) {
        val home = HomeFragment2()
        childFragmentManager.beginTransaction().add(home, null).setMaxLifecycle(home, Lifecycle.State.CREATED).commitNow()
        home.binding = binding
        home.profileJson = JSONObject(session!!.getProfileData())
        binding.rvDrawer.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDrawer.addOnItemTouchListener(RecyclerTouchListener(requireActivity(), HomeMenuClickListener2(home)))
        home.loadContactDetails()
    }

    /** Locks or unlocks the drawer and picks the menu icon by the sidebar flag. */
    fun prepareToolbar() {
        CoroutineHelper.launch(PrepareToolbarCoroutine(this, null))
    }
}
