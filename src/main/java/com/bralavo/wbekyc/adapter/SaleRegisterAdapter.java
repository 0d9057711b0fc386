/*
 * Lists sales entries as table rows showing a 1-based serial, commodity name, transaction number,
 * order date, card number, quantity and price. onBindViewHolder passes only the position, and the
 * view holder reads the entry straight from the adapter's list. The list must therefore stay in
 * step with what the adapter was last told about it.
 */
package com.bralavo.wbekyc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.databinding.ItemSaleRegisterBinding;
import com.bralavo.wbekyc.models.SalesDataModel;

import java.util.List;

public class SaleRegisterAdapter extends RecyclerView.Adapter<SaleRegisterAdapter.MyViewHolder> {
    /**
     * Set only by the constructor and held by reference; a null list shows no rows.
     */
    List<SalesDataModel> stockList;
    Activity context;

    public SaleRegisterAdapter(Activity context, List<SalesDataModel> stockList){
        this.stockList = stockList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemSaleRegisterBinding binding  = ItemSaleRegisterBinding.inflate(layoutInflater, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.onBindView(position);
        ItemSaleRegisterBinding itemBinding = holder.binding;
    }
    @Override
    public int getItemCount() {
        if(stockList != null)
            return stockList.size();
        else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemSaleRegisterBinding binding;

        public MyViewHolder(ItemSaleRegisterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        /**
         * Reads stockList from the enclosing adapter rather than taking the item as an argument,
         * so it shows whatever the list holds at position at bind time.
         */
        public void onBindView(int position){
            SalesDataModel salesData = stockList.get(position);
            binding.tvId.setText(String.valueOf(position+1));
            binding.tvCommodity.setText(salesData.getCommodityName());
            binding.tvOrderNo.setText(salesData.getTxnNo());
            // If date conversion fails, the row still shows, with the date as it came.
            try {
             binding.tvDate.setText(Util.convertDateTimeToDisplay(salesData.getOrderDate()));
            }catch (Exception e){
             e.printStackTrace();
             binding.tvDate.setText(salesData.getOrderDate());
            }
            binding.tvRationCard.setText(salesData.getCardNo());
            // Quantity and price go through String.valueOf as they are, with no rounding or unit
            // formatting.
            binding.tvQty.setText(String.valueOf(salesData.getQuantity()));
            binding.tvPrice.setText(String.valueOf(salesData.getPrice()));
        }
    }
}
