/*
 * Handles note-editor toolbar clicks by action code: 0 collapses the description, 1 scrolls the
 * content and opens the decoration popup, 2 adds bullets in the inline rich-text editor, and any
 * other code adds numbering in the expanded one.
 */
package app.meetingnotes;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;

import app.databinding.NoteEditorBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int actionId;
    public final FileUploadFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                fragment.collapseDescription();
                break;
            case 1:
                NestedScrollView nsvContent = ((NoteEditorBinding) fragment.getBinding()).nsvContent;
                // The content is scrolled to y = 300 and the suggestions are hidden before the
                // popup appears. The popup is then placed with no gravity at x = 0 and a y offset
                // equal to the root layout's height.
                nsvContent.smoothScrollTo(0, 300);
                ((NoteEditorBinding) fragment.getBinding()).labelSuggestions.suggestionsContainer.setVisibility(View.GONE);
                PopupWindow popupWindow = fragment.popupWindow;
                if (popupWindow != null) {
                    popupWindow.showAtLocation(((NoteEditorBinding) fragment.getBinding()).rootLayout, Gravity.NO_GRAVITY, 0, ((NoteEditorBinding) fragment.getBinding()).rootLayout.getHeight());
                    // Returning here skips the uninitialized-property throw, which runs only when
                    // popupWindow is still null.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("decorationPopupWindowForCollapse");
                break;
            case 2:
                ((NoteEditorBinding) fragment.getBinding()).rtDescription.evaluateJavascript("javascript:RE.setBullets();");
                break;
            default:
                ((NoteEditorBinding) fragment.getBinding()).rtDescriptionExpand.evaluateJavascript("javascript:RE.setNumbers();");
                break;
        }
    }

    public ToolbarClickListener(FileUploadFragment fragment, int actionId) {
        this.actionId = actionId;

        this.fragment = fragment;
    }
}
