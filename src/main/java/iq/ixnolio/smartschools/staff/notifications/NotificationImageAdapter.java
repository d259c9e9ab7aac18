/*
 * Adapts a list of image URL strings for a RecyclerView. Each URL is rewritten to the path of its
 * thumbnail and handed to GlideUtils to load into the row's ImageView. The list goes to
 * RecyclerArrayAdapter, and the Activity is kept as the context for loading.
 */
package iq.ixnolio.smartschools.staff.notifications;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;

import java.util.List;

public class NotificationImageAdapter extends RecyclerArrayAdapter<String> {

    Activity activity ;

    public NotificationImageAdapter(Activity activity, List<String> imagesList) {
        super(activity,imagesList);
        this.activity = activity ;
    }

    @Override
    public BaseViewHolder<String> OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the item the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.te_noti_images_item,parent,false);
        return new Holder(view);
    }

    class Holder extends BaseViewHolder<String> {

        ImageView imageView ;
        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
        @Override
        public void setData(String item) {
            super.setData(item);

            try
            {
                String destination = "";
                // load the thumbnail: prefix the file name with "thumb_"
                String[] strings = item.split("/");
                String img = strings[strings.length-1];
                strings[strings.length-1] = "thumb_"+img;
                // Splitting on '/' keeps empty pieces between slashes. For example a//b/c.png
                // splits into a, empty, b and c.png, and is rejoined as a//b/thumb_c.png/. The
                // next line removes the slash the loop adds after the last piece.
                for(String frag : strings){
                    destination += frag + "/";
                }
                destination = destination.substring(0,destination.length()-1);
                GlideUtils.loadImage(activity,destination,imageView, R.raw.file_download,R.drawable.ic_error,null);

            }catch (Exception e){
                // A failure while building the path or loading only prints the stack trace, so the
                // ImageView keeps whatever it showed before.
                e.printStackTrace();
            }
        }
    }
}
