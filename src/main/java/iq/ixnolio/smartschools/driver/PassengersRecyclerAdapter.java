/*
 * Shows passengers as rows, each with a name, an avatar, and near and arrive buttons whose enabled
 * state and tint come from per-passenger flags. The host supplies the list, an Activity used for
 * colors and image loading, and a listener. Taps go to that listener with the passenger's id or
 * coordinates. After a button tap, the adapter clears the matching flag on the Passenger object
 * and rebinds the row, so later binds keep that button disabled and grey.
 */
package iq.ixnolio.smartschools.driver;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.driver.model.Passenger;

import java.util.List;

public class PassengersRecyclerAdapter extends RecyclerView.Adapter<PassengersRecyclerAdapter.PassengerViewItem>{

    /**
     * The caller's list is kept by reference, so the click handlers change flags on the same
     * Passenger objects the caller holds.
     */
    private List<Passenger> valueList;
    private Activity context;
    private PassengersListener listener;
    /**
     * These colors are resolved once in the constructor, so binding a row needs no resource
     * lookups. The first active color tints the arrive button and the second tints the near
     * button.
     */
    private int activeColor1, activeColor2,inactiveColor;

    public PassengersRecyclerAdapter(List<Passenger> mValueList, Activity mContext, PassengersListener mListener) {
        valueList=mValueList;
        context=mContext;

        activeColor1 = ContextCompat.getColor(context, R.color.colorPrimaryVariant);
        activeColor2 = ContextCompat.getColor(context, R.color.colorSecondary);
        inactiveColor = ContextCompat.getColor(context, R.color.md_grey500);
        listener=mListener;

    }

    /**
     * The host implements this to act on button and location taps; the adapter itself only updates
     * its button flags.
     */
    public interface PassengersListener{
        void onDriverNear(long passengerId);
        void onDriverArrive(long passengerId);
        void onLocationClicked(double latitude,double longitude);
    }

    @Override
    public PassengersRecyclerAdapter.PassengerViewItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.te_passengers_list_item,parent,false);
        return new PassengerViewItem(v);
    }


    /**
     * The row position serves as the item id, so an id follows the slot rather than the passenger
     * in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(PassengersRecyclerAdapter.PassengerViewItem holder, int position) {
        Passenger passenger = valueList.get(position);
        holder.name.setText(passenger.fullName);
        holder.arrive.setEnabled(passenger.activeArriveButton);
        holder.near.setEnabled(passenger.activeNearButton);

        // The avatar is reset first so a recycled row never shows the previous passenger's image
        // while the new one loads or if loading fails.
        holder.image.setImageResource(R.drawable.te_user); // default
        // Any exception from the image load falls back to the default drawable instead of breaking
        // the bind.
        try {
            if (passenger.image != null && !passenger.image.isEmpty()) {
                holder.image.setName(passenger.fullName);
                GlideUtils.loadCircleImage(context,passenger.image,holder.image,0,0,0,0);
            } else {
                holder.image.setImageResource(R.drawable.te_user);
            }
        } catch (Exception ignored) {holder.image.setImageResource(R.drawable.te_user);}

        // Both branches set the enabled state and the tint, because a recycled holder may still
        // carry the opposite state from its last passenger.
        if(!passenger.activeArriveButton){
            ViewCompat.setBackgroundTintList(holder.arrive, ColorStateList.valueOf(inactiveColor));
            holder.arrive.setEnabled(false);
        }else{
            ViewCompat.setBackgroundTintList(holder.arrive, ColorStateList.valueOf(activeColor1));
            holder.arrive.setEnabled(true);
        }

        if(!passenger.activeNearButton){
            ViewCompat.setBackgroundTintList(holder.near, ColorStateList.valueOf(inactiveColor));
            holder.near.setEnabled(false);
        }else{
            ViewCompat.setBackgroundTintList(holder.near, ColorStateList.valueOf(activeColor2));
            holder.near.setEnabled(true);
        }

        // Held in a final local so the lambda can disable the button at once, before the rebind
        // runs.
        final View near = holder.near;
        holder.near.setOnClickListener(view -> {
            listener.onDriverNear(passenger.id);
            near.setEnabled(false);
            // false to passenger.active btn near.
            valueList.get(valueList.indexOf(passenger)).activeNearButton=false;
            // The rebind reruns onBindViewHolder, which now sees the cleared flag and applies the
            // grey inactive tint.
            notifyItemChanged(position);
        });
        final View arrive = holder.arrive;
        holder.arrive.setOnClickListener(view -> {
            listener.onDriverArrive(passenger.id);
            arrive.setEnabled(false);
            // false to passenger.active btn arrive.
            passenger.activeArriveButton=false;
            notifyItemChanged(position);
        });
        // Passes the passenger's coordinates to the host and changes no flag, so the location icon
        // stays usable.
        holder.passengerLocation.setOnClickListener(view -> {
            listener.onLocationClicked(passenger.latitude,passenger.longitude);
        });
    }


    @Override
    public int getItemCount() {
        return valueList.size();
    }

    /**
     * Looks up the row's views once at inflation so that each bind can reuse them.
     */
    class PassengerViewItem extends RecyclerView.ViewHolder {
        AppCompatTextView name;
        Button near;
        Button arrive;
        AvatarImageView image;
        ImageView passengerLocation;

        public PassengerViewItem(View v) {
            super(v);

            name = v.findViewById(R.id.passenger_name);
            near = v.findViewById(R.id.passenger_near_button);
            arrive = v.findViewById(R.id.passenger_arrive_button);
            image = v.findViewById(R.id.passenger_image);
            passengerLocation = v.findViewById(R.id.passenger_location);
        }
    }

}
