/*
 * Turns an Enter key press in the label field into a call that adds the trimmed label text.
 */
package app.meetingnotes;

import android.view.KeyEvent;
import android.view.View;

import app.databinding.NoteEditorBinding;

import kotlin.text.StringsKt;

public final class EnterKeyListener implements View.OnKeyListener {
    public final FileUploadFragment fragment;

    public EnterKeyListener(FileUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter (key code 66, action 0) is consumed; key-up and other keys
        // return false, so normal key handling continues.
        if (event != null && event.getAction() == 0 && keyCode == 66) {
            fragment.addLabel(StringsKt.trim(String.valueOf(((NoteEditorBinding) fragment.getBinding()).etLabel.getText())).toString());
            return true;
        }
        return false;
    }
}
