package onboarding;

import android.widget.AdapterView;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;

import lorvabex.common.checkkyc.DoKycForm;

/**
 * A pick in a search drop-down. kind 5: DoKycForm's investor field -- the chosen client's PAN,
 * name, mobile and email fill the form and the field is locked on the choice (its key listener is
 * taken away; the one kept in its tag comes back when the text is cleared by the form).
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final ArrayList list;
    public final int kind;
    public final Object target;

    public SpinnerItemClickListener(ArrayList list, int kind, Object target) {
        this.list = list;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind != 5) {
            return;
        }
        DoKycForm form = (DoKycForm) target;
        String label = String.valueOf(parent.getItemAtPosition(position));
        int index = list.indexOf(label);
        if (index < 0 || index >= form.jsonObjects.size()) {
            return;
        }
        JSONObject client = form.jsonObjects.get(index);
        form.pan = client.optString("pan");
        form.name = client.optString("name");
        form.investorName = form.name;
        form.getBinding().atPan.setText(form.pan);
        form.getBinding().atName.setText(form.name);
        form.getBinding().etMobile.setText(client.optString("mobile"));
        form.getBinding().etEmail.setText(client.optString("email"));
        form.getBinding().spUser.setText(label);
        form.getBinding().spUser.setKeyListener(null);
    }
}
