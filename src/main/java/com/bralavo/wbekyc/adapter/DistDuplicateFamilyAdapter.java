/*
 * Shows a list of family members as cards and hands a tapped member to a selection listener. The
 * list and the listener come from the constructor. onCreateViewHolder inflates the item layout,
 * and onBindViewHolder fills it through the holder and wires the card's click. Each row shows the
 * card type and the member name, with the dealer code block hidden.
 */
package com.bralavo.wbekyc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.FamilyItemBinding;
import com.bralavo.wbekyc.interfaces.FamilySelectedListener;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;

import java.util.List;

public class DistDuplicateFamilyAdapter extends RecyclerView.Adapter<DistDuplicateFamilyAdapter.MyViewHolder> {
    List<MembersItem> membersItems;
    FamilySelectedListener familySelectedListener;

    public DistDuplicateFamilyAdapter(List<MembersItem> membersItems, FamilySelectedListener familySelectedListener){
        this.membersItems=membersItems;
        this.familySelectedListener=familySelectedListener;
    }

    public List<MembersItem> getMembersItems() {
        return membersItems;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must signal the change
     * itself before the rows redraw.
     */
    public void setMembersItems(List<MembersItem> membersItems) {
        this.membersItems = membersItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FamilyItemBinding binding=FamilyItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final MembersItem membersItem = membersItems.get(position);
        holder.onBindView(membersItem);
        // A new click listener is made on each bind and captures the member at this position, so a
        // recycled row reports the member it now shows.
        holder.binding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                familySelectedListener.onItemSelected(membersItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which gives zero rows instead of an exception.
        return membersItems==null?0:membersItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private FamilyItemBinding binding;
        public MyViewHolder(FamilyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBindView(final MembersItem membersItem) {
            binding.cardType.setText(membersItem.getCardType());
            // The block is hidden on every bind, so rows of this adapter never show a dealer code.
            binding.dealerCodeBlock.setVisibility(View.GONE);
            binding.name.setText(membersItem.getMembername());
        }
    }
}
