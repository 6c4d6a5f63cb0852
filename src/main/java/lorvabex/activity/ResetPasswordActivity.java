/*
 * Lets a user set a new password from a reset token. onCreate reads the domain and token, shows
 * progress, and sends a token check whose response and error handlers receive this activity. A tap
 * on the change-password id validates both fields and posts the new password together with the
 * token. showStatusSheet presents a success or failure outcome in a bottom sheet whose single
 * button is handled by ResetPasswordClickListener. registerUser reopens the forgot-password screen
 * for a given user. domainName and token are set once in onCreate and reused by the later calls.
 */
package lorvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callback.BaseActivity;
import app.callback.ResetPasswordClickListener;
import app.callback.ResetPasswordErrorListener;
import app.callback.ResetPasswordFetchErrorListener;
import app.callback.ResetPasswordRequest;
import app.callback.ResetPasswordRequest2;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackRouter;

import app.databinding.ResetPasswordBinding;

import app.dispatch.ResponseDispatcher;

import app.response.ResponseCallback;

import app.session.SessionHelper;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import com.android.volley.Request;


import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
	public ResetPasswordBinding binding;
	public UserSession session;
	/**
	 * Both are filled in onCreate, and token stays empty when the intent has no token extra.
	 */
	public String domainName = "", token = "";
	/**
	 * The user whose reset link "Generate Again" asks for anew. The token check names no user, so
	 * it stays empty unless a caller sets it.
	 */
	public String loginId = "";

	public static final int DEFAULT_VALUE = (int) 0b00000000000000000000000000000000;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, com.iw.ninestar.R.layout.activity_reset_password);
		Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(...)");
		binding = (ResetPasswordBinding) viewDataBinding;
		session = UserSession.getInstance(this);

		Intent intent = getIntent();
		// A present extra is used even if its value is null, in which case checkNotNull below
		// throws. Only a missing key falls back to the session domain.
		String domain = (intent != null && intent.hasExtra("domain_name")) ? intent.getStringExtra("domain_name") : session.getDomainName();
		Intrinsics.checkNotNull(domain);
		domainName = domain;
		token = (intent != null && intent.hasExtra("token")) ? intent.getStringExtra("token") : "";
		ProgressHelper.show(this);
		String suffix = session.getSuffix();
		JSONObject selectedUserObject = SessionHelper.getSelectedUser(session);
		// The token and the session's selected user, as its JSON text, are appended to the query
		// without encoding. For example, token abc gives token=abc&selectedUser= followed by that
		// JSON.
		newRequest("https://" + domainName + suffix + ApiUrls.tokenPath + "token=" + token + "&selectedUser=" + selectedUserObject);

		binding.btnChangePassword.setOnClickListener(this);
		binding.ivBack.setOnClickListener(this);
	}

	private void newRequest(String strReq) {
		// The response and error handlers each get a fixed number and this activity.
		CallbackDispatcher response = new CallbackDispatcher(4, this);
		ResponseDispatcher error = new ResponseDispatcher(7, this);
		Request stringRequest = new ResetPasswordRequest(
				strReq,
				this,
				response,
				error
		);
		// Retries follow ResetPasswordFetchErrorListener instead of Volley's default policy.
		stringRequest.setRetryPolicy(new ResetPasswordFetchErrorListener(this));
		AppApplication.requestQueue(this).add(stringRequest);
	}

	@Override
	public void onClick(View view) {
		Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
		String msg = "";
		// Only the changePsw and ivBack ids act: ivBack goes back, and a null view or any other id
		// returns with no effect.
		if (valueOf == null || valueOf.intValue() != com.iw.ninestar.R.id.changePsw) {
			if (valueOf == null || valueOf.intValue() != com.iw.ninestar.R.id.ivBack) {
				return;
			}
			onBackPressed();
			return;
		}
		// Checks run in order and stop at the first failure: empty password, invalid password,
		// empty confirmation, invalid confirmation, then equality. Each failure tints the failing
		// field red and shows a toast, except a mismatch, which shows red status text instead.
		if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim(String.valueOf(binding.etPassword.getText())).toString())) {
			if (AppUtils.isValidPassword(kotlin.text.StringsKt.trim(String.valueOf(binding.etPassword.getText())).toString())) {
				if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim(String.valueOf(binding.etConfirmPassword.getText())).toString())) {
					if (AppUtils.isValidPassword(kotlin.text.StringsKt.trim(String.valueOf(binding.etConfirmPassword.getText())).toString())) {
						String password = kotlin.text.StringsKt.trim(String.valueOf(binding.etPassword.getText())).toString();
						String confirmPassword = kotlin.text.StringsKt.trim(String.valueOf(binding.etConfirmPassword.getText())).toString();
						// Both values are trimmed, so trailing spaces do not cause a mismatch. The
						// trimmed strings are never null, so the equality test alone decides the
						// result.
						if (password != null && confirmPassword != null ? Intrinsics.areEqual(password, confirmPassword) : false) {
							binding.tvPasswordStatus.setText("Password match!");
							binding.tvPasswordStatus.setVisibility(View.VISIBLE);
							binding.tvPasswordStatus.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.iw.ninestar.R.color.marketGreen));
							binding.tilPassword.setBoxStrokeColor(androidx.core.content.ContextCompat.getColor(this, com.iw.ninestar.R.color.marketGreen));
							binding.tilConfirmPassword.setBoxStrokeColor(androidx.core.content.ContextCompat.getColor(this, com.iw.ninestar.R.color.marketGreen));
							// On a match, the status text and both fields turn green before the
							// request goes out.
							submitNewPassword(token, String.valueOf(binding.etConfirmPassword.getText()));
							return;
						}
						binding.tvPasswordStatus.setText("Password not match!");
						binding.tvPasswordStatus.setVisibility(View.VISIBLE);
						binding.tvPasswordStatus.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.iw.ninestar.R.color.marketRed));
						return;
					}
					binding.tilConfirmPassword.setBoxStrokeColor(androidx.core.content.ContextCompat.getColor(this, com.iw.ninestar.R.color.marketRed));
					msg = getResources().getString(com.iw.ninestar.R.string.sign_up_error_password_length);
					Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
					return;
				}
				binding.tilConfirmPassword.setBoxStrokeColor(androidx.core.content.ContextCompat.getColor(this, com.iw.ninestar.R.color.marketRed));
				msg = getResources().getString(com.iw.ninestar.R.string.sign_up_error_cnf_password);
				Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
				return;
			}
			binding.tilPassword.setBoxStrokeColor(androidx.core.content.ContextCompat.getColor(this, com.iw.ninestar.R.color.marketRed));
			msg = getResources().getString(com.iw.ninestar.R.string.sign_up_error_password_length);
			Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
			return;
		}
		binding.tilPassword.setBoxStrokeColor(androidx.core.content.ContextCompat.getColor(this, com.iw.ninestar.R.color.marketRed));
		msg = getResources().getString(com.iw.ninestar.R.string.sign_up_error_password);
		Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
	}

	public final void submitNewPassword(String token, String newPassword) {
		ProgressHelper.show(this);
		// The URL is built as in onCreate, but it ends with the reset path instead of the token
		// path.
		String url = "https://" + domainName + (session != null ? session.getSuffix() : null) + ApiUrls.resetPasswordPath;
		JSONObject jsonObject = new JSONObject();
		// The typed password is passed through AppUtils.generateRandomString before sending, and
		// isEncryption is set to true alongside it.
		String ranPassword = AppUtils.generateRandomString(newPassword);
		try {
			jsonObject.put("password", ranPassword);
			jsonObject.put("token", token);
			jsonObject.put("isEncryption", true);
			// The token check sends the session's selected user, but this body sends an empty
			// selectedUser object.
			jsonObject.put("selectedUser", new JSONObject());
		} catch (Exception ignored) {
		}
		ResponseCallback response = new ResponseCallback(10, this);
		CallbackRouter error = new CallbackRouter(7, this);
		Request stringRequest = new ResetPasswordRequest2(
				url,
				jsonObject,
				this,
				response,
				error
		);
		// Retries follow ResetPasswordErrorListener instead of Volley's default policy.
		stringRequest.setRetryPolicy(new ResetPasswordErrorListener(this));
		AppApplication.requestQueue(this).add(stringRequest);
	}

	/**
	 * "Generate Again": a new reset link for loginId comes from the forgot-password screen, opened
	 * with the user's name filled in. The password typed here is not used for that.
	 */
	public final void registerUser(String loginId, String password) {
		Intent intent = new Intent(this, ForgotPasswordActivity.class);
		intent.putExtra("domain_name", domainName);
		intent.putExtra("username", loginId);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so going back from the
		// forgot-password screen does not return here.
		finish();
	}

	public final void showStatusSheet(final String domainName, final String strVal1, boolean isValiated) {
		// The sheet is skipped while the activity is finishing, so no dialog is attached to a
		// window that is going away.
		if (!isFinishing()) {
			BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
			bottomSheetDialog.setContentView(com.iw.ninestar.R.layout.frag_reset_psw_status);
			// The button view is kept in a Ref.ObjectRef, and ResetPasswordClickListener receives
			// that same holder. Each lookup may return null, and every use is guarded.
			Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
			objectRef.element = bottomSheetDialog.findViewById(com.iw.ninestar.R.id.changePsw);
			ImageView ivLogo = (ImageView) bottomSheetDialog.findViewById(com.iw.ninestar.R.id.ivlogo);
			TextView text1 = (TextView) bottomSheetDialog.findViewById(com.iw.ninestar.R.id.tvText1);
			TextView statusMsg = (TextView) bottomSheetDialog.findViewById(com.iw.ninestar.R.id.tv_status);
			bottomSheetDialog.show();
			// With cancelable off, back presses and taps outside the sheet do not dismiss it.
			bottomSheetDialog.setCancelable(false);
			if (isValiated) {
				if (ivLogo != null) {
					ivLogo.setImageResource(com.iw.ninestar.R.drawable.reset_psw_mobile);
				}
				if (text1 != null) {
					text1.setText("Password Reset!");
				}
				if (statusMsg != null) {
					statusMsg.setText("Your Password has been successfully changed");
				}
				if (((TextView) objectRef.element) != null) {
					((TextView) objectRef.element).setText("Return to Login ");
				}
			} else {
				if (ivLogo != null) {
					ivLogo.setImageResource(com.iw.ninestar.R.drawable.reset_psw_failed);
				}
				if (text1 != null) {
					text1.setText("Request Unsuccessful");
				}
				// A non-empty message replaces the default failure text; an empty one shows
				// "Request is invalid or expired".
				if (strVal1.length() > 0) {
					if (statusMsg != null) {
						statusMsg.setText(strVal1);
					}
				} else if (statusMsg != null) {
					statusMsg.setText("Request is invalid or expired");
				}
				if (((TextView) objectRef.element) != null) {
					((TextView) objectRef.element).setText("Generate Again");
				}
			}
			if (((TextView) objectRef.element) != null) {
				// The listener gets the outcome flag and the domainName parameter, which can
				// differ from the field of the same name.
				View.OnClickListener clickListener = new ResetPasswordClickListener(objectRef, isValiated, this, domainName);
				((TextView) objectRef.element).setOnClickListener(clickListener);
			}
		}
	}
}
