/*
 * Shows a list of candidate families, each row giving block, card type, dealer code, district,
 * card id and name from a FamilyModel. Tapping a row reports only its adapter position to the
 * FamilySelectedListener, so the listener has to look the family up in its own copy of the list. A
 * null list shows no rows.
 */
package com.bralavo.wbekyc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.FamilyItemBinding;
import com.bralavo.wbekyc.interfaces.FamilySelectedListener;
import com.bralavo.wbekyc.models.FamilyModel;

import java.util.List;

public class MultifamilyAdapter extends RecyclerView.Adapter<MultifamilyAdapter.MyViewHolder> {
    /**
     * Read on every bind and count; the list object is kept as given.
     */
    List<FamilyModel> familyModels;
    FamilySelectedListener familySelectedListener;

    public MultifamilyAdapter(List<FamilyModel> familyModels, FamilySelectedListener familySelectedListener) {
        this.familyModels = familyModels;
        this.familySelectedListener = familySelectedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FamilyItemBinding binding = FamilyItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final  int position) {

        holder.onBindView(familyModels.get(position));
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // bound with most recently, not a position from an earlier row.
        holder.binding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                familySelectedListener.onItemSelected(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return familyModels==null?0: familyModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private FamilyItemBinding binding;

        public MyViewHolder(FamilyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBindView(FamilyModel familyModel) {

            binding.block.setText(familyModel.getBlock());
            binding.cardType.setText(familyModel.getCardType());
            binding.dealerCode.setText(familyModel.getDealerCode());
            binding.district.setText(familyModel.getDistrict());
            // The family id field shows the card id.
            binding.familyId.setText(familyModel.getCardId());
            binding.name.setText(familyModel.getName());

        }
    }
}
