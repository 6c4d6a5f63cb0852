package callback;

import android.view.View;

import lorvabex.common.onboarding.signature.SignatureUploadActivity;

/** "Use the real image" in the signature choice: the picked image itself is uploaded. */
public final class ActionClickListener implements View.OnClickListener {
    public final SignatureUploadActivity activity;
    public final int kind;

    public ActionClickListener(SignatureUploadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.uploadGalleryBitmap(activity.galleryBit);
    }
}
