/*
 * Reacts to a compound button on AdditionalSipNseFragment, with kind picking the reaction. Kind 0
 * switches the place-order button's label with the checked state. Every other kind empties
 * inputText and shows toggledLayout only while checked. Both read the fragment's binding, so the
 * handler must not fire before binding is assigned.
 */
package app.mandate;

import android.view.View;
import android.widget.CompoundButton;

import com.iw.ninestar.R;

import app.databinding.DateFilterBindingA;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final AdditionalSipNseFragment owner;

    public CheckedChangeHandler(final AdditionalSipNseFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (kind) {


            case 0: {
                // Updates the action button text
                AdditionalSipNseFragment frag = owner;
                final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(frag, "this$0");

                DateFilterBindingA binding = frag.binding;
                // Reading binding before it is assigned throws
                // UninitializedPropertyAccessException from this call, so the throw null after it
                // is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (b) binding.placeOrderButton.setText(frag.getString(R.string.Choose_Payment_Mode));
                else binding.placeOrderButton.setText(frag.getString(R.string.place_order));
                break;
            }

            default: {
                // Clears the input and shows the layout only while checked
                AdditionalSipNseFragment frag = owner;
                final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(frag, "this$0");

                DateFilterBindingA binding = frag.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is cleared on every change, whether checking or unchecking, so anything
                // typed before a toggle is lost.
                binding.inputText.setText("");
                DateFilterBindingA binding2 = frag.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // GONE rather than INVISIBLE also frees the layout's space while unchecked.
                if (b) binding2.toggledLayout.setVisibility(View.VISIBLE);
                else binding2.toggledLayout.setVisibility(View.GONE);

                break;
            }
        }
    }
}
