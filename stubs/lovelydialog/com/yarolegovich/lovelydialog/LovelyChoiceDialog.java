// Stand-in for LovelyDialog's LovelyChoiceDialog (com.yarolegovich.lovelydialog, unserved): a dialog listing items; a tap hands the item on and closes the dialog.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class LovelyChoiceDialog extends AbstractLovelyDialog<LovelyChoiceDialog> {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    private List<?> items = new ArrayList<>();
    private OnItemSelectedListener<Object> listener;

    public LovelyChoiceDialog(Context context) {
        super(context);
    }

    public LovelyChoiceDialog(Context context, int theme) {
        super(context, theme);
    }

    @SuppressWarnings("unchecked")
    public <T> LovelyChoiceDialog setItems(List<T> items, OnItemSelectedListener<T> listener) {
        this.items = items != null ? items : new ArrayList<T>();
        this.listener = (OnItemSelectedListener<Object>) listener;
        return this;
    }

    @Override
    protected View createContent() {
        ListView list = new ListView(context);
        List<String> labels = new ArrayList<>();
        for (Object item : items) labels.add(String.valueOf(item));
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onItemSelected(position, items.get(position));
            dismiss();
        });
        return list;
    }
}
