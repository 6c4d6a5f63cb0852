/*
 * Validates and saves the nominee dialog's inputs when its save button is clicked, in one of two
 * modes set by the constructor used. Each click hides all error views, runs the checks in order
 * and shows only the first one that fails. When all checks pass, it sums the other nominees'
 * percentages from the fragment's adapter list and adds the entered value. A total above 100
 * triggers a popup; otherwise the inputs are written into the nominee JSONObject held by the Ref,
 * the adapter is refreshed and the dialog is dismissed. The modes differ in required fields, JSON
 * keys and how relation and date of birth are stored.
 */
package app.broker.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.session.SessionHelper;
import app.databinding.BrokerNomineeBinding;
import app.databinding.FragStep3NomineeBrokerBseBinding;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class NomineeSaveListener implements View.OnClickListener {
    // 0: nominee dialog of NomineeFragment, 1: nominee dialog of the onboarding NomineeFragment
    public final int mode;
    public final TextView nameError;
    public final TextView relationError;
    public final TextView dobError;
    public final TextView percentError;
    public final TextView guardianError;
    public final TextView guardianPanError;
    /**
     * Holds the NomineeFragment in mode 0. In mode 1 it holds the mobileError TextView, which
     * onClick uses for the guardian-relation message.
     */
    public final Object ownerOrMobileError;
    public final SwitchCompat cbIsMinor;
    public final EditText etName;
    /**
     * Holds the output SimpleDateFormat sdf2 in mode 0 and the onboarding NomineeFragment in mode
     * 1.
     */
    public final Object sdf2OrOwner;
    public final AutoCompleteTextView actRelation;
    public final EditText etPercent;
    public final EditText etGuardianName;
    public final EditText etPan;
    /**
     * Holds the input SimpleDateFormat sdf in mode 0 and the guardian-relation
     * AutoCompleteTextView in mode 1.
     */
    public final Object sdfOrGuardianRelation;
    public final String type;
    /**
     * A successful save writes its fields into the JSONObject held here. Its element is also
     * compared by identity with each adapter entry, to leave the edited nominee out of the
     * percentage sum.
     */
    public final Ref.ObjectRef existingObj;
    public final AlertDialog dialog;

    /**
     * Mode 1 constructor for the onboarding fragment. Here mobileError precedes cbIsMinor and the
     * fragment follows etName, so the argument order differs from the mode 0 constructor.
     */
    public NomineeSaveListener(TextView nameError, TextView relationError, TextView dobError, TextView percentError, TextView guardianError, TextView guardianPanError, TextView mobileError, SwitchCompat cbIsMinor, EditText etName, app.broker.onboarding.NomineeFragment fragment, AutoCompleteTextView actRelation, EditText etPercent, EditText etGuardianName, EditText etPan, AutoCompleteTextView actGuardianRelation, String type, Ref.ObjectRef existingObj, AlertDialog dialog) {
        this.mode = 1;
        this.nameError = nameError;
        this.relationError = relationError;
        this.dobError = dobError;
        this.percentError = percentError;
        this.guardianError = guardianError;
        this.guardianPanError = guardianPanError;
        this.ownerOrMobileError = mobileError;
        this.cbIsMinor = cbIsMinor;
        this.etName = etName;
        this.sdf2OrOwner = fragment;
        this.actRelation = actRelation;
        this.etPercent = etPercent;
        this.etGuardianName = etGuardianName;
        this.etPan = etPan;
        this.sdfOrGuardianRelation = actGuardianRelation;
        this.type = type;
        this.existingObj = existingObj;
        this.dialog = dialog;
    }

    /** Mode 1 with the row's nominee as it is (held in a Ref, as the save writes into it). */
    public NomineeSaveListener(TextView nameError, TextView relationError, TextView dobError, TextView percentError, TextView guardianError, TextView guardianPanError, TextView mobileError, SwitchCompat cbIsMinor, EditText etName, app.broker.onboarding.NomineeFragment fragment, AutoCompleteTextView actRelation, EditText etPercent, EditText etGuardianName, EditText etPan, AutoCompleteTextView actGuardianRelation, String type, JSONObject nominee, AlertDialog dialog) {
        this(nameError, relationError, dobError, percentError, guardianError, guardianPanError, mobileError, cbIsMinor, etName, fragment, actRelation, etPercent, etGuardianName, etPan, actGuardianRelation, type, wrap(nominee), dialog);
    }

    /**
     * Lets the JSONObject constructor delegate to the Ref-based one. The save then writes into
     * this same JSONObject instance.
     */
    private static Ref.ObjectRef wrap(JSONObject nominee) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = nominee;
        return ref;
    }

    /**
     * Mode 0 constructor. sdf parses the date-of-birth text the user typed and sdf2 formats the
     * stored value. Note that type and existingObj come before etPan in this argument list.
     */
    public NomineeSaveListener(TextView nameError, TextView relationError, TextView dobError, TextView percentError, TextView guardianError, TextView guardianPanError, SwitchCompat cbIsMinor, EditText etName, NomineeFragment fragment, AutoCompleteTextView actRelation, EditText etPercent, EditText etGuardianName, String type, Ref.ObjectRef existingObj, EditText etPan, SimpleDateFormat sdf2, SimpleDateFormat sdf, AlertDialog dialog) {
        this.mode = 0;
        this.nameError = nameError;
        this.relationError = relationError;
        this.dobError = dobError;
        this.percentError = percentError;
        this.guardianError = guardianError;
        this.guardianPanError = guardianPanError;
        this.cbIsMinor = cbIsMinor;
        this.etName = etName;
        this.ownerOrMobileError = fragment;
        this.actRelation = actRelation;
        this.etPercent = etPercent;
        this.etGuardianName = etGuardianName;
        this.type = type;
        this.existingObj = existingObj;
        this.etPan = etPan;
        this.sdf2OrOwner = sdf2;
        this.sdfOrGuardianRelation = sdf;
        this.dialog = dialog;
    }

    /**
     * Apart from thrown exceptions, a click ends in one of three ways. It shows an error view and
     * leaves the dialog open. It shows the popup for a total above 100. Or it saves the nominee,
     * refreshes the list and dismisses the dialog.
     */
    @Override
    public final void onClick(View it) {
        try {
            // The constructors only ever set mode to 0 or 1, so the default branch handles mode 1.
            switch (this.mode) {
                case 0:
                    TextView tv_nominee_name_error = this.nameError;
                    TextView tv_nominee_rel_error = this.relationError;
                    TextView tv_nom_dob_error = this.dobError;
                    TextView tv_nominee_per_error = this.percentError;
                    TextView tv_guar_nom_error = this.guardianError;
                    View tv_nominee_guar_pan_error = this.guardianPanError;
                    final SwitchCompat cbIsMinor = this.cbIsMinor;
                    final EditText etName = this.etName;
                    final NomineeFragment owner = (NomineeFragment) this.ownerOrMobileError;
                    final AutoCompleteTextView actRelation = this.actRelation;
                    final EditText etPercent = this.etPercent;
                    final EditText etGuardianName = this.etGuardianName;
                    final String type = this.type;
                    final Ref.ObjectRef existingObj = this.existingObj;
                    final EditText etPan = this.etPan;
                    final SimpleDateFormat sdf2 = (SimpleDateFormat) this.sdf2OrOwner;
                    final SimpleDateFormat sdf = (SimpleDateFormat) this.sdfOrGuardianRelation;
                    final Dialog dialog = this.dialog;
                    Intrinsics.checkNotNullParameter(cbIsMinor, "$cbIsMinor");
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(type, "$type");
                    Intrinsics.checkNotNullParameter(existingObj, "$existingObj");
                    Intrinsics.checkNotNullParameter(sdf2, "$sdf2");
                    Intrinsics.checkNotNullParameter(sdf, "$sdf");
                    // Messages from the previous click are hidden first, so at most one error view
                    // is visible after each click.
                    tv_nominee_name_error.setVisibility(View.INVISIBLE);
                    tv_nominee_rel_error.setVisibility(View.INVISIBLE);
                    tv_nom_dob_error.setVisibility(View.INVISIBLE);
                    tv_nominee_per_error.setVisibility(View.INVISIBLE);
                    tv_guar_nom_error.setVisibility(View.INVISIBLE);
                    tv_nominee_guar_pan_error.setVisibility(View.INVISIBLE);
                    cbIsMinor.isChecked();
                    // Only an exactly empty string counts as missing. A name made only of spaces
                    // passes this check and is stored after trimming.
                    if (etName.getText().toString().equals("")) {
                        tv_nominee_name_error.setText(owner.getResources().getString(R.string.nominnee_name_error));
                        tv_nominee_name_error.setVisibility(View.VISIBLE);
                    } else if (actRelation.getText().toString().equals("")) {
                        tv_nominee_rel_error.setText(owner.getResources().getString(R.string.nominnee_rel_error));
                        tv_nominee_rel_error.setVisibility(View.VISIBLE);
                    } else if (etPercent.getText().toString().equals("")) {
                        tv_nominee_per_error.setText(owner.getResources().getString(R.string.nominnee_per_error));
                        tv_nominee_per_error.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(etPercent.getText().toString()) == 0) {
                        tv_nominee_per_error.setText(owner.getResources().getString(R.string.nominee_per_zero_popup));
                        tv_nominee_per_error.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(etPercent.getText().toString()) > 100) {
                        tv_nominee_per_error.setText(owner.getResources().getString(R.string.nominee_popup));
                        tv_nominee_per_error.setVisibility(View.VISIBLE);
                    } else {
                        // In mode 0 the date of birth is required only for a minor. owner.dobInput
                        // must already be set on the fragment, or Kotlin's uninitialized-property
                        // exception is thrown.
                        if (cbIsMinor.isChecked()) {
                            EditText dobInput = owner.dobInput;
                            if (dobInput == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                                throw null;
                            }
                            if (dobInput.getText().toString().equals("")) {
                                tv_nom_dob_error.setText(owner.getResources().getString(R.string.nominnee_dob_error));
                                tv_nom_dob_error.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        // Only a minor needs a guardian name. Unlike mode 1, neither the guardian
                        // PAN nor the guardian relation is checked here.
                        if (cbIsMinor.isChecked() && etGuardianName.getText().toString().equals("")) {
                            tv_guar_nom_error.setText(owner.getResources().getString(R.string.nominnee_guard_error));
                            tv_guar_nom_error.setVisibility(View.VISIBLE);
                        } else {
                            // The fragment's stepIndex is reused as the running percentage total
                            // and reset on each click. After the loop and the addition below, it
                            // holds the new total, even when that total is rejected.
                            owner.stepIndex = 0;
                            NomineeFragment.NomineeAdapter nomineeAdapter = owner.nomineeAdapter;
                            if (nomineeAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                                throw null;
                            }
                            ArrayList<JSONObject> arrayList = nomineeAdapter.nominees;
                            Intrinsics.checkNotNull(arrayList);
                            int size = arrayList.size();
                            for (int i2 = 0; i2 < size; i2++) {
                                NomineeFragment.NomineeAdapter nomineeAdapter2 = owner.nomineeAdapter;
                                if (nomineeAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                                    throw null;
                                }
                                ArrayList<JSONObject> arrayList2 = nomineeAdapter2.nominees;
                                JSONObject dataObject = arrayList2 == null ? null : arrayList2.get(i2);
                                int percent;
                                // Existing nominees are all summed when type is "add". For any
                                // other type, such as "update" from AdapterClickListener, the
                                // nominee being edited adds 0, so its entered value replaces it.
                                if (Intrinsics.areEqual(type, "add") || dataObject != existingObj.element) {
                                    Intrinsics.checkNotNull(dataObject);
                                    // The "percent" value saved below is a string. optInt reads it
                                    // back because org.json converts numeric strings, and a
                                    // missing or non-numeric value counts as 0.
                                    percent = dataObject.optInt("percent");
                                } else {
                                    percent = 0;
                                }
                                owner.stepIndex += percent;
                            }
                            // Example: with listed nominees at 40 and 30 and type "add", entering
                            // 40 gives 70 + 40 = 110, so the popup shows and nothing is saved.
                            // With type "update", changing the 30 nominee to 50 gives 40 + 0 + 50
                            // = 90, which is saved.
                            int i3 = owner.stepIndex;
                            int b2 = Integer.parseInt(etPercent.getText().toString());
                            owner.stepIndex = b2 + i3;
                            if (i3 + b2 > 100) {
                                String string = owner.getString(R.string.nominee_popup);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                owner.showMessage(string);
                            } else {
                                // After trimming, the relation must exactly match an entry of
                                // SessionHelper.relationNames, case included, because indexOf
                                // compares with equals. No match gives -1, which shows the
                                // relation error without saving.
                                int relationIndex = ArraysKt.indexOf(SessionHelper.relationNames, StringsKt.trim(actRelation.getText().toString()).toString());
                                if (relationIndex < 0) {
                                    tv_nominee_rel_error.setText(owner.getResources().getString(R.string.nominnee_rel_error));
                                    tv_nominee_rel_error.setVisibility(View.VISIBLE);
                                    return;
                                }
                                // Fields are written only after every check has passed, so a
                                // rejected click leaves the nominee object unchanged. Only the
                                // fragment's running total changes.
                                JSONObject jSONObject = (JSONObject) existingObj.element;
                                Intrinsics.checkNotNull(jSONObject);
                                // Name and PAN are stored trimmed, and the PAN text is stored as
                                // entered with no length check in this mode.
                                jSONObject.put("name", StringsKt.trim(etName.getText().toString()).toString());
                                JSONObject jSONObject2 = (JSONObject) existingObj.element;
                                Intrinsics.checkNotNull(jSONObject2);
                                jSONObject2.put("pan", StringsKt.trim(etPan.getText().toString()).toString());
                                JSONObject jSONObject3 = (JSONObject) existingObj.element;
                                Intrinsics.checkNotNull(jSONObject3);
                                // The trimmed relation text was matched against
                                // SessionHelper.relationNames above; its index picks the code.
                                jSONObject3.put("relation", SessionHelper.relationCodes[relationIndex]);
                                JSONObject jSONObject4 = (JSONObject) existingObj.element;
                                Intrinsics.checkNotNull(jSONObject4);
                                // The percentage is stored as the trimmed text, a string rather
                                // than an int.
                                jSONObject4.put("percent", StringsKt.trim(etPercent.getText().toString()).toString());
                                if (cbIsMinor.isChecked()) {
                                    EditText dobInput2 = owner.dobInput;
                                    if (dobInput2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                                        throw null;
                                    }
                                    // The date text is parsed with sdf and reformatted with sdf2,
                                    // so the stored "dob" follows sdf2's pattern. Text that sdf
                                    // cannot parse throws ParseException, which is rethrown
                                    // through the catch.
                                    String format = sdf2.format(sdf.parse(StringsKt.trim(dobInput2.getText().toString()).toString()));
                                    JSONObject jSONObject5 = (JSONObject) existingObj.element;
                                    Intrinsics.checkNotNull(jSONObject5);
                                    jSONObject5.put("dob", format);
                                    JSONObject jSONObject6 = (JSONObject) existingObj.element;
                                    Intrinsics.checkNotNull(jSONObject6);
                                    jSONObject6.put("minorFlag", "Y");
                                    JSONObject jSONObject7 = (JSONObject) existingObj.element;
                                    Intrinsics.checkNotNull(jSONObject7);
                                    jSONObject7.put("guardianName", StringsKt.trim(etGuardianName.getText().toString()).toString());
                                } else {
                                    JSONObject jSONObject8 = (JSONObject) existingObj.element;
                                    Intrinsics.checkNotNull(jSONObject8);
                                    // For a non-minor, minorFlag becomes "N" and guardianName is
                                    // cleared. Any "dob" already on the object is left as it was.
                                    jSONObject8.put("minorFlag", "N");
                                    JSONObject jSONObject9 = (JSONObject) existingObj.element;
                                    Intrinsics.checkNotNull(jSONObject9);
                                    jSONObject9.put("guardianName", "");
                                }
                                // A null binding or adapter throws. Otherwise the list layout
                                // becomes visible and the adapter redraws from its list. The
                                // dialog is dismissed only here, so failed checks keep it open for
                                // correction.
                                FragStep3NomineeBrokerBseBinding nomineeBinding = owner.binding;
                                if (nomineeBinding != null) {
                                    nomineeBinding.nomineeListLayout.setVisibility(View.VISIBLE);
                                    RecyclerView.Adapter adapter = owner.nomineeAdapter;
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                        dialog.dismiss();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    return;
                // Mode 1, for the onboarding fragment. It follows the same flow, with different
                // field casts, more checks and other JSON keys.
                default:
                    TextView tv_nominee_name_error2 = this.nameError;
                    TextView tv_nominee_rel_error2 = this.relationError;
                    TextView tv_nom_dob_error2 = this.dobError;
                    TextView tv_nominee_per_error2 = this.percentError;
                    TextView tv_guar_nom_error2 = this.guardianError;
                    TextView tv_nominee_guar_pan_error2 = this.guardianPanError;

                    // The three Object fields are cast back to their mode 1 types here, matching
                    // the mode 1 constructor's assignments.
                    final TextView tv_nominee_mobile_error = (TextView) this.ownerOrMobileError;
                    final SwitchCompat cbIsMinor2 = this.cbIsMinor;
                    final EditText etName2 = this.etName;
                    final app.broker.onboarding.NomineeFragment owner2 = (app.broker.onboarding.NomineeFragment) this.sdf2OrOwner;
                    final AutoCompleteTextView actRelation2 = this.actRelation;
                    final EditText etPercent2 = this.etPercent;
                    final EditText etGuardianName2 = this.etGuardianName;
                    final EditText etPan2 = this.etPan;
                    final AutoCompleteTextView actGuardianRelation = (AutoCompleteTextView) this.sdfOrGuardianRelation;
                    final String type2 = this.type;
                    final Ref.ObjectRef existingObj2 = this.existingObj;
                    final Dialog dialog2 = this.dialog;
                    Intrinsics.checkNotNullParameter(cbIsMinor2, "$cbIsMinor");
                    Intrinsics.checkNotNullParameter(owner2, "this$0");
                    Intrinsics.checkNotNullParameter(type2, "$type");
                    Intrinsics.checkNotNullParameter(existingObj2, "$existingObj");
                    tv_nominee_name_error2.setVisibility(View.INVISIBLE);
                    tv_nominee_rel_error2.setVisibility(View.INVISIBLE);
                    tv_nom_dob_error2.setVisibility(View.INVISIBLE);
                    tv_nominee_per_error2.setVisibility(View.INVISIBLE);
                    tv_guar_nom_error2.setVisibility(View.INVISIBLE);
                    tv_nominee_guar_pan_error2.setVisibility(View.INVISIBLE);
                    // This mode also hides the mobileError view, which is used below for the
                    // guardian-relation message.
                    tv_nominee_mobile_error.setVisibility(View.INVISIBLE);
                    cbIsMinor2.isChecked();
                    if (etName2.getText().toString().equals("")) {
                        tv_nominee_name_error2.setText(owner2.getResources().getString(R.string.nominnee_name_error));
                        tv_nominee_name_error2.setVisibility(View.VISIBLE);
                    } else if (actRelation2.getText().toString().equals("")) {
                        tv_nominee_rel_error2.setText(owner2.getResources().getString(R.string.nominnee_rel_error));
                        tv_nominee_rel_error2.setVisibility(View.VISIBLE);
                    } else if (etPercent2.getText().toString().equals("")) {
                        tv_nominee_per_error2.setText(owner2.getResources().getString(R.string.nominnee_per_error));
                        tv_nominee_per_error2.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(etPercent2.getText().toString()) == 0) {
                        tv_nominee_per_error2.setText(owner2.getResources().getString(R.string.nominee_per_zero_popup));
                        tv_nominee_per_error2.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(etPercent2.getText().toString()) > 100) {
                        tv_nominee_per_error2.setText(owner2.getResources().getString(R.string.nominee_popup));
                        tv_nominee_per_error2.setVisibility(View.VISIBLE);
                    } else {
                        // After the percentage checks, the remaining checks run in this order.
                        // Date of birth is required for every nominee, minor or not. For a minor
                        // only, these follow: guardian name, then guardian PAN (empty gives one
                        // message, 1 to 9 characters another, 10 or more passes with no format
                        // check), then guardian relation.
                        EditText editText = owner2.dobInput;
                        if (editText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                            throw null;
                        } else if (editText.getText().toString().equals("")) {
                            tv_nom_dob_error2.setText(owner2.getResources().getString(R.string.nominnee_dob_error));
                            tv_nom_dob_error2.setVisibility(View.VISIBLE);
                        } else if (cbIsMinor2.isChecked() && etGuardianName2.getText().toString().equals("")) {
                            tv_guar_nom_error2.setText(owner2.getResources().getString(R.string.nominnee_guard_error));
                            tv_guar_nom_error2.setVisibility(View.VISIBLE);
                        } else if (cbIsMinor2.isChecked() && (etPan2.getText().toString().length() == 0)) {
                            tv_nominee_guar_pan_error2.setText(owner2.getResources().getString(R.string.personal_details_error_guardian_pan));
                            tv_nominee_guar_pan_error2.setVisibility(View.VISIBLE);
                        } else if (cbIsMinor2.isChecked() && etPan2.getText().toString().length() > 0 && etPan2.getText().toString().length() < 10) {
                            tv_nominee_guar_pan_error2.setText(owner2.getResources().getString(R.string.person_details_error_guard_pan));
                            tv_nominee_guar_pan_error2.setVisibility(View.VISIBLE);
                        } else if (cbIsMinor2.isChecked() && actGuardianRelation.getText().toString().length() == 0) {
                            // Only emptiness of the guardian relation field is checked. The value
                            // saved later comes from owner2.guardianRelation, not from this view.
                            tv_nominee_mobile_error.setText(owner2.getResources().getString(R.string.please_select_guardian_relation));
                            tv_nominee_mobile_error.setVisibility(View.VISIBLE);
                        } else {
                            // selectedIndex serves as the running percentage total, reset on each
                            // click. It sums shares the same way as mode 0.
                            owner2.selectedIndex = 0;
                            app.broker.onboarding.NomineeFragment.NomineeAdapter nomineeAdapter3 = owner2.adapter;
                            if (nomineeAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                                throw null;
                            }
                            ArrayList<JSONObject> arrayList3 = nomineeAdapter3.nominees;
                            Intrinsics.checkNotNull(arrayList3);
                            int size2 = arrayList3.size();
                            for (int i5 = 0; i5 < size2; i5++) {
                                app.broker.onboarding.NomineeFragment.NomineeAdapter nomineeAdapter4 = owner2.adapter;
                                if (nomineeAdapter4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                                    throw null;
                                }
                                ArrayList<JSONObject> arrayList4 = nomineeAdapter4.nominees;
                                JSONObject dataObject2 = arrayList4 == null ? null : arrayList4.get(i5);
                                int percent2;
                                if (Intrinsics.areEqual(type2, "add") || dataObject2 != existingObj2.element) {
                                    Intrinsics.checkNotNull(dataObject2);
                                    percent2 = dataObject2.optInt("percent");
                                } else {
                                    percent2 = 0;
                                }
                                owner2.selectedIndex += percent2;
                            }
                            // Example: with listed nominees at 60 and 20 and type "add", entering
                            // 25 gives 80 + 25 = 105. The popup shows, nothing is written, and
                            // selectedIndex is left at 105.
                            int i6 = owner2.selectedIndex;
                            int b3 = Integer.parseInt(etPercent2.getText().toString());
                            owner2.selectedIndex = b3 + i6;
                            if (i6 + b3 > 100) {
                                String string2 = owner2.getString(R.string.nominee_popup);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                owner2.showPopupMessage(string2);
                            } else {
                                // Writes the same group of fields as mode 0, but under partly
                                // different keys and formats.
                                JSONObject jSONObject10 = (JSONObject) existingObj2.element;
                                Intrinsics.checkNotNull(jSONObject10);
                                jSONObject10.put("name", StringsKt.trim(etName2.getText().toString()).toString());
                                JSONObject jSONObject11 = (JSONObject) existingObj2.element;
                                // The PAN goes under "guardianPan" here, whereas mode 0 writes
                                // "pan". It is written for minors and non-minors alike.
                                jSONObject11.put("guardianPan", StringsKt.trim(etPan2.getText().toString()).toString());
                                JSONObject jSONObject12 = (JSONObject) existingObj2.element;
                                // The relation is stored as its trimmed text. Unlike mode 0, it is
                                // not converted to a code from SessionHelper.
                                jSONObject12.put("relation", StringsKt.trim(actRelation2.getText().toString()).toString());
                                JSONObject jSONObject13 = (JSONObject) existingObj2.element;
                                jSONObject13.put("percent", StringsKt.trim(etPercent2.getText().toString()).toString());

                                EditText editText2 = owner2.dobInput;
                                if (editText2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                                    throw null;
                                } else {
                                    // The date of birth is stored as trimmed text, without the
                                    // reformatting that mode 0 applies.
                                    String nomineeDob = StringsKt.trim(editText2.getText().toString()).toString();

                                    JSONObject jSONObject14 = (JSONObject) existingObj2.element;
                                    jSONObject14.put("dob", nomineeDob);
                                    if (cbIsMinor2.isChecked()) {
                                        JSONObject jSONObject15 = (JSONObject) existingObj2.element;
                                        // This mode records the minor flag under the key "type",
                                        // as "Y" or "N", instead of "minorFlag".
                                        jSONObject15.put("type", "Y");

                                        JSONObject jSONObject16 = (JSONObject) existingObj2.element;
                                        jSONObject16.put("guardianName", StringsKt.trim(etGuardianName2.getText().toString()).toString());

                                        JSONObject jSONObject17 = (JSONObject) existingObj2.element;
                                        // Copied from the fragment's guardianRelation field. This
                                        // field must be set before saving, since the view's text
                                        // was only checked for emptiness.
                                        jSONObject17.put("guardianRelation", owner2.guardianRelation);
                                    } else {
                                        JSONObject jSONObject18 = (JSONObject) existingObj2.element;
                                        jSONObject18.put("type", "N");

                                        JSONObject jSONObject19 = (JSONObject) existingObj2.element;
                                        // For a non-minor, guardianName is cleared. Any earlier
                                        // guardianRelation on the object is left unchanged.
                                        jSONObject19.put("guardianName", "");
                                    }

                                    // The same closing steps as mode 0: show the list layout,
                                    // refresh the adapter, then dismiss the dialog.
                                    BrokerNomineeBinding nomineeBinding5 = owner2.binding;
                                    if (nomineeBinding5 != null) {
                                        nomineeBinding5.nomineeListLayout.setVisibility(View.VISIBLE);
                                        RecyclerView.Adapter adapter2 = owner2.adapter;
                                        if (adapter2 != null) {
                                            adapter2.notifyDataSetChanged();
                                            dialog2.dismiss();
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Every exception raised in the switch leaves onClick unchanged, including
            // NumberFormatException, ParseException and JSONException. The wrapper exists because
            // put and parse throw checked exceptions that onClick cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSONException, ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable is thrown as it is. The RuntimeException return type only lets the
        // caller write throw before the call.
        throw (T) thrown;
    }
}
