package app.peltaren;

import databinding.CasOtpBinding;
import helper.SessionHelper;
import app.util.AppUtils;

import org.json.JSONObject;

/**
 * Shows the loader and then submits the entered OTP as step 1 with the action "verify".
 */
@rd.e(c = "lorvabex.common.peltaren.FragCasOTPAuthenticate$setListeners$2$1", f = "FragCasOTPAuthenticate.kt", l = {}, m = "invokeSuspend")
public final class OtpVerifyCoroutine extends rd.h_2 implements wd.p_2 {
    public final CasOtpFragment otpFragment;

    @Override
    public final Object m(Object result) {
        qd.a_2 beaconX = qd.a_2.COROUTINE_SUSPENDED;
        ld.j_2.b(result);
        // The broker activity takes precedence when both activities are set.
        if (otpFragment.brokerActivity != null) {
            SessionHelper.showLoader(otpFragment.brokerActivity);
        } else {
            SessionHelper.showLoader(otpFragment.clientActivity);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // stepNo 1 marks this request as OTP verification. The OTP is sent exactly as typed,
            // with no trimming.
            jsonObject.put("stepNo", 1);
            jsonObject.put("otp", ((CasOtpBinding) otpFragment.getViewBinding()).etOtp.getText().toString());
            // selectedUser is added for every non-broker user. For a broker it is added only when
            // the client JSON is non-empty.
            if (ee.l_2.Z(otpFragment.getSession().getUserType(), "broker", true) && AppUtils.getClientJson(otpFragment.getSession()).length() != 0 || !ee.l_2.Z(otpFragment.getSession().getUserType(), "broker", true)) {
                jsonObject.put("selectedUser", SessionHelper.getSelectedUser(otpFragment.getSession()));
            }
            CasOtpFragment.submitOtp(otpFragment, jsonObject, "verify");
        } catch (Exception e) {
        }
        return ld.m_2.a;
    }

    public OtpVerifyCoroutine(final CasOtpFragment casOtpFragment, pd.d_2<? super OtpVerifyCoroutine> continuation) {
        super(2, (pd.d_2<Object>) continuation);
        this.otpFragment = casOtpFragment;
    }

    @Override
    public final pd.d_2<ld.m_2> a(Object obj, pd.d_2<?> continuation) {
        return (pd.d_2<ld.m_2>) (pd.d_2) new OtpVerifyCoroutine(this.otpFragment, (pd.d_2) continuation);
    }

    @Override
    public final Object i(Object p0, Object p1) {
        return ((OtpVerifyCoroutine) (Object) a((fe.b0) p0, (pd.d_2) p1)).m(ld.m_2.a);
    }
}
