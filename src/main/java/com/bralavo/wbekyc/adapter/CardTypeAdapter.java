/*
 * Supplies rows for a list view of CardTypeModel entries, each drawn as a name label plus a
 * checkbox that mirrors the entry's isChecked flag. getCount and getItem read the dataSet field
 * instead of the superclass's own copy, so setDataSet can swap the whole list and refresh. Row
 * views are recycled, and a ViewHolder kept in each row's tag caches the child views.
 */
package com.bralavo.wbekyc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.interfaces.CardTypeChangedListener;
import com.bralavo.wbekyc.models.CardTypeModel;

import java.util.List;

public class CardTypeAdapter extends ArrayAdapter {

    /**
     * This is the list the overrides read. The superclass also receives the first list in the
     * constructor, but after setDataSet only this field decides what is shown.
     */
    private List<CardTypeModel> dataSet ;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        /**
         * Found once when the row is inflated and stored in the row's tag, so recycled rows skip
         * the findViewById lookups.
         */
        TextView txtName;
        CheckBox checkBox;
    }
    CardTypeChangedListener cardTypeChangedListener;

    /**
     * Stores the given list reference itself and redraws. Later changes to that list show up only
     * after another notify call.
     */
    public void setDataSet(List<CardTypeModel> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    public CardTypeAdapter(List<CardTypeModel> data, Context context, CardTypeChangedListener cardTypeChangedListener) {
        // Passes the row layout and the initial list to ArrayAdapter.
        super(context, R.layout.card_type_item, data);
        this.dataSet = data;
        this.mContext = context;
        this.cardTypeChangedListener = cardTypeChangedListener;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public CardTypeModel getItem(int position) {
        return dataSet.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Get the data item for this position
        final CardTypeModel data = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A null convertView means no recycled row is available. The row is inflated with
        // attachToRoot false so the list view can add it itself while still using the parent's
        // layout params.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            convertView = inflater.inflate(R.layout.card_type_item, parent, false);
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.txtName.setText(data.getCardType());
        // Set on every bind, because a recycled row still carries the checked state of the entry
        // it showed before.
        viewHolder.checkBox.setChecked(data.isChecked());

        return convertView;
    }
}
