/*
 * Backs the navigation menu: it shows each MenuItem's name and icon in a row and passes taps to
 * the MainCallbacks that the given Context must implement. Items whose state is above 1 are drawn
 * greyed out and disabled. All other items get back the background and text colours the row had
 * when it was inflated.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;

import java.util.List;

public class NavMenuAdapter extends RecyclerView.Adapter<NavMenuAdapter.Holder> {
    private List<MenuItem> menuItems;
    private MainCallbacks callbacks;
    private LayoutInflater layoutInflater;
    private int selectedPosition;
    private Context context;
    private boolean isSecMenu = false;
    private View selectedView;
    private MenuItem selectedTItem;

    /**
     * The context is cast to MainCallbacks here; a context that does not implement it throws a
     * RuntimeException naming its class.
     */
    public NavMenuAdapter(Context _context, List<MenuItem> _items) {
        this.menuItems = _items;
        this.context = _context;
        layoutInflater = LayoutInflater.from(_context);
        if (callbacks == null) {
            if (context != null) {
                if (context instanceof MainCallbacks) {
                    callbacks = (MainCallbacks) context;
                } else {
                    throw new RuntimeException(context.getClass().getName()
                            + " must implement " + MainCallbacks.class.getName());
                }
            }
        }
    }

    public NavMenuAdapter(Context _context, List<MenuItem> _items, boolean isSecondaryMenu) {
        this(_context, _items);
        isSecMenu = isSecondaryMenu;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.st_nav_menu_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The item is fetched with the holder's current adapter position rather than with the
        // position argument.
        final MenuItem menuItem = menuItems.get(holder.getAdapterPosition());
        holder.text.setText(menuItem.getName());
        // An icon id of 0 means no icon is set, so the default person icon is shown instead.
        if (menuItem.getIcon() == 0)
            holder.icon.setImageResource(R.drawable.st_ic_person);
            else
        holder.icon.setImageResource(menuItem.getIcon());
            // states above 1 are shown as disabled
            if (menuItem.getState() > 1) {
                // Disabling the row keeps touches from reaching the click listener set below.
                holder.itemView.setEnabled(false);
                holder.itemView.setBackground(new ColorDrawable(Color.parseColor("#f2f2f2")));
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.black_54));
            } else {
                // The defaults saved in the Holder constructor are put back, so a recycled row
                // that was greyed out earlier looks normal again.
                holder.itemView.setEnabled(true);
                holder.itemView.setBackground(holder.defaultBackground);
                holder.text.setTextColor(holder.defaultTextColors);
            }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped MenuItem to the callbacks resolved in the constructor.
                callbacks.onNavMenuItemClick(menuItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public View getSelectedView() {
        return selectedView;
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        AppCompatTextView text;
        Drawable defaultBackground;
        ColorStateList defaultTextColors;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.st_nav_menu_item_icon);
            text = itemView.findViewById(R.id.st_nav_menu_item_text);
            // The background and text colours are captured right after inflation, before any bind
            // changes them, so onBindViewHolder can restore them.
            defaultBackground = itemView.getBackground();
            defaultTextColors = text.getTextColors();
        }
    }
}
