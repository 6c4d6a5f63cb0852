package screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A form step with one document upload box (app.callbacks2.RequestCallback kind 5 clears the chosen
 * document unless it is a preview): the box's views.
 */
public abstract class ApiFormScreenFirst extends Fragment {
    public UploadViews binding;

    /** The upload box: the chosen document's name, size and type, its preview and upload area. */
    public static class UploadViews {
        public TextView tvDocumentName;
        public TextView tvDocumentSize;
        public TextView tvDocumentType;
        public TextView tvUpload;
        public View layoutPreview;
        public View layoutUpload;
        public ImageView ivUpload;
    }
}
