/*
 * Shows three lock rows and marks the one that matches the saved setting when the view is built.
 * Taps on the first two rows go through choose, which updates lockType, the row marks and the
 * session together. The third row's tap is handled by ClickListenerDispatcher case 15. The session
 * is fetched in onAttach, so it is ready before any view code reads it.
 */
package app.security;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import app.invite.ClickListenerDispatcher;
import app.util.UserSession;
import lorvabex.common.lock.PinLockActivity;

/**
 * How the app is locked: the device's screen lock ("default"), the app PIN ("pin", set up in
 * PinLockActivity) or no lock ("nothing", ClickListenerDispatcher case 15). The choice is saved
 * in the session.
 */
public class ScreenLockFragment extends Fragment {

    public UserSession session;
    public String lockType = "nothing";
    public ImageView radioOneCheck;
    public ImageView radioTwoCheck;
    public ImageView radioThreeCheck;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        session = UserSession.getInstance(context);
        // When the app lock is off, the fragment reads "nothing" whatever type was stored last, so
        // the third row is marked.
        lockType = session.isAppLockEnabled() ? session.getAppLockType() : "nothing";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_screen_lock, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        radioOneCheck = view.findViewById(R.id.ivLockCheck1);
        radioTwoCheck = view.findViewById(R.id.ivLockCheck2);
        radioThreeCheck = view.findViewById(R.id.ivLockCheck3);
        // The option number is the row's position, from 1 to 3, which is the value mark expects.
        view.findViewById(R.id.cl_radio_1).setOnClickListener(v -> choose(view, 1));
        view.findViewById(R.id.cl_radio_2).setOnClickListener(v -> choose(view, 2));
        view.findViewById(R.id.cl_radio_3).setOnClickListener(new ClickListenerDispatcher(this, 15, view));
        // Any stored type other than "default" or "pin" marks row 3.
        mark(view, lockType.equals("default") ? 1 : lockType.equals("pin") ? 2 : 3);
    }

    private void choose(View root, int option) {
        if (option == 1) {
            KeyguardManager keyguard = (KeyguardManager) requireContext().getSystemService(Context.KEYGUARD_SERVICE);
            // Without a secure device lock the choice is refused and nothing changes; a null
            // KeyguardManager counts as no lock.
            if (keyguard == null || !keyguard.isKeyguardSecure()) {
                Toast.makeText(requireContext(), getString(R.string.text_no_screen_lock), Toast.LENGTH_LONG).show();
                return;
            }
            lockType = "default";
        } else {
            // "pin" is saved as soon as the PIN screen opens, before that screen finishes.
            lockType = "pin";
            Intent intent = new Intent(requireActivity(), PinLockActivity.class);
            intent.putExtra("type", "create");
            startActivity(intent);
        }
        mark(root, option);
        saveLockSetting();
    }

    /**
     * mark relies on onViewCreated having filled the three check fields; options 1 to 3 map to
     * indexes 0 to 2, so any other value unmarks every row.
     */
    private void mark(View root, int option) {
        int[] rows = {R.id.cl_radio_1, R.id.cl_radio_2, R.id.cl_radio_3};
        ImageView[] checks = {radioOneCheck, radioTwoCheck, radioThreeCheck};
        for (int i = 0; i < rows.length; i++) {
            boolean chosen = i == option - 1;
            root.findViewById(rows[i]).setBackgroundResource(chosen ? R.drawable.bg_screen_lock_selected : R.drawable.bg_screen_lock);
            checks[i].setImageResource(chosen ? R.drawable.ic_check_mark_active : R.drawable.ic_check_mark);
        }
    }

    /** Keeps lockType: any lock but "nothing" turns the app lock on. */
    public void saveLockSetting() {
        session.setLockType(lockType);
        session.setAppLockEnabled(!lockType.equals("nothing"));
    }
}
