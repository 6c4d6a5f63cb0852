/*
 * Checks the personal-details form of BrokerPersonalInfoFragment and, when nothing fails, sends it
 * as a JSON body through the app's Volley request queue; the other action opens a date picker.
 * onClick branches on the type fixed at construction. For type 0, every field is read through the
 * fragment's binding, each failed check shows its own error and sets hasError, and the
 * joint-holder checks run only when joint holders are enabled and tempText is not "SI". The body
 * is then built from trimmed field text and fragment state, and is posted only when the host
 * activity exists and the re-auth check returns false.
 */
package app.broker.onboarding;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

import java.util.Calendar;
import java.util.regex.Pattern;

import app.databinding.BasicFormBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.SessionHelper;
import app.common.StringUtils;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Click handlers of the personal-details form in {@link BrokerPersonalInfoFragment}:
 * type 0 validates the form and saves it, any other type opens the date picker for the
 * second joint holder's date of birth.
 */
public final class PersonalDetailsClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so a given instance always does the same thing on every click.
     * Only the value 0 has its own case in onClick; 1, -1 or any other int falls to the
     * date-picker branch.
     */
    public final int type;
    /**
     * Everything this listener reads comes from this fragment: the binding, the flags
     * jointHoldersEnabled and tempText, the values sent to the server, the calendar for the picker
     * and the host activity.
     */
    public final BrokerPersonalInfoFragment fragment;

    /**
     * No check is made on type here, so any int is accepted and simply ends up in the default
     * branch unless it is 0.
     */
    public PersonalDetailsClickListener(BrokerPersonalInfoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Runs the whole action on the click thread. Type 0 validates and may queue a network save;
     * any other type opens a dialog. The body is wrapped in a try because JSONObject.put declares
     * the checked JSONException, which onClick cannot declare.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only JSONException is caught, and only so it can be rethrown unchecked below. Any
        // exception thrown by the binding checks passes straight through.
        try {
            // A switch with one explicit case, so the default branch covers every type other than
            // 0.
            switch (this.type) {
                case 0:
                    BrokerPersonalInfoFragment personalInfoFragment = this.fragment;
                    int i = BrokerPersonalInfoFragment.NO_SELECTION;
                    // Fails fast with a Kotlin exception if the fragment reference is null, before
                    // any binding access is tried.
                    Intrinsics.checkNotNullParameter(personalInfoFragment, "this$0");
                    boolean hasError;
                    // The binding is read again from the fragment before each field access rather
                    // than kept in one local. Each read is followed by a null check that throws
                    // UninitializedPropertyAccessException. The throw null after it is never
                    // reached; it only ends the branch for the compiler.
                    BasicFormBinding basicFormBinding = personalInfoFragment.binding;
                    if (basicFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (Intrinsics.areEqual(String.valueOf(basicFormBinding.addressLine1Edit.getText()), "")) {
                        BasicFormBinding basicFormBinding2 = personalInfoFragment.binding;
                        if (basicFormBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The error is enabled on the layout before its message is set, and the
                        // same order is used for the pin, city, name and PAN fields.
                        basicFormBinding2.addressLayout.setErrorEnabled(true);
                        BasicFormBinding basicFormBinding3 = personalInfoFragment.binding;
                        if (basicFormBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        basicFormBinding3.addressLayout.setError(personalInfoFragment.getString(R.string.personal_details_error_empty_address));
                        // Checks do not return early on failure. The method keeps going so that
                        // every invalid field shows its error from the same click.
                        hasError = true;
                    } else {
                        // This first check decides the starting value of hasError. Every later
                        // check can only set it to true, never back to false.
                        hasError = false;
                    }
                    BasicFormBinding basicFormBinding4 = personalInfoFragment.binding;
                    if (basicFormBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (Intrinsics.areEqual(String.valueOf(basicFormBinding4.pinEdit.getText()), "")) {
                        BasicFormBinding basicFormBinding5 = personalInfoFragment.binding;
                        if (basicFormBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        basicFormBinding5.pinLayout.setErrorEnabled(true);
                        BasicFormBinding basicFormBinding6 = personalInfoFragment.binding;
                        if (basicFormBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        basicFormBinding6.pinLayout.setError(personalInfoFragment.getString(R.string.personal_details_error_empty_pin));
                        hasError = true;
                    } else {
                        BasicFormBinding basicFormBinding7 = personalInfoFragment.binding;
                        if (basicFormBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (String.valueOf(basicFormBinding7.pinEdit.getText()).length() < 6) {
                            BasicFormBinding basicFormBinding8 = personalInfoFragment.binding;
                            if (basicFormBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding8.pinLayout.setErrorEnabled(true);
                            BasicFormBinding basicFormBinding9 = personalInfoFragment.binding;
                            if (basicFormBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding9.pinLayout.setError(personalInfoFragment.getString(R.string.personal_details_error_invalid_pin));
                            hasError = true;
                        }
                    }
                    BasicFormBinding basicFormBinding10 = personalInfoFragment.binding;
                    if (basicFormBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (Intrinsics.areEqual(String.valueOf(basicFormBinding10.cityEdit.getText()), "")) {
                        BasicFormBinding basicFormBinding11 = personalInfoFragment.binding;
                        if (basicFormBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        basicFormBinding11.cityLayout.setErrorEnabled(true);
                        BasicFormBinding basicFormBinding12 = personalInfoFragment.binding;
                        if (basicFormBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        basicFormBinding12.cityLayout.setError(personalInfoFragment.getString(R.string.personal_details_error_empty_city));
                        hasError = true;
                    }
                    BasicFormBinding basicFormBinding13 = personalInfoFragment.binding;
                    if (basicFormBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (basicFormBinding13.stateSpinner.getSelectedItemPosition() == 0) {
                        BasicFormBinding basicFormBinding14 = personalInfoFragment.binding;
                        if (basicFormBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The spinner has no TextInputLayout, so its error is shown by making the
                        // separate stateError text view visible and setting its text.
                        basicFormBinding14.stateError.setVisibility(View.VISIBLE);
                        BasicFormBinding basicFormBinding15 = personalInfoFragment.binding;
                        if (basicFormBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        basicFormBinding15.stateError.setText(personalInfoFragment.getString(R.string.personal_details_error_empty_state));
                        hasError = true;
                    }
                    // Joint holders are checked only when both conditions hold. When
                    // jointHoldersEnabled is false, or tempText equals "SI", all ten joint-holder
                    // fields are skipped and cannot block the save.
                    if (personalInfoFragment.jointHoldersEnabled && !Intrinsics.areEqual(personalInfoFragment.tempText, "SI")) {
                        // First joint holder
                        BasicFormBinding basicFormBinding16 = personalInfoFragment.binding;
                        if (basicFormBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh1NameValid;
                        // TextUtils.isEmpty is true only for a length of zero, so a name of spaces
                        // is accepted here as well.
                        if (TextUtils.isEmpty(String.valueOf(basicFormBinding16.jh1NameEdit.getText()))) {
                            BasicFormBinding basicFormBinding17 = personalInfoFragment.binding;
                            if (basicFormBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding17.jh1NameLayout.setErrorEnabled(true);
                            BasicFormBinding basicFormBinding18 = personalInfoFragment.binding;
                            if (basicFormBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding18.jh1NameLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_name));
                            jh1NameValid = false;
                        } else {
                            jh1NameValid = true;
                        }
                        // This flag starts from the name result. Each later check for this holder
                        // can only set it to true, and it is folded into hasError at the end.
                        boolean jointHolder1Invalid = !jh1NameValid;
                        BasicFormBinding basicFormBinding19 = personalInfoFragment.binding;
                        if (basicFormBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh1PanValid;
                        if (TextUtils.isEmpty(String.valueOf(basicFormBinding19.jh1PanEdit.getText()))) {
                            BasicFormBinding basicFormBinding20 = personalInfoFragment.binding;
                            if (basicFormBinding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding20.jh1PanLayout.setErrorEnabled(true);
                            BasicFormBinding basicFormBinding21 = personalInfoFragment.binding;
                            if (basicFormBinding21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding21.jh1PanLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_pan));
                            jh1PanValid = false;
                        } else {
                            BasicFormBinding basicFormBinding22 = personalInfoFragment.binding;
                            if (basicFormBinding22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A PAN passes with 10 or more characters of any kind. For example,
                            // "ABCDE1234" has 9 and fails, while "ABCDE12345" and "ABCDE123456"
                            // both pass, because no format or upper limit is checked.
                            if (String.valueOf(basicFormBinding22.jh1PanEdit.getText()).length() >= 10) {
                                jh1PanValid = true;
                            } else {
                                BasicFormBinding basicFormBinding23 = personalInfoFragment.binding;
                                if (basicFormBinding23 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding23.jh1PanLayout.setErrorEnabled(true);
                                BasicFormBinding basicFormBinding24 = personalInfoFragment.binding;
                                if (basicFormBinding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding24.jh1PanLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_pan_invalid));
                                jh1PanValid = false;
                            }
                        }
                        // For both the empty and the short case, the PAN layout's error text is
                        // coloured with the red_for_dashboard colour taken from the activity. No
                        // other field here sets an error colour.
                        if (!jh1PanValid) {
                            BasicFormBinding basicFormBinding25 = personalInfoFragment.binding;
                            if (basicFormBinding25 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextInputLayout textInputLayout = basicFormBinding25.jh1PanLayout;
                            FragmentActivity requireActivity = personalInfoFragment.requireActivity();
                            textInputLayout.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity, R.color.red_for_dashboard)));
                            jointHolder1Invalid = true;
                        }
                        BasicFormBinding basicFormBinding26 = personalInfoFragment.binding;
                        if (basicFormBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh1DobValid;
                        // The date of birth uses the separate jh1DobError text view for its
                        // message. The empty case and the failed-date case show the same
                        // invalid-date string.
                        if (TextUtils.isEmpty(basicFormBinding26.jh1DobEdit.getText().toString())) {
                            BasicFormBinding basicFormBinding27 = personalInfoFragment.binding;
                            if (basicFormBinding27 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding27.jh1DobError.setText(personalInfoFragment.requireContext().getString(R.string.personal_form_error_invalid_date));
                            BasicFormBinding basicFormBinding28 = personalInfoFragment.binding;
                            if (basicFormBinding28 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding28.jh1DobError.setVisibility(View.VISIBLE);
                            jh1DobValid = false;
                        } else {
                            BasicFormBinding basicFormBinding29 = personalInfoFragment.binding;
                            if (basicFormBinding29 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Whether the typed date is accepted is decided by
                            // StringUtils.isInvalidDate, using the pattern DD-MM-YYYY and a third
                            // argument of true. This handler does not parse the date itself.
                            if (!StringUtils.isInvalidDate(basicFormBinding29.jh1DobEdit, "DD-MM-YYYY", true)) {
                                jh1DobValid = true;
                            } else {
                                BasicFormBinding basicFormBinding30 = personalInfoFragment.binding;
                                if (basicFormBinding30 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding30.jh1DobError.setText(personalInfoFragment.requireContext().getString(R.string.personal_form_error_invalid_date));
                                BasicFormBinding basicFormBinding31 = personalInfoFragment.binding;
                                if (basicFormBinding31 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding31.jh1DobError.setVisibility(View.VISIBLE);
                                jh1DobValid = false;
                            }
                        }
                        if (!jh1DobValid) {
                            jointHolder1Invalid = true;
                        }
                        BasicFormBinding basicFormBinding32 = personalInfoFragment.binding;
                        if (basicFormBinding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh1MobileValid;
                        // For the mobile field the message is set before the error is enabled, the
                        // reverse of the name and PAN order.
                        if (TextUtils.isEmpty(String.valueOf(basicFormBinding32.jh1MobileEdit.getText()))) {
                            BasicFormBinding basicFormBinding33 = personalInfoFragment.binding;
                            if (basicFormBinding33 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding33.jh1MobileLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_mobile));
                            BasicFormBinding basicFormBinding34 = personalInfoFragment.binding;
                            if (basicFormBinding34 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding34.jh1MobileLayout.setErrorEnabled(true);
                            jh1MobileValid = false;
                        } else {
                            BasicFormBinding basicFormBinding35 = personalInfoFragment.binding;
                            if (basicFormBinding35 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Like the PAN, the mobile passes on length alone. For example,
                            // "98765" fails with 5 characters, while any 10 or more characters
                            // pass, including letters.
                            if (String.valueOf(basicFormBinding35.jh1MobileEdit.getText()).length() >= 10) {
                                jh1MobileValid = true;
                            } else {
                                BasicFormBinding basicFormBinding36 = personalInfoFragment.binding;
                                if (basicFormBinding36 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding36.jh1MobileLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_mobile_invalid));
                                BasicFormBinding basicFormBinding37 = personalInfoFragment.binding;
                                if (basicFormBinding37 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding37.jh1MobileLayout.setErrorEnabled(true);
                                jh1MobileValid = false;
                            }
                        }
                        if (!jh1MobileValid) {
                            jointHolder1Invalid = true;
                        }
                        BasicFormBinding basicFormBinding38 = personalInfoFragment.binding;
                        if (basicFormBinding38 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh1EmailValid;
                        if (TextUtils.isEmpty(String.valueOf(basicFormBinding38.jh1EmailEdit.getText()))) {
                            BasicFormBinding basicFormBinding39 = personalInfoFragment.binding;
                            if (basicFormBinding39 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding39.jh1EmailLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_email));
                            BasicFormBinding basicFormBinding40 = personalInfoFragment.binding;
                            if (basicFormBinding40 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding40.jh1EmailLayout.setErrorEnabled(true);
                            jh1EmailValid = false;
                        } else {
                            Pattern pattern = Patterns.EMAIL_ADDRESS;
                            BasicFormBinding basicFormBinding41 = personalInfoFragment.binding;
                            if (basicFormBinding41 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (pattern.matcher(String.valueOf(basicFormBinding41.jh1EmailEdit.getText())).matches()) {
                                jh1EmailValid = true;
                            } else {
                                BasicFormBinding basicFormBinding42 = personalInfoFragment.binding;
                                if (basicFormBinding42 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding42.jh1EmailLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_email_invalid));
                                BasicFormBinding basicFormBinding43 = personalInfoFragment.binding;
                                if (basicFormBinding43 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding43.jh1EmailLayout.setErrorEnabled(true);
                                jh1EmailValid = false;
                            }
                        }
                        if (!jh1EmailValid) {
                            jointHolder1Invalid = true;
                        }
                        // The first holder's result only ever raises hasError, and the second
                        // holder is checked next whatever the outcome here.
                        if (jointHolder1Invalid) {
                            hasError = true;
                        }

                        // Second joint holder
                        BasicFormBinding basicFormBinding44 = personalInfoFragment.binding;
                        if (basicFormBinding44 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh2NameValid;
                        if (TextUtils.isEmpty(String.valueOf(basicFormBinding44.jh2NameEdit.getText()))) {
                            BasicFormBinding basicFormBinding45 = personalInfoFragment.binding;
                            if (basicFormBinding45 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding45.jh2NameLayout.setErrorEnabled(true);
                            BasicFormBinding basicFormBinding46 = personalInfoFragment.binding;
                            if (basicFormBinding46 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding46.jh2NameLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_name));
                            jh2NameValid = false;
                        } else {
                            jh2NameValid = true;
                        }
                        // The second holder's flag is seeded from its name check, just as for the
                        // first holder.
                        boolean jointHolder2Invalid = !jh2NameValid;
                        BasicFormBinding basicFormBinding47 = personalInfoFragment.binding;
                        if (basicFormBinding47 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh2PanValid;
                        if (TextUtils.isEmpty(String.valueOf(basicFormBinding47.jh2PanEdit.getText()))) {
                            BasicFormBinding basicFormBinding48 = personalInfoFragment.binding;
                            if (basicFormBinding48 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding48.jh2PanLayout.setErrorEnabled(true);
                            BasicFormBinding basicFormBinding49 = personalInfoFragment.binding;
                            if (basicFormBinding49 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding49.jh2PanLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_pan));
                            jh2PanValid = false;
                        } else {
                            BasicFormBinding basicFormBinding50 = personalInfoFragment.binding;
                            if (basicFormBinding50 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The same rule as the first PAN applies here: 10 or more characters
                            // of any kind pass.
                            if (String.valueOf(basicFormBinding50.jh2PanEdit.getText()).length() >= 10) {
                                jh2PanValid = true;
                            } else {
                                BasicFormBinding basicFormBinding51 = personalInfoFragment.binding;
                                if (basicFormBinding51 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding51.jh2PanLayout.setErrorEnabled(true);
                                BasicFormBinding basicFormBinding52 = personalInfoFragment.binding;
                                if (basicFormBinding52 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding52.jh2PanLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_pan_invalid));
                                jh2PanValid = false;
                            }
                        }
                        // As for the first holder, any PAN failure also colours this layout's
                        // error text.
                        if (!jh2PanValid) {
                            BasicFormBinding basicFormBinding53 = personalInfoFragment.binding;
                            if (basicFormBinding53 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextInputLayout textInputLayout2 = basicFormBinding53.jh2PanLayout;
                            FragmentActivity requireActivity2 = personalInfoFragment.requireActivity();
                            textInputLayout2.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity2, R.color.red_for_dashboard)));
                            jointHolder2Invalid = true;
                        }
                        BasicFormBinding basicFormBinding54 = personalInfoFragment.binding;
                        if (basicFormBinding54 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh2DobValid;
                        // This uses jh2DobError, the same view the date-picker branch below hides
                        // before it opens the dialog.
                        if (TextUtils.isEmpty(basicFormBinding54.jh2DobEdit.getText().toString())) {
                            BasicFormBinding basicFormBinding55 = personalInfoFragment.binding;
                            if (basicFormBinding55 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding55.jh2DobError.setText(personalInfoFragment.requireContext().getString(R.string.personal_form_error_invalid_date));
                            BasicFormBinding basicFormBinding56 = personalInfoFragment.binding;
                            if (basicFormBinding56 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding56.jh2DobError.setVisibility(View.VISIBLE);
                            jh2DobValid = false;
                        } else {
                            BasicFormBinding basicFormBinding57 = personalInfoFragment.binding;
                            if (basicFormBinding57 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The same date rule, with pattern DD-MM-YYYY and argument true,
                            // applies to the second holder's date of birth.
                            if (!StringUtils.isInvalidDate(basicFormBinding57.jh2DobEdit, "DD-MM-YYYY", true)) {
                                jh2DobValid = true;
                            } else {
                                BasicFormBinding basicFormBinding58 = personalInfoFragment.binding;
                                if (basicFormBinding58 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding58.jh2DobError.setText(personalInfoFragment.requireContext().getString(R.string.personal_form_error_invalid_date));
                                BasicFormBinding basicFormBinding59 = personalInfoFragment.binding;
                                if (basicFormBinding59 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding59.jh2DobError.setVisibility(View.VISIBLE);
                                jh2DobValid = false;
                            }
                        }
                        if (!jh2DobValid) {
                            jointHolder2Invalid = true;
                        }
                        BasicFormBinding basicFormBinding60 = personalInfoFragment.binding;
                        if (basicFormBinding60 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh2MobileValid;
                        if (TextUtils.isEmpty(String.valueOf(basicFormBinding60.jh2MobileEdit.getText()))) {
                            BasicFormBinding basicFormBinding61 = personalInfoFragment.binding;
                            if (basicFormBinding61 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding61.jh2MobileLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_mobile));
                            BasicFormBinding basicFormBinding62 = personalInfoFragment.binding;
                            if (basicFormBinding62 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding62.jh2MobileLayout.setErrorEnabled(true);
                            jh2MobileValid = false;
                        } else {
                            BasicFormBinding basicFormBinding63 = personalInfoFragment.binding;
                            if (basicFormBinding63 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A minimum length of 10 characters applies here, the same as for the
                            // first holder's mobile.
                            if (String.valueOf(basicFormBinding63.jh2MobileEdit.getText()).length() >= 10) {
                                jh2MobileValid = true;
                            } else {
                                BasicFormBinding basicFormBinding64 = personalInfoFragment.binding;
                                if (basicFormBinding64 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding64.jh2MobileLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_mobile_invalid));
                                BasicFormBinding basicFormBinding65 = personalInfoFragment.binding;
                                if (basicFormBinding65 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding65.jh2MobileLayout.setErrorEnabled(true);
                                jh2MobileValid = false;
                            }
                        }
                        if (!jh2MobileValid) {
                            jointHolder2Invalid = true;
                        }
                        BasicFormBinding basicFormBinding66 = personalInfoFragment.binding;
                        if (basicFormBinding66 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        boolean jh2EmailValid;
                        if (TextUtils.isEmpty(String.valueOf(basicFormBinding66.jh2EmailEdit.getText()))) {
                            BasicFormBinding basicFormBinding67 = personalInfoFragment.binding;
                            if (basicFormBinding67 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding67.jh2EmailLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_email));
                            BasicFormBinding basicFormBinding68 = personalInfoFragment.binding;
                            if (basicFormBinding68 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            basicFormBinding68.jh2EmailLayout.setErrorEnabled(true);
                            jh2EmailValid = false;
                        } else {
                            Pattern pattern2 = Patterns.EMAIL_ADDRESS;
                            BasicFormBinding basicFormBinding69 = personalInfoFragment.binding;
                            if (basicFormBinding69 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The whole untrimmed text must match the email pattern, as for the
                            // first holder.
                            if (pattern2.matcher(String.valueOf(basicFormBinding69.jh2EmailEdit.getText())).matches()) {
                                jh2EmailValid = true;
                            } else {
                                BasicFormBinding basicFormBinding70 = personalInfoFragment.binding;
                                if (basicFormBinding70 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding70.jh2EmailLayout.setError(personalInfoFragment.requireContext().getString(R.string.person_details_error_email_invalid));
                                BasicFormBinding basicFormBinding71 = personalInfoFragment.binding;
                                if (basicFormBinding71 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                basicFormBinding71.jh2EmailLayout.setErrorEnabled(true);
                                jh2EmailValid = false;
                            }
                        }
                        if (!jh2EmailValid) {
                            jointHolder2Invalid = true;
                        }
                        // This is the last point where hasError can change. Everything below reads
                        // it once to decide whether anything is sent.
                        if (jointHolder2Invalid) {
                            hasError = true;
                        }
                    }
                    // When any check has failed, the method skips this block and reaches the
                    // return below, so errors are shown and nothing is sent.
                    if (!hasError) {
                        JSONObject jSONObject = new JSONObject();
                        // The step number is a fixed 2 for this form. iinid is taken from the
                        // fragment's sourceText as it stands, with no check.
                        jSONObject.put("stepNo", 2);
                        jSONObject.put("iinid", personalInfoFragment.sourceText);
                        BasicFormBinding basicFormBinding72 = personalInfoFragment.binding;
                        if (basicFormBinding72 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Text values are trimmed only here, when they are placed into the body.
                        // The checks above worked on the untrimmed text.
                        jSONObject.put("pincode", StringsKt.trim(String.valueOf(basicFormBinding72.pinEdit.getText())).toString());
                        BasicFormBinding basicFormBinding73 = personalInfoFragment.binding;
                        if (basicFormBinding73 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        jSONObject.put("city", StringsKt.trim(String.valueOf(basicFormBinding73.cityEdit.getText())).toString());
                        // The state is taken from the fragment's stateName field, not read from
                        // the spinner in this method. So it must already be kept in step with the
                        // spinner selection.
                        jSONObject.put("state", personalInfoFragment.stateName);
                        String country;
                        // The country value comes from the fragment's cityText, falling back to
                        // the literal "India" when cityText is empty.
                        if (personalInfoFragment.cityText.length() == 0) {
                            country = "India";
                        } else {
                            country = personalInfoFragment.cityText;
                        }
                        jSONObject.put("country", country);
                        BasicFormBinding basicFormBinding74 = personalInfoFragment.binding;
                        if (basicFormBinding74 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        jSONObject.put("address1", StringsKt.trim(String.valueOf(basicFormBinding74.addressLine1Edit.getText())).toString());
                        BasicFormBinding basicFormBinding75 = personalInfoFragment.binding;
                        if (basicFormBinding75 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The second address line is never checked, so it may be sent as an empty
                        // string.
                        jSONObject.put("address2", StringsKt.trim(String.valueOf(basicFormBinding75.addressLine2Edit.getText())).toString());
                        BrokerNseOnBoardingActivity brokerNseOnBoardingActivity;
                        // With joint holders enabled, the tax status, holdingCode and
                        // holding-nature text all come from the fragment and its spinner. Without
                        // them, fixed single-holder values are sent instead.
                        if (personalInfoFragment.jointHoldersEnabled) {
                            jSONObject.put("taxStatusCode", personalInfoFragment.taxStatusCode);
                            jSONObject.put("holdingCode", personalInfoFragment.tempText);
                            BasicFormBinding basicFormBinding76 = personalInfoFragment.binding;
                            if (basicFormBinding76 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The description is the toString of the spinner's selected item, so
                            // it sends whatever text the adapter item gives, not a position.
                            jSONObject.put("holdingNatureDescription", basicFormBinding76.holdingNatureSpinner.getSelectedItem().toString());
                            // When tempText is "SI", no joint-holder keys are added. That matches
                            // the validation above, which skipped those fields for the same value.
                            if (personalInfoFragment.tempText.equals("SI")) {
                                brokerNseOnBoardingActivity = personalInfoFragment.activity;
                                // If the activity is gone, the method returns here without a
                                // message. The form has passed validation, but nothing is sent.
                                if (brokerNseOnBoardingActivity == null) {
                                    return;
                                }
                            } else {
                                // The four relation spinners index straight into
                                // SessionHelper.relationOptions by position. Each spinner's
                                // entries must therefore be in the same order as that array, and
                                // no longer than it.
                                String[] strArr = SessionHelper.relationOptions;
                                BasicFormBinding basicFormBinding77 = personalInfoFragment.binding;
                                if (basicFormBinding77 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String jh1MobileRelation = strArr[basicFormBinding77.jh1MobileRelationSpinner.getSelectedItemPosition()];
                                BasicFormBinding basicFormBinding78 = personalInfoFragment.binding;
                                if (basicFormBinding78 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String jh2MobileRelation = strArr[basicFormBinding78.jh2MobileRelationSpinner.getSelectedItemPosition()];
                                BasicFormBinding basicFormBinding79 = personalInfoFragment.binding;
                                if (basicFormBinding79 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String jh1EmailRelation = strArr[basicFormBinding79.jh1EmailRelationSpinner.getSelectedItemPosition()];
                                BasicFormBinding basicFormBinding80 = personalInfoFragment.binding;
                                if (basicFormBinding80 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String jh2EmailRelation = strArr[basicFormBinding80.jh2EmailRelationSpinner.getSelectedItemPosition()];
                                BasicFormBinding basicFormBinding81 = personalInfoFragment.binding;
                                if (basicFormBinding81 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The key names mix cases, such as JH1Name and JH1PANNo beside
                                // jh1Dob and jh1Mobile. Each is sent exactly as written, so the
                                // spelling must match what the server reads.
                                jSONObject.put("JH1Name", StringsKt.trim(String.valueOf(basicFormBinding81.jh1NameEdit.getText())).toString());
                                BasicFormBinding basicFormBinding82 = personalInfoFragment.binding;
                                if (basicFormBinding82 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                jSONObject.put("JH1PANNo", StringsKt.trim(String.valueOf(basicFormBinding82.jh1PanEdit.getText())).toString());
                                BasicFormBinding basicFormBinding83 = personalInfoFragment.binding;
                                if (basicFormBinding83 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The date of birth is sent as the trimmed typed text in its
                                // DD-MM-YYYY form, with no conversion.
                                jSONObject.put("jh1Dob", StringsKt.trim(basicFormBinding83.jh1DobEdit.getText().toString()).toString());
                                BasicFormBinding basicFormBinding84 = personalInfoFragment.binding;
                                if (basicFormBinding84 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                jSONObject.put("jh1Mobile", StringsKt.trim(String.valueOf(basicFormBinding84.jh1MobileEdit.getText())).toString());
                                BasicFormBinding basicFormBinding85 = personalInfoFragment.binding;
                                if (basicFormBinding85 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                jSONObject.put("jh1Email", StringsKt.trim(String.valueOf(basicFormBinding85.jh1EmailEdit.getText())).toString());
                                jSONObject.put("jh1MobileRelation", jh1MobileRelation);
                                jSONObject.put("jh1EmailRelation", jh1EmailRelation);
                                BasicFormBinding basicFormBinding86 = personalInfoFragment.binding;
                                if (basicFormBinding86 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                jSONObject.put("JH2Name", StringsKt.trim(String.valueOf(basicFormBinding86.jh2NameEdit.getText())).toString());
                                BasicFormBinding basicFormBinding87 = personalInfoFragment.binding;
                                if (basicFormBinding87 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                jSONObject.put("JH2PANNo", StringsKt.trim(String.valueOf(basicFormBinding87.jh2PanEdit.getText())).toString());
                                BasicFormBinding basicFormBinding88 = personalInfoFragment.binding;
                                if (basicFormBinding88 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                jSONObject.put("jh2Dob", StringsKt.trim(basicFormBinding88.jh2DobEdit.getText().toString()).toString());
                                BasicFormBinding basicFormBinding89 = personalInfoFragment.binding;
                                if (basicFormBinding89 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                jSONObject.put("jh2Mobile", StringsKt.trim(String.valueOf(basicFormBinding89.jh2MobileEdit.getText())).toString());
                                BasicFormBinding basicFormBinding90 = personalInfoFragment.binding;
                                if (basicFormBinding90 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                jSONObject.put("jh2Email", StringsKt.trim(String.valueOf(basicFormBinding90.jh2EmailEdit.getText())).toString());
                                jSONObject.put("jh2MobileRelation", jh2MobileRelation);
                                jSONObject.put("jh2EmailRelation", jh2EmailRelation);
                                // An empty selectedUser is added here. For a non-broker user it is
                                // replaced below with the session's user, because JSONObject.put
                                // overwrites an existing key. For a broker user it stays empty.
                                jSONObject.put("selectedUser", new JSONObject());
                                brokerNseOnBoardingActivity = personalInfoFragment.activity;
                                if (brokerNseOnBoardingActivity == null) {
                                    return;
                                }
                            }
                        } else {
                            // Without joint holders the body always says holdingCode SI with the
                            // description Single, and has no taxStatusCode key.
                            jSONObject.put("holdingCode", "SI");
                            jSONObject.put("holdingNatureDescription", "Single");
                            brokerNseOnBoardingActivity = personalInfoFragment.activity;
                            if (brokerNseOnBoardingActivity == null) {
                                return;
                            }
                        }
                        UserSession userSession = brokerNseOnBoardingActivity.userSession;
                        // Throws if the activity has no user session. The session token used in
                        // the URL below is read from this same object.
                        Intrinsics.checkNotNull(userSession);
                        // The save runs only when AppUtils.checkAndRefreshReAuth returns false.
                        // When it returns true, no loader is shown and nothing is queued.
                        if (!AppUtils.checkAndRefreshReAuth(brokerNseOnBoardingActivity, userSession)) {
                            // The loader is shown before the request is built. This handler never
                            // hides it, so hiding it is left to the response or error path.
                            brokerNseOnBoardingActivity.loader.show(R.drawable.loader, brokerNseOnBoardingActivity, "Saving your  details...");
                            // The URL is kept in a Ref holder that is passed to the response
                            // listener and the request. Both see the same element, which is filled
                            // in before either is created.
                            Ref.ObjectRef<String> urlRef = new Ref.ObjectRef<>();
                            urlRef.element = "";
                            String domainName;
                            String sessionToken;
                            String path;
                            StringBuilder builder;
                            // A broker user posts to ONBOARDING_SAVE_PATH with the body as built.
                            // Otherwise, the body gains isManageProfileSection and the session's
                            // selectedUser, and goes to MANAGE_PROFILE_SAVE_PATH.
                            if (brokerNseOnBoardingActivity.isBrokerUser) {
                                domainName = brokerNseOnBoardingActivity.domainName;
                                UserSession session = brokerNseOnBoardingActivity.userSession;
                                Intrinsics.checkNotNull(session);
                                sessionToken = session.getSessionToken();
                                path = ApiUrls.ONBOARDING_SAVE_PATH;
                                builder = new StringBuilder();
                            } else {
                                jSONObject.put("isManageProfileSection", brokerNseOnBoardingActivity.isMpRoute);
                                jSONObject.put("selectedUser", SessionHelper.toSelectedUser(brokerNseOnBoardingActivity.userSession));
                                domainName = brokerNseOnBoardingActivity.domainName;
                                UserSession session = brokerNseOnBoardingActivity.userSession;
                                Intrinsics.checkNotNull(session);
                                sessionToken = session.getSessionToken();
                                path = ApiUrls.MANAGE_PROFILE_SAVE_PATH;
                                builder = new StringBuilder();
                            }
                            urlRef.element = builder.append("https://").append(domainName).append(sessionToken).append(path).toString();
                            // Both listeners get the activity and the code 1. The response
                            // listener also gets the URL holder and the body, so it works with the
                            // same objects that were sent.
                            OnboardingResponseListener responseListener = new OnboardingResponseListener(brokerNseOnBoardingActivity, urlRef, jSONObject, 1);
                            OnboardingErrorListener errorListener = new OnboardingErrorListener(brokerNseOnBoardingActivity, 1);
                            Request<?> request = new BrokerNseRequest(urlRef, jSONObject, brokerNseOnBoardingActivity, responseListener, errorListener);
                            // The retry policy is set before the request is queued, so it applies
                            // from the first attempt.
                            request.setRetryPolicy(new NseRetryPolicy(brokerNseOnBoardingActivity));
                            // Every save goes through the app's one request queue. Nothing here
                            // stops a second click from queuing a second save while the first is
                            // in flight.
                            AppApplication.requestQueue(brokerNseOnBoardingActivity).add(request);
                        }
                    }
                    // Case 0 ends here whether the body was sent, skipped for re-auth, or never
                    // built because of errors.
                    return;
                // Any type other than 0 opens the date-of-birth picker for the second joint
                // holder.
                default:
                    BrokerPersonalInfoFragment brokerPersonalInfoFragment = this.fragment;
                    int i2 = BrokerPersonalInfoFragment.NO_SELECTION;
                    Intrinsics.checkNotNullParameter(brokerPersonalInfoFragment, "this$0");
                    BasicFormBinding basicFormBinding91 = brokerPersonalInfoFragment.binding;
                    // Here the null test is written the other way round: the picker path runs
                    // inside this block, and a null binding falls through to the throw at the end.
                    if (basicFormBinding91 != null) {
                        // Any earlier date error for the second holder is hidden as soon as the
                        // picker is opened, before a new date is chosen.
                        basicFormBinding91.jh2DobError.setVisibility(View.GONE);
                        // Without a host activity no dialog is shown, and the click does nothing
                        // after hiding the error.
                        if (brokerPersonalInfoFragment.activity != null) {
                            BrokerNseOnBoardingActivity brokerNseOnBoardingActivity2 = brokerPersonalInfoFragment.activity;
                            Intrinsics.checkNotNull(brokerNseOnBoardingActivity2);
                            // MONTH
                            // is zero-based (January is 0), which is what DatePickerDialog
                            // expects, so the value is passed through without adjustment. The
                            // chosen date is delivered to the fragment's clickListener, not
                            // handled in this class.
                            new DatePickerDialog(brokerNseOnBoardingActivity2, brokerPersonalInfoFragment.clickListener, brokerPersonalInfoFragment.calendar.get(Calendar.YEAR), brokerPersonalInfoFragment.calendar.get(Calendar.MONTH), brokerPersonalInfoFragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
                            return;
                        }
                        return;
                    }
                    // Reached only when the binding is null; the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
            }
        } catch (JSONException e) {
            // Because of the helper's generic signature, the JSONException is rethrown as the same
            // object, not wrapped, and the throw keyword lets the compiler see that the branch
            // ends.
            throw rethrowUnchecked(e);
        }
    }

    /** Rethrows a checked exception unchanged, since onClick cannot declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail. At the call site T is inferred
        // as an unchecked type, which lets a checked exception leave onClick undeclared. The
        // method never returns normally.
        throw (T) thrown;
    }
}
