package app.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.clientsearch.ClickHandler;
import app.security.ScreenLockFragment;

/**
 * The lock settings screen of the broker menu (BrokerActivity screen 64): ScreenLockFragment, with
 * the device screen lock option going through ClickHandler case 13, which asks the device to
 * confirm its credential (request code 99) before the choice is saved.
 */
public class LockSettingsFragment extends ScreenLockFragment {

    public static final int CONFIRM_CREDENTIAL_REQUEST = 99;

    /** The check marks of the three options, under the names ClickHandler case 13 uses. */
    public ImageView checkMark1;
    public ImageView checkMark2;
    public ImageView checkMark3;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkMark1 = radioOneCheck;
        checkMark2 = radioTwoCheck;
        checkMark3 = radioThreeCheck;
        view.findViewById(com.iw.ninestar.R.id.cl_radio_1).setOnClickListener(new ClickHandler(this, 13, view));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CONFIRM_CREDENTIAL_REQUEST && resultCode == Activity.RESULT_OK) {
            // The device lock was confirmed: "default" (set by case 13) is kept.
            saveLockSetting();
        }
    }
}
