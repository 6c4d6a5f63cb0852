package app.picker;

import android.app.Activity;

import lorvabex.utils.customView.ImagePickerActivity;

/** Starts the image picker for the chosen source; the picked image comes back to the screen's onActivityResult (request 100, extra path). */
public final class ImagePickerCallback implements ImagePickerActivity.PickerListener {
    public final Activity activity;

    public ImagePickerCallback(Activity activity) {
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
