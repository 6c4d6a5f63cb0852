package app.kyc.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.FragKycGenerateBinding;

import fe.f1_2;
import fe.k1;
import fe.w1_2;

public final class SearchTextWatcher implements TextWatcher {
    public final FilterFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        // Cancel the previous search before starting a new one
        f1_2 f1Var = this.fragment.searchJob;
        if (f1Var != null) {
            f1Var.e(null);
        }
        View imageView = ((FragKycGenerateBinding) this.fragment.getBinding()).ivcancel;
        xd.j_2.e(imageView, "ivcancel");
        // The cancel icon is hidden (8) only for empty text. A null editable keeps it visible.
        imageView.setVisibility((!(editable != null && editable.length() == 0)) ? 0 : 8);
        k1 job = new w1_2(null);
        // The job is stored so the next keystroke can reach it first. Only the latest search is
        // meant to stay running.
        this.fragment.searchJob = f6.d_2.p(new ke.d_2(job.H(ke.n_2.a)), this.fragment.getDispatchers().io(), null, new ErrorLogger(this.fragment, editable, null), 2);
    }


    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }


    public SearchTextWatcher(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }
}
