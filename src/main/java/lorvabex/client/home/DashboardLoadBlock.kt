package lorvabex.client.home

import androidx.drawerlayout.widget.DrawerLayout
import com.iw.ninestar.R
import kotlinx.coroutines.CoroutineScope

/**
 * DashboardFragment2's toolbar setup: with contact details in the sidebar the menu icon is the
 * burger and the drawer opens; otherwise the contact icon shows and the drawer stays closed.
 */
fun DashboardLoadBlock(fragment: DashboardFragment2, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val binding = fragment.getBinding() as databinding.ClientHomeLayout5Binding
    if (fragment.isSidebar == true) {
        binding.ivNavDrawer.setImageResource(R.mipmap.burger_icon)
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    } else {
        binding.ivNavDrawer.setImageResource(R.mipmap.ic_dashboard_contact)
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
