package lorvabex.common.intro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import app.databinding.ActivitySingleIntroBinding;
import app.peltaren.ClickDispatcher;
import app.util.UserSession;
import lorvabex.common.lock.AppLockOptionActivity;

/**
 * The single intro page of layout "2": the distributor's logo name and slogan, a button on to the
 * home of the user type and, while nobody is signed in, a sign-up link (RegisterActivity,
 * ClickDispatcher case 6).
 */
public class SingleIntroActivity extends AppCompatActivity {
    public UserSession session;
    public ActivitySingleIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_intro);
        String company = session.getCompanyName();
        if (company != null && !company.isEmpty() && !company.equalsIgnoreCase("null")) {
            binding.tvIntroTitle.setText(company);
        }
        String slogan = session.getSlogan();
        if (slogan != null && !slogan.isEmpty() && !slogan.equalsIgnoreCase("null")) {
            binding.tvIntroSlogan.setText(slogan);
        }
        binding.btnIntroContinue.setOnClickListener(v -> AppLockOptionActivity.openHome(this, session));
        binding.tvIntroSignUp.setVisibility(session.isLoggedIn() ? android.view.View.GONE : android.view.View.VISIBLE);
        binding.tvIntroSignUp.setOnClickListener(new ClickDispatcher(6, this));
    }
}
