/*
 * Handles note-editor clicks by action code, using arrow cases so that no case falls through. Code
 * 0 clears the title error, closes the decoration popup and the suggestions, and opens the note
 * options dialog with the fragment as its listener. Codes 1 to 3 and any other code send bold,
 * left-align, underline or center-align commands to a rich-text editor.
 */
package app.meetingnotes;

import android.view.View;
import android.widget.PopupWindow;

import app.databinding.NoteEditorBinding;
import app.dialogs.NoteOptionsDialog;

import kotlin.jvm.internal.Intrinsics;

public final class EditorFormatListener implements View.OnClickListener {
    public final int actionId;
    public final FileUploadFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0 -> {
                ((NoteEditorBinding) fragment.getBinding())
                        .tilTitle.setError(null);
                PopupWindow popupWindow = fragment.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    ((NoteEditorBinding) fragment.getBinding())
                            .labelSuggestions.suggestionsContainer.setVisibility(View.GONE);

                    // A new options dialog is built with the string "note" on every click. It is
                    // shown through the parent fragment manager, not the editor's own child
                    // manager.
                    NoteOptionsDialog fragmentFromFile = new NoteOptionsDialog(fragment.requireContext(), "note");
                    fragmentFromFile.listener = fragment;
                    fragmentFromFile.show(fragment.getParentFragmentManager(), fragmentFromFile.getTag());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("decorationPopupWindowForCollapse");
                }
            }
            case 1 -> {
                ((NoteEditorBinding) fragment.getBinding())
                        .rtDescription.evaluateJavascript("javascript:RE.setBold();");
            }
            case 2 -> {
                ((NoteEditorBinding) fragment.getBinding())
                        .rtDescription.evaluateJavascript("javascript:RE.setJustifyLeft();");
            }
            case 3 -> {
                ((NoteEditorBinding) fragment.getBinding())
                        .rtDescriptionExpand.evaluateJavascript("javascript:RE.setUnderline();");
            }
            default -> {
                ((NoteEditorBinding) fragment.getBinding())
                        .rtDescriptionExpand.evaluateJavascript("javascript:RE.setJustifyCenter();");
            }
        }
    }

    public EditorFormatListener(FileUploadFragment fragment, int actionId) {
        this.actionId = actionId;

        this.fragment = fragment;
    }
}
