package app.cheque;

import android.app.Activity;

import lorvabex.utils.customView.ImagePickerActivity;

/** Starts the image picker for the cheque photo; the image comes back to the upload screen (request 100, extra path). */
public final class ImagePickCallback implements ImagePickerActivity.PickerListener {
    public final Activity activity;

    public ImagePickCallback(Activity activity) {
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
