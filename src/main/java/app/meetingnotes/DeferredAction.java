/*
 * A Runnable that holds an action code and the editor fragment so the work can run later: code 0
 * focuses the label field and raises the keyboard, and any other code pops the parent fragment
 * manager's back stack.
 */
package app.meetingnotes;

import com.google.android.material.textfield.TextInputEditText;

import app.databinding.NoteEditorBinding;

public final class DeferredAction implements Runnable {
    public final int actionId;
    public final FileUploadFragment fragment;

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                TextInputEditText etLabel = ((NoteEditorBinding) fragment.getBinding()).etLabel;
                fragment.focusAndShowKeyboard(etLabel);
                return;
            }
            default: {
                fragment.getParentFragmentManager().popBackStack();
                return;
            }
        }
    }

    public DeferredAction(FileUploadFragment fragment, int actionId) {
        this.actionId = actionId;

        this.fragment = fragment;
    }
}
