/*
 * Shows a list of attachment JSON objects, each row with its fileName and either a downloaded
 * image or a PDF icon. Image rows hand an ImageDownloadTask to a shared executor. The task posts
 * its result back through a Handler on the main looper, because only that thread may touch the
 * row's views. Tapping the thumbnail goes to DispatchClickListener in mode 2 with the adapter and
 * the row's JSON.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.broker.ui.DispatchClickListener;
import app.databinding.ViewAttachmentItemBinding;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class AttachmentAdapter extends RecyclerView.Adapter {
    private static final Executor IMAGE_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Filled or replaced from outside; getItemCount reads its size directly, so it has to stay
     * non-null.
     */
    public ArrayList<JSONObject> items = new ArrayList<>();
    public AttachmentListener listener;

    public interface AttachmentListener {
        void onAttachmentAction(String doc, String fileName);
    }

    public static final class AttachmentHolder extends RecyclerView.ViewHolder {
        public final ViewAttachmentItemBinding binding;

        public AttachmentHolder(ViewAttachmentItemBinding viewAttachmentItemBinding) {
            super(viewAttachmentItemBinding.getRoot());
            this.binding = viewAttachmentItemBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Executor executor;
        AttachmentHolder attachmentHolder = (AttachmentHolder) holder;
        JSONObject jsonObject = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(jsonObject, "get(...)");
        String fileName = jsonObject.optString("fileName");
        ViewAttachmentItemBinding viewAttachmentItemBinding = attachmentHolder.binding;
        viewAttachmentItemBinding.tvFileName.setText(fileName);
        // The comparison is exact; a missing or different "type" takes the PDF-icon branch.
        if (Intrinsics.areEqual(jsonObject.optString("type"), "image")) {
            // A shared cached pool runs the downloads, reusing idle threads and releasing them
            // when they stay unused.
            executor = IMAGE_EXECUTOR;
            Handler handler = new Handler(Looper.getMainLooper());
            // A mutable box that the background task fills with the decoded Bitmap and the posted
            // main-thread code reads.
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            // The loader is shown before the task starts; the task hides it again on both success
            // and failure.
            viewAttachmentItemBinding.loader.setVisibility(View.VISIBLE);
            // Each bind of an image row starts a fresh download; nothing is cached in this class.
            executor.execute(new ImageDownloadTask(jsonObject, objectRef, handler, attachmentHolder));
        } else {
            // Non-image attachments get a fixed PDF drawable and no network work.
            attachmentHolder.binding.ivAttachment.setImageResource(R.drawable.pdf_svgrepo_com);
        }
        attachmentHolder.binding.ivAttachment.setOnClickListener(new DispatchClickListener(this, 2, jsonObject));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // attachToParent is false because RecyclerView attaches row views itself; the null
        // argument means no DataBindingComponent.
        ViewAttachmentItemBinding binding = (ViewAttachmentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_attachment_item, recyclerView, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AttachmentHolder(binding);
    }
}
