/*
 * Turns the picker's two choices into an ImagePickerActivity launch, with image_picker_option 0
 * for camera and 1 for gallery. Both launches use the fragment's requestCode, so the result
 * arrives in the fragment's activity-result callback under that code.
 */
package app.clientsearch;

import android.content.Intent;

import lorvabex.utils.customView.ImagePickerActivity;

/**
 * Launches {@link ImagePickerActivity} in camera or gallery mode and
 * starts it for a result with the fragment's {@code requestCode}.
 */
final class ImagePickerListener implements ImagePickerActivity.PickerListener {

    private final ProfileFragment fragment;

    ImagePickerListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraClick() {
        ProfileFragment fragment = this.fragment;
        // requireActivity throws if the fragment is no longer attached when the choice is made.
        Intent intent = new Intent(fragment.requireActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        fragment.startActivityForResult(intent, fragment.requestCode);
    }

    @Override
    public void onGalleryClick() {
        ProfileFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.requireActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        fragment.startActivityForResult(intent, fragment.requestCode);
    }
}
