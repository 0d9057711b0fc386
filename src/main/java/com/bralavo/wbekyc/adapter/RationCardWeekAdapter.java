/*
 * Shows a list of week entries as rows with a serial number, allotment month, week start and week
 * end, each with a check control. Checking or unchecking a row writes the new state into that
 * WeekInfoItem with setSelected, then reports it to the WeekSelectedListener through
 * onItemSelected or onItemRemoved. Because the items carry the selection, it survives rebinds and
 * list swaps. Callers replace the list with setMemberModels, which redraws either all rows or a
 * single position.
 */
package com.bralavo.wbekyc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.ItemWeekSelectBinding;
import com.bralavo.wbekyc.interfaces.WeekSelectedListener;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.WeekInfoItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RationCardWeekAdapter extends RecyclerView.Adapter<RationCardWeekAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied; a null list gives zero rows through getItemCount.
     */
    List<WeekInfoItem> weekInfoItems;
    Context context;
    WeekSelectedListener weekSelectedListener;
    public void setMemberModels(List<WeekInfoItem> weekInfoItems) {
        this.weekInfoItems = weekInfoItems;
        notifyDataSetChanged();
    }
    /**
     * Swaps in the list but redraws only row pos, so it suits a change confined to that row; other
     * rows keep what they were last bound with until they are rebound.
     */
    public void setMemberModels(List<WeekInfoItem> weekInfoItems, int pos) {
        this.weekInfoItems = weekInfoItems;
        notifyItemChanged(pos);
    }

    public RationCardWeekAdapter(Context context, List<WeekInfoItem> weekInfoItems, WeekSelectedListener weekSelectedListener){
        this.weekInfoItems = weekInfoItems;
        this.context = context;
        this.weekSelectedListener = weekSelectedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemWeekSelectBinding binding  = ItemWeekSelectBinding.inflate(layoutInflater, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final WeekInfoItem weekInfoItem = weekInfoItems.get(position);
        holder.onBindView(weekInfoItem,position);

        // Attached only after onBindView has restored the stored state, so that setChecked fires
        // no callback; the final weekInfoItem captured here ties the callbacks to the item now
        // shown in this row.
        holder.binding.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked){
                    weekInfoItem.setSelected(true);
                    weekSelectedListener.onItemSelected(weekInfoItem);
                }else {
                    weekInfoItem.setSelected(false);
                    weekSelectedListener.onItemRemoved(weekInfoItem);
                }
            }
        });
    }

    /**
     * Builds and shows an alert whose single OK button only dismisses it; context must be able to
     * host a dialog, which an activity can.
     */
    public void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return weekInfoItems == null ? 0 : weekInfoItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemWeekSelectBinding binding;

        public MyViewHolder(ItemWeekSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void onBindView(WeekInfoItem weekInfoItem,int position){
            String allotmentMonth =weekInfoItem.getAllotmentMonth();
            String weekStart =weekInfoItem.getWeekStart();
            String weekEnd =weekInfoItem.getWeekEnd();
            // One try block covers all three fields. Each is parsed as date, 'T', time to the
            // second, and reduced to yyyy-MM-dd in the default time zone. If one parse fails, that
            // field and those after it keep their raw text, while those before it stay converted.
            try {
                Date allot = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(allotmentMonth);
                allotmentMonth = new SimpleDateFormat("yyyy-MM-dd").format(allot);

                Date start = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(weekStart);
                weekStart = new SimpleDateFormat("yyyy-MM-dd").format(start);

                Date end = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(weekEnd);
                weekEnd = new SimpleDateFormat("yyyy-MM-dd").format(end);

            }
            catch (Exception e){
                e.printStackTrace();
            }

            // Serial numbers are 1-based: position 0 shows 1.
            binding.tvSlNo.setText(String.valueOf((position+1)));
            binding.tvMonth.setText(allotmentMonth);
            binding.tvWeekEnd.setText(weekEnd);
            binding.tvWeekStart.setText(weekStart);
            // This restores the stored selection on rebinds, so a recycled row does not keep
            // another item's check; the old item's listener is removed first.
            binding.rbSelect.setOnCheckedChangeListener(null);
            binding.rbSelect.setChecked(weekInfoItem.isSelected());
        }
    }
}
