/*
 * Edits one meeting note and posts it to the server. onViewCreated reads noteId and isFromEdit
 * from the arguments, sets the date field to today, and wires the popup menu, the toolbar and the
 * text watchers. For an opened note it then calls loadNote, which fills the same views and lists a
 * user fills by hand. Labels and files are each held twice, as chips in the layout and as JSON
 * objects in selectedLabels and attachments, and addLabelChip and addFile change both. saveNote
 * builds its body from the views and those lists and, on status 0, pushes the reply into the
 * activity-scoped MeetingNotesViewModel.
 */
package app.meetingnotes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.callback2.RouterListener;
import app.databinding.NoteEditorBinding;
import app.databinding.NotePopupBinding;
import app.dialogs.NoteOptionsDialog;
import app.meetingnotes.viewmodel.MeetingNotesViewModel;
import app.network.ApiRequest;
import app.ui.LabelAdapter;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.ui.broker.ReportDownloader;
import lorvabex.utils.BaseFragment;
import app.util.ProgressHelper;
import app.util.UserSession;
import kotlin.Unit;
import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;

/**
 * The meeting-note editor (a new note, or an existing one with isFromEdit and noteId): title, note
 * date, a rich-text description (also in a full-screen editor), labels and up to two attachments.
 * The menu (ivMore) holds the date, the attachment chooser, the note status and save.
 */
