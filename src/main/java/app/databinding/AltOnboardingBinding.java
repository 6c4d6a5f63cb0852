package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout frag_step3_nominee_client_broker_nse, as its callers read them; FragStep3NomineeClientBrokerNseBinding binds them. */
public abstract class AltOnboardingBinding extends BrokerNomineeBinding {
    public final androidx.appcompat.widget.SwitchCompat switchNominee;
    public final android.widget.LinearLayout llNomineeCount;
    public final android.widget.RadioGroup rgNomineeCount;
    public final android.widget.RadioButton radio1;
    public final android.widget.RadioButton radio2;
    public final android.widget.RadioButton radio3;
    public final androidx.recyclerview.widget.RecyclerView rvNominee;
    public final android.widget.Button btnBack;
    public final android.widget.Button btnNext;
    public final androidx.appcompat.widget.SwitchCompat checkBox;
    public final androidx.appcompat.widget.SwitchCompat cbNominee;
    public final android.widget.LinearLayout nomineeLayout;
    public final androidx.recyclerview.widget.RecyclerView detailsLayout;

    protected AltOnboardingBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.SwitchCompat switchNominee, android.widget.LinearLayout llNomineeCount, android.widget.RadioGroup rgNomineeCount, android.widget.RadioButton radio1, android.widget.RadioButton radio2, android.widget.RadioButton radio3, androidx.recyclerview.widget.RecyclerView rvNominee, android.widget.Button btnBack, android.widget.Button btnNext) {
        super(bindingComponent, root, localFieldCount, rvNominee);
        this.switchNominee = switchNominee;
        this.llNomineeCount = llNomineeCount;
        this.rgNomineeCount = rgNomineeCount;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.rvNominee = rvNominee;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.checkBox = switchNominee;
        this.cbNominee = switchNominee;
        this.nomineeLayout = llNomineeCount;
        this.detailsLayout = rvNominee;
    }
}
