package lorvabex.utils.customView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks one image, from the camera or the gallery (extra image_picker_option: 0 camera, 1
 * gallery), and returns it to the caller as a Uri under "path". showImagePickerOptions asks
 * which source first; the listener then starts this screen for its result (request code 100).
 * Camera shots are kept in the app's cache until clearCache.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public static final String INTENT_IMAGE_PICKER_OPTION = "image_picker_option";
    public static final int REQUEST_IMAGE_CAPTURE = 0;
    public static final int REQUEST_GALLERY_IMAGE = 1;
    /** The request code the screens use for this picker's result. */
    public static final int REQUEST_PICK = 100;
    private static final String CACHE_DIR = "picked_images";

    /** Told which source the user chose. */
    public interface PickerListener {
        void onCameraClick();

        void onGalleryClick();
    }

    /** The same choice, under the names the file upload screens use. */
    public interface ImagePickerListener {
        void openGallery();

        void openCamera();
    }

    /** Asks for the source: camera or gallery. */
    public static void showImagePickerOptions(Context context, PickerListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("Set image")
                .setItems(new String[] {"Take a picture", "Choose from gallery"}, (dialog, which) -> {
                    if (which == 0) {
                        listener.onCameraClick();
                    } else {
                        listener.onGalleryClick();
                    }
                })
                .show();
    }

    public static void showImagePickerOptions(Context context, ImagePickerListener listener) {
        showImagePickerOptions(context, new PickerListener() {
            @Override
            public void onCameraClick() {
                listener.openCamera();
            }

            @Override
            public void onGalleryClick() {
                listener.openGallery();
            }
        });
    }

    public static void launch(Activity activity, PickerListener listener) {
        showImagePickerOptions(activity, listener);
    }

    public static void start(Activity activity, PickerListener listener) {
        showImagePickerOptions(activity, listener);
    }

    public static void requestPick(Activity activity, PickerListener listener) {
        showImagePickerOptions(activity, listener);
    }

    public static void pickImage(Activity activity, PickerListener listener) {
        showImagePickerOptions(activity, listener);
    }

    /** Starts the picker for one source, for a result under REQUEST_PICK. */
    public static void open(Activity activity, int option) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(INTENT_IMAGE_PICKER_OPTION, option);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** A screen that uses the picker starts with an empty cache. */
    public static void setup(Activity activity) {
        clearCache(activity);
    }

    /** Deletes the camera shots kept for earlier picks. */
    public static void clearCache(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int option = getIntent().getIntExtra(INTENT_IMAGE_PICKER_OPTION, REQUEST_GALLERY_IMAGE);
        Intent pick;
        if (option == REQUEST_IMAGE_CAPTURE) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
        }
        if (pick.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(pick, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = null;
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                Bundle extras = data.getExtras();
                Object shot = extras != null ? extras.get("data") : null;
                if (shot instanceof Bitmap) {
                    picked = save((Bitmap) shot);
                }
            } else {
                picked = data.getData();
            }
        }
        if (picked == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("path", picked);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private Uri save(Bitmap bitmap) {
        File dir = new File(getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
