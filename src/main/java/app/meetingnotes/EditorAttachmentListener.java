/*
 * Handles note-editor clicks by action code: code 1 applies italic and code 2 applies right
 * alignment in the inline rich-text editor, any unlisted code expands the editor, and code 0
 * starts adding an attachment. Adding first dismisses the decoration popup and the label
 * suggestions. It then either refuses because the attachment row is full or opens a chooser dialog
 * whose three options each get their own listener.
 */
package app.meetingnotes;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import app.databinding.NoteEditorBinding;
import app.databinding.PdfImageChooserBinding;
import app.invite.ChooserOptionListener;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.utils.richtext.RichEditor;

import kotlin.jvm.internal.Intrinsics;

public final class EditorAttachmentListener implements View.OnClickListener {
    public final int actionId;
    public final FileUploadFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 1:
                ((NoteEditorBinding) fragment.getBinding()).rtDescription.evaluateJavascript("javascript:RE.setItalic();");
                break;
            case 2:
                ((NoteEditorBinding) fragment.getBinding()).rtDescription.evaluateJavascript("javascript:RE.setJustifyRight();");
                break;
            default:
                RichEditor rtDescriptionExpand = ((NoteEditorBinding) fragment.getBinding()).rtDescriptionExpand;
                fragment.expandEditor(rtDescriptionExpand);
                break;
            case 0:
                PopupWindow popupWindow = fragment.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    ((NoteEditorBinding) fragment.getBinding()).labelSuggestions.suggestionsContainer.setVisibility(View.GONE);
                    ((NoteEditorBinding) fragment.getBinding()).etLabel.clearFocus();
                    // The limit counts child views of the attachment container: with two already
                    // shown, a new request only raises the alert, while one or zero opens the
                    // chooser.
                    if (((NoteEditorBinding) fragment.getBinding()).llAttachments.getChildCount() >= 2) {
                        AppApplication app = fragment.app;
                        Intrinsics.checkNotNull(app);
                        BrokerActivity activity = fragment.activity;
                        Intrinsics.checkNotNull(activity);
                        app.showAlert(activity, "Failed", "Maximum 2 attachments allowed", "message");
                    } else {
                        // The dialog is created but not yet shown, so its view and listeners can
                        // be attached first. The camera listener receives only the dialog, while
                        // the gallery and file listeners also receive the fragment.
                        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).create();
                        View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.pdf_image_chooser_alert, null);
                        dialog.setView(dialogView);
                        // Tapping outside the chooser does not close it; this setting does not
                        // affect the back button.
                        dialog.setCanceledOnTouchOutside(false);
                        PdfImageChooserBinding dialogBinding = PdfImageChooserBinding.bind(dialogView);
                        dialogBinding.optionCamera.setOnClickListener(new DialogActionListener(dialog, 0));
                        dialogBinding.optionGallery.setOnClickListener(new GalleryOptionClickListener(fragment, dialog));
                        dialogBinding.optionFile.setOnClickListener(new ChooserOptionListener(fragment, 4, dialog));
                        dialog.show();
                    }
                } else {
                    // Reached only when popupWindow was never assigned; the Kotlin
                    // uninitialized-property exception ends the click here.
                    Intrinsics.throwUninitializedPropertyAccessException("decorationPopupWindowForCollapse");
                }
                break;
        }
    }

    public EditorAttachmentListener(FileUploadFragment fragment, int actionId) {
        this.actionId = actionId;

        this.fragment = fragment;
    }
}
