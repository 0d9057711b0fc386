/*
 * Lists family members, each with a select button, serial number, name and relation, and reports
 * selections to RationCardFamilySelectedListener. onBindView resets the recycled row, styles it by
 * the member's suspension flag and sets the button from the model while no listener is attached.
 * onBindViewHolder attaches the listener only afterwards, so restoring the state fires no
 * callbacks. The selected flag is kept on each MembersItem, which lets checks survive scrolling.
 * showMessage shows a plain dialog whose OK button dismisses it.
 */
package com.bralavo.wbekyc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.ItemMemberSelectBinding;
import com.bralavo.wbekyc.interfaces.RationCardFamilySelectedListener;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;

import java.util.List;

public class RationCardMembersAdapter extends RecyclerView.Adapter<RationCardMembersAdapter.MyViewHolder> {
    List<MembersItem> membersItems;
    Context context;
    RationCardFamilySelectedListener familySelectedListener;

    public RationCardMembersAdapter(Context context, List<MembersItem> membersItems, RationCardFamilySelectedListener familySelectedListener){
        this.membersItems=membersItems;
        this.context=context;
        this.familySelectedListener=familySelectedListener;
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setMemberModels(List<MembersItem> membersItems){
        this.membersItems=membersItems;
        notifyDataSetChanged();
    }
    /**
     * Replaces the list and redraws only row pos; use it only when that item is the only one that
     * changed.
     */
    public void setMemberModels(List<MembersItem> membersItems, int pos){
        this.membersItems=membersItems;
        notifyItemChanged(pos);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMemberSelectBinding binding=ItemMemberSelectBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MembersItem membersItem = membersItems.get(position);
        holder.onBindView(membersItem, position);

        holder.binding.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // A check is recorded only when the flag is not "yes", ignoring case;
                    // otherwise the button shows checked but the model and the listener are left
                    // untouched.
                    if(!membersItem.getSuspensionFlag().equalsIgnoreCase("yes")) {
                        membersItem.setSelected(true);
                        familySelectedListener.onItemSelected(membersItem);
                    }
                }else{
                    // Unchecking always clears the model's flag and reports the removal.
                    membersItem.setSelected(false);
                    familySelectedListener.onItemRemoved(membersItem);
                }

            }
        });
    }

    public void showMessage(String title, String meg){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(meg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is built on the adapter's context, which has to be one able to show a dialog,
        // such as an Activity.
        builder.show();
    }

    @Override
    public int getItemCount() {
        return membersItems==null?0:membersItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemMemberSelectBinding binding;
        /**
         * The layout's own text colours are saved once, so each bind can restore them after a
         * suspended row's colour change.
         */
        private final ColorStateList textColors;

        public MyViewHolder(ItemMemberSelectBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            textColors = binding.tvName.getTextColors();
        }

        public void onBindView(MembersItem membersItem,int position) {

            // A recycled row first drops the previous member's listener, state and colours.
            binding.rbSelect.setOnCheckedChangeListener(null);
            binding.rbSelect.setEnabled(true);
            for (TextView textView : new TextView[]{binding.tvName, binding.tvRelation, binding.tvSlNo}) {
                textView.setTextColor(textColors);
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
            // Flag values are matched ignoring case.
            if(membersItem.getSuspensionFlag().equalsIgnoreCase("S")){
                // Members flagged "S" get a disabled button, salmon text and an unchecked box; the
                // model's own selected flag is left as it is.
                binding.rbSelect.setEnabled(false);
                binding.tvName.setTextColor(Color.rgb(250,128,114));
                binding.tvRelation.setTextColor(Color.rgb(250,128,114));
                binding.tvSlNo.setTextColor(Color.rgb(250,128,114));
                binding.rbSelect.setChecked(false);
            }else if(membersItem.getSuspensionFlag().equalsIgnoreCase("Y")){
                // Members flagged "Y" stay selectable but are marked with a yellow background.
                binding.tvName.setBackgroundColor(Color.rgb(255, 255, 0));
                binding.tvRelation.setBackgroundColor(Color.rgb(255, 255, 0));
                binding.tvSlNo.setBackgroundColor(Color.rgb(255, 255, 0));
                binding.rbSelect.setChecked(membersItem.isSelected());
            }else{
                binding.rbSelect.setChecked(membersItem.isSelected());
            }

            binding.tvName.setText(membersItem.getMembername());
            binding.tvRelation.setText(membersItem.getRelation());
            // Serial numbers count from one, so position 0 shows "1".
            binding.tvSlNo.setText(String.valueOf(position+1));
        }
    }
}
