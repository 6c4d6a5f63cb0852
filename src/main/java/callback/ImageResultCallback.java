package callback;

import android.app.Activity;

import lorvabex.utils.customView.ImagePickerActivity;

/** Starts the image picker for the signature image; it comes back to the signature screen (request 100, extra path). */
public final class ImageResultCallback implements ImagePickerActivity.PickerListener {
    public final Activity activity;

    public ImageResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraClick() {
        ImagePickerActivity.open(activity, ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
    }

    @Override
    public void onGalleryClick() {
        ImagePickerActivity.open(activity, ImagePickerActivity.REQUEST_GALLERY_IMAGE);
    }
}
