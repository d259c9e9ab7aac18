/*
 * Lists the accounts already opened on the device, each with its name and a round thumbnail, and
 * switches to an account when its row is tapped. The context given to the constructor also serves
 * as the MainCallbacks that receives the chosen account. The list is held by reference and read
 * directly, so changes made to it from outside need a matching notify call on the adapter.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.model.OpenedAccount;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.utils.AccountUtils;

import java.util.List;

/**
 * Adapter of opened accounts list
 */
public class ChoseAccountListAdapter  extends RecyclerView.Adapter<ChoseAccountListAdapter.Holder> {

    private LayoutInflater layoutInflater;
    private List<OpenedAccount> accountList;
    private Context context;
    private MainCallbacks mainCallbacks;
    private Person person;

    public ChoseAccountListAdapter(Context context, List<OpenedAccount> accountList, Person person) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        // The context must implement MainCallbacks, normally the hosting activity; any other
        // context throws ClassCastException here.
        this.mainCallbacks = (MainCallbacks)context;
        this.accountList = accountList;
        this.person = person;
    }

    @Override
    public ChoseAccountListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_nav_chose_account_list_item,parent,false));
    }

    // Methods
    @Override public void onBindViewHolder(Holder holder, int position) {

        // open-account name
        holder.textView.setText(accountList.get(holder.getAdapterPosition()).getName());

        // open-account image
        String imageUrl = AccountUtils.getThumbImageUrlFromFullUrl(accountList.get(holder.getAdapterPosition()).getImageUrl());
        // The thumbnail URL is derived from the full image URL by AccountUtils before loading, and
        // the person icon fills both fallback drawable arguments.
        GlideUtils.loadCircleImage(context,imageUrl,holder.imageView,0,-1, R.drawable.st_ic_person, R.drawable.st_ic_person);

        // click listener
        holder.view.setOnClickListener(view -> {
            // The position is read again at click time rather than captured at bind time. This way
            // a row that has moved still opens the right account, and a row being removed
            // (NO_POSITION) is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                mainCallbacks.openAccount(accountList.get(adapterPosition));
            }
        });
    }

    @Override public int getItemCount() {
        return accountList.size();
    }


    // Holder class :
    class Holder extends RecyclerView.ViewHolder{

        View view;
        ImageView imageView;
        AppCompatTextView textView;

        public Holder(View itemView) {
            super(itemView);
            view = itemView;

            imageView = itemView.findViewById(R.id.st_account_chose_list_item_image);
            textView = itemView.findViewById(R.id.st_account_chose_list_item_name);
        }
    }
}
