/*
 * Shows each picked image as a thumbnail with a delete button and an upload progress badge. Rows
 * load the local file with Glide, pass its file Uri to enableOpen, and show the badge only while
 * the item's state is STATE_RUNNING. Deleting uses the base adapter's remove, and the activity
 * finds rows by item when upload events arrive and redraws them through setData.
 */
package iq.ixnolio.smartschools.staff.notifications;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bryant.progresslibrary.BGradualProgress;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.OpenImageView;
import iq.ixnolio.smartschools.model.UploadableItem;

import java.io.File;
import java.util.List;

public class NewNotificationImageAdapter extends RecyclerArrayAdapter<UploadableItem> {

    /**
     * Kept for enableOpen on every bound row.
     */
    private final Activity activity;

    public NewNotificationImageAdapter(Activity activity, List<UploadableItem> objects) {
        super(activity, objects);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder<UploadableItem> OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.te_newnoti_images_item, parent, false);
        return new Holder(view);
    }

    class Holder extends BaseViewHolder<UploadableItem> {
        OpenImageView imageView;
        BGradualProgress uploadProgress;

        ImageView delteimage;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            uploadProgress = itemView.findViewById(R.id.uploadProgressBar);
            delteimage = itemView.findViewById(R.id.deleteimage);
            // The listener is set once per holder, but the data position is read at click time, so
            // it points at the row's current item even after earlier rows were removed.
            delteimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(getDataPosition());
                }
            });
        }

        @Override
        public void setData(UploadableItem data) {
            super.setData(data);


            // The stored path is wrapped as a file Uri; Glide below loads the same file.
            imageView.enableOpen(activity, Uri.fromFile(new File(data.getFilePath())));

            // fitCenter scales the whole image to fit inside the view without cropping.
            RequestOptions requestOptions = new RequestOptions().fitCenter();

            Glide.with(getContext())
                    .load(new File(data.getFilePath()))
                    .apply(requestOptions)
                    .into(imageView);

            // state 2: upload in progress
            if (data.getState() == UploadableItem.STATE_RUNNING) {
                uploadProgress.setVisibility(View.VISIBLE);
                // The progress is cast to int, so 47.9 shows as "47%" and sets the bar to 47.
                uploadProgress.setText(String.valueOf((int) data.getProgress()) + "%");
                uploadProgress.setProgress((int) data.getProgress());
            } else {
                // Hidden in every other state, which also clears a badge left on a recycled
                // holder.
                uploadProgress.setVisibility(View.GONE);
            }


        }
    }


}
