/*
 * Runs on a worker thread. It reads the item's "url", opens it with URL.openStream, decodes the
 * stream with BitmapFactory into the shared ObjectRef, and closes the stream through
 * try-with-resources. All view changes go through handler.post, so they run on the handler's
 * thread, which AttachmentAdapter ties to the main looper.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.os.Handler;

import android.graphics.Bitmap;

import android.view.View;
import java.io.InputStream;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

// Loads an attachment image in the background and posts the outcome to the given handler.
public final class ImageDownloadTask implements Runnable {
    public final JSONObject attachmentItem;
    public final Ref.ObjectRef image;
    public final Handler handler;
    public final AttachmentAdapter.AttachmentHolder holder;

    public ImageDownloadTask(JSONObject attachmentItem, Ref.ObjectRef image, Handler handler, AttachmentAdapter.AttachmentHolder holder) {
        this.attachmentItem = attachmentItem;
        this.image = image;
        this.handler = handler;
        this.holder = holder;
    }

    @Override
    public final void run() {
        JSONObject attachmentItem = this.attachmentItem;
        Ref.ObjectRef imageRef = this.image;
        Handler handler = this.handler;
        AttachmentAdapter.AttachmentHolder attachmentHolder = this.holder;
        Intrinsics.checkNotNullParameter(attachmentItem, "$attachmentItem");
        Intrinsics.checkNotNullParameter(imageRef, "$image");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        Intrinsics.checkNotNullParameter(attachmentHolder, "$this_with");
        // A missing "url" gives an empty string, which new URL rejects with MalformedURLException,
        // taking the failure branch.
        String url = attachmentItem.optString("url");
        try {
            try (InputStream inputStream = new URL(url).openStream()) {
                // decodeStream returns null instead of throwing for data it cannot decode, so such
                // a response reaches the success branch with a null bitmap.
                imageRef.element = BitmapFactory.decodeStream(inputStream);
            }
            handler.post(() -> { attachmentHolder.binding.loader.setVisibility(View.GONE); attachmentHolder.binding.ivAttachment.setImageBitmap((Bitmap) imageRef.element); });
        } catch (Exception unused) {
            handler.post(() -> { attachmentHolder.binding.loader.setVisibility(View.GONE); attachmentHolder.binding.ivAttachment.setImageResource(android.R.drawable.ic_menu_report_image); });
        }
    }
}
