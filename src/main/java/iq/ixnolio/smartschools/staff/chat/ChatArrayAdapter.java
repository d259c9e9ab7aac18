/*
 * Feeds chat messages to a list view and draws each ChatRowClass as a bubble with its time, an
 * optional date header and an alignment taken from its side and text direction. getCount and
 * getItem read the adapter's own MessageList rather than the superclass storage, so rows must be
 * added through add. Tapping a message opens a share/copy bottom sheet holding that message's
 * text.
 */
package iq.ixnolio.smartschools.staff.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.ShareCopyBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ChatArrayAdapter extends ArrayAdapter<ChatRowClass> {
    /**
     * Backs getCount and getItem, and within this class only add writes to it.
     */
    private List<ChatRowClass> MessageList = new ArrayList<>();
    Context context;
    private ShareCopyBottomSheetDialog bottomSheetDialog;

    public ChatArrayAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    @Override
    public void add(ChatRowClass object) {
        MessageList.add(object);
        super.add(object);
    }

    @Override
    public int getCount() {
        return this.MessageList.size();
    }

    @Override
    public ChatRowClass getItem(int index) {
        return this.MessageList.get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Otherwise it inflates te_chat_row without
        // attaching it, because the list attaches rows itself.
        View row = convertView;
        if (row == null){
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.te_chat_row, parent, false);
        }
        ChatRowClass chatRowClassObj = getItem(position);



        LinearLayout layout = row.findViewById(R.id.message_layout);
        AppCompatTextView messageText = row.findViewById(R.id.message_text);

        AppCompatTextView timeText = row.findViewById(R.id.message_time);

        AppCompatTextView dateText = row.findViewById(R.id.message_date);
        
        timeText.setText(chatRowClassObj.time);
        messageText.setText(chatRowClassObj.message);

        // The click listener fills in the text and title only when tapped, so the sheet shows
        // whatever this row's message view holds at that moment.
        bottomSheetDialog= new ShareCopyBottomSheetDialog(context,R.id.st_list_popup_title,R.id.st_list_popup_copy,R.id.st_list_popup_share);

        messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.setText(messageText.getText().toString());
                bottomSheetDialog.setTitleText("الرسالة");
                bottomSheetDialog.show();


            }
        });
        // The literal "empty" marks a message with no date header. Visibility is set in both
        // branches because a recycled row keeps its last state.
        if(chatRowClassObj.date.equals("empty")){
            dateText.setVisibility(View.GONE);
        }else {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(chatRowClassObj.date);
        }

        // With ltr, a left message sits at START and any other at END; rtl flips this, so
        // left=true with rtl gives END. Any other direction leaves the gravity the recycled row
        // already had.
        if(chatRowClassObj.direction.equals("ltr")){
            layout.setGravity(chatRowClassObj.left ?  Gravity.START  : Gravity.END);
        }else if(chatRowClassObj.direction.equals("rtl")){
            layout.setGravity(chatRowClassObj.left ? Gravity.END : Gravity.START);
        }

        // The background depends only on left, never on direction.
        messageText.setBackgroundResource(chatRowClassObj.left ? R.drawable.received_message : R.drawable.sent_message);


        return row;
    }
}
