/*
 * Connects the image picker's gallery and camera choices to ImagePickerActivity, which
 * FileUploadFragment starts for a result.
 */
package app.meetingnotes;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import lorvabex.utils.customView.ImagePickerActivity;

public final class ImagePickerLauncher implements ImagePickerActivity.ImagePickerListener {
    public final FileUploadFragment fileUploadFragment;

    public ImagePickerLauncher(FileUploadFragment fileUploadFragment) {
        this.fileUploadFragment = fileUploadFragment;
    }

    @Override
    public final void openGallery() {
        FileUploadFragment fragment = this.fileUploadFragment;
        Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class);
        // openGallery passes option 0, and the result returns under the fragment's
        // imagePickerRequestCode.
        intent.putExtra("image_picker_option", 0);
        fragment.startActivityForResult(intent, fragment.imagePickerRequestCode);
    }

    @Override
    public final void openCamera() {
        Fragment fragment = this.fileUploadFragment;
        Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        // The camera path passes option 1 and uses the fixed request code 203 instead of
        // imagePickerRequestCode, so its result is told apart by 203.
        fragment.startActivityForResult(intent, 203);
    }
}