public class FileUploadFragment extends BaseFragment
        implements LabelAdapter.LabelSelectedListener, NoteOptionsDialog.OnOptionSelectedListener {
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int REQUEST_CODE = 0;
    public static int initFlag = 0;

    /**
     * app and appApplication name the same object, as do activity and brokerActivity; onAttach
     * sets all four only when the host is a BrokerActivity, so otherwise they stay null.
     */
    public AppApplication app;
    public AppApplication appApplication;
    public BrokerActivity activity;
    public BrokerActivity brokerActivity;
    public UserSession session;
    /**
     * Comes from the arguments and is replaced by the server's noteid after a successful save, so
     * a later save from the same editor sends noteid and onLabelSelected takes the existing-note
     * path.
     */
    public String noteId;
    public boolean isFromEdit;
    /** Open ("1") or Closed ("2"). */
    public String noteStatus = "Open";
    /**
     * loadNote overwrites both from the note when the keys are present, and onOptionSelected sets
     * them from the options dialog.
     */
    public String noteStatusId = "1";
    public int wordCount;
    public PopupWindow popupWindow;
    /**
     * Holds one entry per chip in chipGroup, in the order the chips were added; saveNote sends the
     * list as it is.
     */
    public final ArrayList<JSONObject> selectedLabels = new ArrayList<>();
    public Uri selectedFileUri;
    public String fileName = "";
    /** The files attached to the note. */
    public final ArrayList<JSONObject> attachments = new ArrayList<>();
    /** The attachments' chips' files (ChipRemoveHandler). */
    public final ArrayList<JSONObject> chipDataList = attachments;
    /**
     * selectedFiles, fileList and chipDataList are not copies but the same list object as
     * attachments, so saveNote sees a removal made through any of these names.
     */
    public final ArrayList<JSONObject> selectedFiles = attachments;
    public final ArrayList<JSONObject> fileList = attachments;
    public final int imagePickerRequestCode = 202;

    /** Picks a PDF for an attachment; the result goes to RouterListener kind 13. */
    public final ActivityResultLauncher<Intent> pdfPicker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RouterListener<Object>(13, this)::onActivityResult);

    /**
     * Static form of getBinding with the cast applied: null before onCreateView has run, and a
     * ClassCastException if binding holds another type.
     */
    public static NoteEditorBinding getBinding(FileUploadFragment fragment) {
        return (NoteEditorBinding) fragment.binding;
    }

    /** The editor's binding (NoteEditorBinding). */
    public ViewBinding binding;

    public ViewBinding getBinding() {
        return binding;
    }

    public ViewBinding getViewBinding() {
        return binding;
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NoteEditorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public UserSession getSession() {
        return session;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        session = UserSession.getInstance(context);
        if (context instanceof BrokerActivity) {
            activity = (BrokerActivity) context;
            brokerActivity = activity;
            app = (AppApplication) activity.getApplication();
            appApplication = app;
        }
    }

    public void onViewCreated(View view) {
        NoteEditorBinding b = (NoteEditorBinding) binding;
        // The camera option of the attachment chooser reaches this editor through this static
        // field and checks isAdded before it uses it.
        DialogActionListener.editor = this;
        // Without arguments, noteId stays null and isFromEdit stays false, so the editor treats
        // the note as new.
        if (getArguments() != null) {
            noteId = getArguments().getString("noteId");
            isFromEdit = getArguments().getBoolean("isFromEdit");
        }
        // Locale.ROOT keeps the digits ASCII whatever the device language; loadNote may replace
        // this text with the note's own date.
        b.dateText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date()));

        NotePopupBinding menu = NotePopupBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.tvPickDate.setOnClickListener(new EditorActionListener(this, 0));
        menu.tvAttach.setOnClickListener(new EditorAttachmentListener(this, 0));
        menu.tvOptions.setOnClickListener(new EditorFormatListener(this, 0));
        // The menu's save item closes the popup first and then runs the same kind-1 listener as
        // btnSave.
        menu.tvSaveNote.setOnClickListener(v -> {
            popupWindow.dismiss();
            new EditorActionListener(this, 1).onClick(v);
        });
        b.ivMore.setOnClickListener(new ToolbarClickListener(this, 1));
        b.dateText.setOnClickListener(v -> {
            // NO_GRAVITY with offsets 0, 0 puts the popup at the window's top-left corner; the
            // kind-0 date listener then runs, as it does for the menu's date item.
            popupWindow.showAtLocation(b.rootLayout, android.view.Gravity.NO_GRAVITY, 0, 0);
            new EditorActionListener(this, 0).onClick(v);
        });

        b.ivBold.setOnClickListener(new EditorFormatListener(this, 1));
        b.ivItalic.setOnClickListener(new EditorAttachmentListener(this, 1));
        b.ivBullets.setOnClickListener(new ToolbarClickListener(this, 2));
        b.ivNumbers.setOnClickListener(new EditorActionListener(this, 2));
        b.ivJustifyLeft.setOnClickListener(new EditorFormatListener(this, 2));
        b.ivJustifyRight.setOnClickListener(new EditorAttachmentListener(this, 2));
        b.ivExpand.setOnClickListener(new EditorAttachmentListener(this, 3));
        b.ivBoldExpand.setOnClickListener(new EditorActionListener(this, 3));
        b.ivUnderlineExpand.setOnClickListener(new EditorFormatListener(this, 3));
        b.ivNumbersExpand.setOnClickListener(new ToolbarClickListener(this, 3));
        b.ivJustifyLeftExpand.setOnClickListener(new EditorActionListener(this, 4));
        b.ivJustifyCenterExpand.setOnClickListener(new EditorFormatListener(this, 4));
        b.ivCollapse.setOnClickListener(new ToolbarClickListener(this, 0));
        b.btnSave.setOnClickListener(new EditorActionListener(this, 1));

        // Only the main editor's changes are mirrored. The expanded editor passes main as false,
        // and collapseDescription folds its text back in.
        b.rtDescription.setOnTextChangeListener(html -> onDescriptionChanged(html, true));
        b.rtDescriptionExpand.setOnTextChangeListener(html -> onDescriptionChanged(html, false));
        b.tilDescription.setVisibility(View.VISIBLE);
        b.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                b.tilDescription.setError(null);
                wordCount = countWords(s.toString());
            }
        });
        b.etLabel.setOnKeyListener(new EnterKeyListener(this));
        b.etLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed on every change, so input of spaces alone counts as empty
                // and hides the suggestions without a request.
                searchLabels(s.toString().trim());
            }
        });

        if (isFromEdit && noteId != null) {
            loadNote();
        }
    }

    /**
     * Trims, then splits on runs of whitespace. The empty check is needed because splitting an
     * empty string gives one empty item. Example: "  two  words " trims to "two  words" and counts
     * 2, while "   " counts 0.
     */
    private static int countWords(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }

    /** The rich text changed: the plain text mirrors it in etDescription (which save checks). */
    private void onDescriptionChanged(String html, boolean main) {
        NoteEditorBinding b = (NoteEditorBinding) binding;
        // Returns once the view is gone (binding null) and for the expanded editor, whose text
        // reaches etDescription only through collapseDescription.
        if (b == null || !main) {
            return;
        }
        // The HTML is rendered to plain text, so tags and entities do not reach the plain field.
        String text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
        // Writes only on a real change, so an equal text does not reset the field or rerun its
        // watcher.
        if (!text.equals(String.valueOf(b.etDescription.getText()).trim())) {
            b.etDescription.setText(text);
        }
    }

    private String baseUrl() {
        // Built from the session on every call, so the next request picks up a changed host or API
        // path.
        return "https://" + session.getHost() + session.getApiPath();
    }

    /** An existing note: its title, date, text, labels and attachments fill the editor. */
    private void loadNote() {
        // The progress callback does nothing, so no loader shows while the note loads.
        new ApiRequest(requireActivity(), session).get(baseUrl() + ApiUrls.VIEW_MEETING_NOTE + "?noteid=" + noteId,
                loading -> Unit.INSTANCE,
                reply -> {
                    try {
                        // A reply without a result object leaves the editor as it is.
                        JSONObject note = new JSONObject(reply).optJSONObject("result");
                        // The reply can arrive after the user has left the screen; isAdded keeps
                        // the views from being touched then.
                        if (note != null && isAdded()) {
                            NoteEditorBinding b = (NoteEditorBinding) binding;
                            b.etTitle.setText(note.optString("subject"));
                            if (!TextUtils.isEmpty(note.optString("noteDate"))) {
                                b.dateText.setText(note.optString("noteDate"));
                            }
                            String content = note.optString("content");
                            // Both description fields are filled: the rich editor with the HTML,
                            // and etDescription with its trimmed plain text.
                            b.rtDescription.setHtml(content);
                            b.etDescription.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString().trim());
                            // The second argument keeps the current value when the key is absent.
                            noteStatus = note.optString("noteStatus", noteStatus);
                            noteStatusId = note.optString("noteStatusId", noteStatusId);
                            JSONArray labels = note.optJSONArray("labels");
                            // A missing labels array runs the loop zero times. Each entry goes
                            // through addLabelChip, which skips null entries.
                            for (int i = 0; labels != null && i < labels.length(); i++) {
                                addLabelChip(labels.optJSONObject(i));
                            }
                            JSONArray files = note.optJSONArray("attachments");
                            for (int i = 0; files != null && i < files.length(); i++) {
                                addFile(files.optJSONObject(i));
                            }
                        }
                    } catch (Exception ignored) {
                        // A reply that is not JSON leaves the editor empty.
                    }
                    return Unit.INSTANCE;
                },
                new ErrorToastHandler(this), new SessionExpiredToastHandler(this));
    }

    /** Labels whose name starts with what is typed, for the suggestions under the label field. */
    private void searchLabels(String text) {
        NoteEditorBinding b = (NoteEditorBinding) binding;
        if (text.isEmpty()) {
            b.labelSuggestions.suggestionsContainer.setVisibility(View.GONE);
            return;
        }
        b.labelSuggestions.suggestionsContainer.setVisibility(View.VISIBLE);
        // Uri.encode percent-encodes the text, so spaces and symbols in a label name stay inside
        // the query value. Each change with text in the field sends a new request.
        new ApiRequest(requireActivity(), session).get(baseUrl() + ApiUrls.LABEL_LIST + "?labelName=" + Uri.encode(text),
                loading -> Unit.INSTANCE, new LabelListResponseHandler(new ArrayList<>(), this),
                new ErrorToastHandler(this), new SessionExpiredToastHandler(this));
    }

    /** Saves the note, then goes back to the notes, which reload. */
    public void saveNote(String status, String statusId) {
        NoteEditorBinding b = (NoteEditorBinding) binding;
        try {
            JSONObject body = new JSONObject();
            // A new note sends no noteid key; after one successful save, the returned id is sent.
            if (noteId != null) {
                body.put("noteid", noteId);
            }
            body.put("subject", String.valueOf(b.etTitle.getText()).trim());
            body.put("noteDate", b.dateText.getText().toString());
            String html = b.rtDescription.getHtml();
            body.put("content", TextUtils.isEmpty(html) ? String.valueOf(b.etDescription.getText()).trim() : html);
            body.put("noteStatus", status);
            body.put("noteStatusId", statusId);
            JSONArray labels = new JSONArray();
            for (JSONObject label : selectedLabels) {
                labels.put(label);
            }
            body.put("labels", labels);
            JSONArray files = new JSONArray();
            for (JSONObject file : attachments) {
                // Only fileName and ftpFileName are sent. An image from onActivityResult has no
                // ftpFileName, so optString sends an empty string for it.
                files.put(new JSONObject().put("fileName", file.optString("fileName")).put("ftpFileName", file.optString("ftpFileName")));
            }
            body.put("attachments", files);
            body.put("selectedUser", new JSONObject());
            new ApiRequest(requireActivity(), session).post(baseUrl() + ApiUrls.SAVE_MEETING_NOTE, body,
                    loading -> Unit.INSTANCE,
                    reply -> {
                        // ProgressHelper is dismissed on every way the save can end: a reply, an
                        // error, or an exception while the body is built.
                        ProgressHelper.dismiss();
                        // Status 0 means success. isAdded also gates the failure alert, which
                        // needs requireActivity.
                        if (reply.optInt("status") == 0 && isAdded()) {
                            if (reply.optJSONObject("result") != null) {
                                // Keeps the server's id, falling back to the current one when the
                                // result has no noteid.
                                noteId = reply.optJSONObject("result").optString("noteid", noteId);
                            }
                            // The ViewModel is scoped to the activity, so the notes tabs observing
                            // notesData receive this reply; setValue needs the main thread, where
                            // Volley delivers replies.
                            new ViewModelProvider(requireActivity()).get(MeetingNotesViewModel.class).notesData.setValue(reply);
                            new DeferredAction(this, 1).run();
                        } else if (isAdded()) {
                            app.showAlert(requireActivity(), "Failed", reply.optString("message"), "message");
                        }
                        return Unit.INSTANCE;
                    },
                    error -> {
                        ProgressHelper.dismiss();
                        return new ErrorToastHandler(this).invoke(error);
                    },
                    new SessionExpiredToastHandler(this));
        } catch (Exception e) {
            // A failure while the body is built only closes the loader; no request is sent.
            ProgressHelper.dismiss();
        }
    }

    /** Closes the full-screen editor; its text goes back to the description. */
    public void collapseDescription() {
        NoteEditorBinding b = (NoteEditorBinding) binding;
        // The HTML is copied back first. onDescriptionChanged then runs with main as true, because
        // the expanded editor's own changes were never mirrored into etDescription.
        b.rtDescription.setHtml(b.rtDescriptionExpand.getHtml());
        onDescriptionChanged(b.rtDescriptionExpand.getHtml(), true);
        b.cvDescriptionExpand.setVisibility(View.GONE);
        b.nsvContent.setVisibility(View.VISIBLE);
    }

    /** Opens the full-screen editor with the description. */
    public void expandEditor(lorvabex.utils.richtext.RichEditor editor) {
        NoteEditorBinding b = (NoteEditorBinding) binding;
        // The editor passed in starts from the main description's HTML, and the visibility swap is
        // the reverse of collapseDescription.
        editor.setHtml(b.rtDescription.getHtml());
        b.nsvContent.setVisibility(View.GONE);
        b.cvDescriptionExpand.setVisibility(View.VISIBLE);
        focusAndShowKeyboard(editor);
    }

    /** Puts the focus on view and opens the keyboard. */
    public void focusAndShowKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focus is requested first because the keyboard opens for the focused view; with
        // SHOW_IMPLICIT the system may still decline to show it.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A label typed and confirmed with Enter. */
    public void addLabel(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try {
            addLabelChip(new JSONObject().put("labelName", name));
        } catch (Exception ignored) {
            // put with a String key and value does not fail.
        }
        ((NoteEditorBinding) binding).etLabel.setText("");
    }

    /** A label chosen among the suggestions: an existing note gets it from the server. */
    @Override
    public void onLabelSelected(JSONObject label) {
        NoteEditorBinding b = (NoteEditorBinding) binding;
        b.labelSuggestions.suggestionsContainer.setVisibility(View.GONE);
        b.etLabel.setText("");
        // noteId is set both for an opened note and after a save, so both take the server path.
        if (noteId != null) {
            Chip chip = new Chip(requireContext());
            new LabelChipClickListener(true, this, label, chip).onClick(chip);
        } else {
            addLabelChip(label);
        }
    }

    /** Shows label as a chip of the note; its close icon takes it off. */
    public void addLabelChip(JSONObject label) {
        // Skips null entries from loadNote's arrays and calls that arrive after the fragment has
        // left, since requireContext would throw then.
        if (label == null || !isAdded()) {
            return;
        }
        NoteEditorBinding b = (NoteEditorBinding) binding;
        Chip chip = new Chip(requireContext());
        chip.setText(label.optString("labelName"));
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new LabelChipClickListener(false, this, label, chip));
        b.chipGroup.addView(chip);
        // There is no duplicate check: each call adds one chip and one entry, so the chips and the
        // list stay in step.
        selectedLabels.add(label);
    }

    /** Adds a file to the note's attachments. */
    public void addFile(JSONObject file) {
        if (file == null || !isAdded()) {
            return;
        }
        NoteEditorBinding b = (NoteEditorBinding) binding;
        Chip chip = new Chip(requireContext());
        chip.setText(file.optString("fileName"));
        chip.setCloseIconVisible(true);
        // a saved one (ftpFileName) is deleted on the server first (ActionClickListener 2, ChipRemoveHandler)
        chip.setOnCloseIconClickListener(new app.callback.ActionClickListener(file, this, chip, 2));
        // one view an attachment in llAttachments, whose count the attach button limits to 2
        b.llAttachments.addView(chip);
        // contains compares by reference, since JSONObject keeps Object.equals; the chip above is
        // added either way.
        if (!attachments.contains(file)) {
            attachments.add(file);
        }
    }

    public void addFileEntry(JSONObject file) {
        addFile(file);
    }

    /**
     * Downloads the attachment named by fileName from the meeting-notes folder (once the storage
     * permission is granted: app.callback2.ResponseDispatcher 16).
     */
    public void startDownload() {
        // AppUtils appends the session's refresh key. fileName starts empty, so the URL ends at
        // the folder until an image has been picked.
        String url = AppUtils.appendRefreshKey(session, ApiUrls.BASE_URL + "logo/MeetingNotes/" + fileName);
        ReportDownloader.download(this, session, url, "Note_");
    }

    /** The status chosen in the note options. */
    @Override
    public void onOptionSelected(String option, String optionId) {
        noteStatus = option;
        noteStatusId = optionId;
    }

    /** An image from the picker (gallery or camera) becomes an attachment. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 202 or 203 with RESULT_OK and non-null data is handled, so a cancelled pick does
        // nothing.
        if ((requestCode == imagePickerRequestCode || requestCode == 203) && resultCode == android.app.Activity.RESULT_OK && data != null) {
            // A path extra from the picker wins; otherwise the intent's data URI is used.
            Object path = data.getParcelableExtra("path");
            Uri uri = path instanceof Uri ? (Uri) path : data.getData();
            if (uri != null) {
                selectedFileUri = uri;
                fileName = uri.getLastPathSegment() == null ? "image.jpg" : uri.getLastPathSegment();
                try {
                    // folderType 3 and the URI are kept on the entry, but saveNote sends only
                    // fileName and ftpFileName from it.
                    addFile(new JSONObject().put("folderType", 3).put("selectedFileUri", uri).put("fileName", fileName));
                } catch (Exception ignored) {
                    // put with String keys does not fail.
                }
            }
        }
    }
}
