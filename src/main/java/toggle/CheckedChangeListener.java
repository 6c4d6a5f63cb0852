package toggle;

import android.widget.CompoundButton;

import lorvabex.client.home.HomeFragment2;

/**
 * Check boxes of the client home. Kind 4: the promo popup's "don't show again" box; checked stores
 * the popup's image as seen (it is not shown again), unchecked forgets it.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public CheckedChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 4 && owner instanceof HomeFragment2) {
            HomeFragment2 fragment = (HomeFragment2) owner;
            if (fragment.getSession() != null) {
                fragment.getSession().setSeenPopupImage(isChecked ? fragment.getPopupImagePath() : "");
            }
        }
    }
}
