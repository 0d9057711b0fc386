/*
 * Lists stock records, one row per record with product name, product id and display quantity, and
 * reports taps on a row. The record list and the item listener come from the constructor. Each
 * bind creates the row's click listener, which passes the record and its position to
 * DuareStockItemListener.
 */
package com.bralavo.wbekyc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.DuareItemBinding;
import com.bralavo.wbekyc.interfaces.DuareStockItemListener;
import com.bralavo.wbekyc.models.DuareStockRecord;

import java.util.List;

public class DuareAdapter extends RecyclerView.Adapter<DuareAdapter.MyViewHolder> {
    List<DuareStockRecord> duareStockRecords;
    DuareStockItemListener duareStockItemListener;

    public DuareAdapter(List<DuareStockRecord> duareStockRecords, DuareStockItemListener duareStockItemListener){
        this.duareStockRecords=duareStockRecords;
        this.duareStockItemListener=duareStockItemListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DuareItemBinding binding=DuareItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
         final DuareStockRecord duareStockRecord = duareStockRecords.get(position);
         holder.onBindView(duareStockRecord);

        holder.binding.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the value captured when this row was last bound, not
                // looked up at tap time.
                duareStockItemListener.onItemSelected(duareStockRecord, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return duareStockRecords==null?0:duareStockRecords.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private DuareItemBinding binding;
        public MyViewHolder(DuareItemBinding itemView) {
            super(itemView.getRoot());
            this.binding=itemView;
        }

        public void onBindView(final DuareStockRecord duareStockRecord){
            String sQty = duareStockRecord.getDisplayQty();
            // A missing display quantity is replaced by an empty string, so the stock cell is
            // blanked rather than filled with null.
            if (sQty == null) {
                sQty = "";
            }

            binding.commodity.setText(duareStockRecord.getProductName());
            // Appending an empty string turns the id into a String, so the text overload of
            // setText is used whatever type the id has.
            binding.prodId.setText(duareStockRecord.getProductId() + "");
            binding.stockOut.setText(sQty);
        }
    }
}
