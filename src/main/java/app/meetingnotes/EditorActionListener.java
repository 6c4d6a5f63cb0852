/*
 * Handles clicks in the note editor, with the behavior chosen by the action code fixed at
 * construction. Codes 2 and 3 and any unlisted code send a formatting command to one of the two
 * rich-text editors through JavaScript. Code 0 closes the decoration popup and opens a date
 * picker. Code 1 checks the title and description before saving. Every branch reads and writes
 * through the fragment's binding and fields, so the fragment's view must exist when a click
 * arrives.
 */
package app.meetingnotes;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.broker.ui.MultiDatePickerListener;
import app.databinding.NoteEditorBinding;
import app.util.ProgressHelper;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EditorActionListener implements View.OnClickListener {
    public final int actionId;
    public final FileUploadFragment fragment;

    @Override
    public final void onClick(View view) {
        // The default branch sits before cases 0 and 1 but only catches codes other than 0 to 3,
        // because the order of cases does not change which one matches.
        switch (actionId) {
            case 2:
                ((NoteEditorBinding) fragment.getBinding()).rtDescription.evaluateJavascript("javascript:RE.setNumbers();");
                break;
            case 3:
                ((NoteEditorBinding) fragment.getBinding()).rtDescriptionExpand.evaluateJavascript("javascript:RE.setBold();");
                break;
            default:
                ((NoteEditorBinding) fragment.getBinding()).rtDescriptionExpand.evaluateJavascript("javascript:RE.setJustifyLeft();");
                break;
            case 0:
                PopupWindow popupWindow = fragment.popupWindow;
                // popupWindow must be set up before any click; if it is still null, the Kotlin
                // uninitialized-property exception is thrown and the picker is not opened.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    ((NoteEditorBinding) fragment.getBinding()).labelSuggestions.suggestionsContainer.setVisibility(View.GONE);
                    ((NoteEditorBinding) fragment.getBinding()).rtDescription.evaluateJavascript("javascript:RE.blurFocus();");
                    // The picker starts on the current date, and the same moment is set as its
                    // maximum, so no future day can be chosen.
                    Date date = Calendar.getInstance().getTime();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNull(date);
                    Calendar maxDate = Calendar.getInstance();
                    maxDate.setTime(date);
                    int year = maxDate.get(Calendar.YEAR);
                    int month = maxDate.get(Calendar.MONTH);
                    int day = maxDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            context,
                            new MultiDatePickerListener(fragment, 1), year, month, day);
                    datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                    datePickerDialog.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("decorationPopupWindowForCollapse");
                }
                break;
            case 1:
                // Each field is trimmed before the emptiness check, so a title of "   " counts as
                // empty and gets the required-field error; these errors are set here but are not
                // cleared when the text is valid.
                if (StringsKt.trim(String.valueOf(((NoteEditorBinding) fragment.getBinding()).etTitle.getText())).length() == 0) {
                    ((NoteEditorBinding) fragment.getBinding()).tilTitle.setError("*Required field");
                }
                if (StringsKt.trim(String.valueOf(((NoteEditorBinding) fragment.getBinding()).etDescription.getText())).length() == 0) {
                    ((NoteEditorBinding) fragment.getBinding())
                            .tilDescription
                            .setError("*Required field");
                }
                if (StringsKt.trim(String.valueOf(((NoteEditorBinding) fragment.getBinding()).etTitle.getText())).length() == 0
                        || StringsKt.trim(String.valueOf(((NoteEditorBinding) fragment.getBinding()).etDescription.getText())).length() == 0) {
                    View descriptionExpand = ((NoteEditorBinding) fragment.getBinding()).cvDescriptionExpand;
                    // Collapse the expanded editor so the field errors are visible
                    if (descriptionExpand.getVisibility() == View.VISIBLE) {
                        fragment.collapseDescription();
                    }
                }
                // Saving happens only when both trimmed fields are non-empty. The word limit is
                // inclusive: 1000 words saves, and 1001 shows the failure alert instead.
                if (StringsKt.trim(String.valueOf(((NoteEditorBinding) fragment.getBinding()).etTitle.getText())).length() > 0
                        && StringsKt.trim(String.valueOf(((NoteEditorBinding) fragment.getBinding()).etDescription.getText())).length() > 0) {
                    if (fragment.wordCount > 1000) {
                        AppApplication app = fragment.app;
                        Intrinsics.checkNotNull(app);
                        app.showAlert(fragment.requireActivity(), "Failed", "Maximum 1000 words allowed", "message");
                    } else {
                        BrokerActivity activity = fragment.activity;
                        Intrinsics.checkNotNull(activity);
                        // The progress indicator is shown before saveNote is called, and the
                        // note's current status and status id are passed through unchanged.
                        ProgressHelper.show(activity);
                        fragment.saveNote(fragment.noteStatus, fragment.noteStatusId);
                    }
                }
                break;
        }
    }

    public EditorActionListener(FileUploadFragment fragment, int actionId) {
        this.actionId = actionId;

        this.fragment = fragment;
    }
}
