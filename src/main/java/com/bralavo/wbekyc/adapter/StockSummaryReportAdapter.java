/*
 * Lists per-commodity stock figures: opening, closing and sale quantities, plus allocation and
 * received quantities, depending on reportType. Each raw figure is multiplied by the entry's
 * qtyFactor, passed to Util.getScaledDoubleValue with 3 as the scale argument, and shown as text.
 * reportType is set once in the constructor, so every row of one adapter shows the same columns.
 */
package com.bralavo.wbekyc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.databinding.ItemStockSummaryReportBinding;
import com.bralavo.wbekyc.models.StockSummaryModel;

import java.util.List;

public class StockSummaryReportAdapter extends RecyclerView.Adapter<StockSummaryReportAdapter.MyViewHolder> {
    List<StockSummaryModel> stockList;
    /**
     * Chooses the extra columns: 3 shows allocation, 4 shows allocation and received, and any
     * other value leaves both at the visibility the layout gives them.
     */
    int reportType;
    Activity context;

    public StockSummaryReportAdapter(Activity context, List<StockSummaryModel> stockList, int reportType){
        this.stockList = stockList;
        this.context = context;
        this.reportType = reportType;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemStockSummaryReportBinding binding  = ItemStockSummaryReportBinding.inflate(layoutInflater, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.onBindView(position);
        ItemStockSummaryReportBinding itemBinding = holder.binding;
    }
    @Override
    public int getItemCount() {
        if(stockList != null)
            return stockList.size();
        else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemStockSummaryReportBinding binding;

        public MyViewHolder(ItemStockSummaryReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void onBindView(int position){
            StockSummaryModel stockSummary = stockList.get(position);
            binding.tvCommodity.setText(stockSummary.getCommodityNameEn());
            // Example: opening 40 with qtyFactor 0.5 gives 20.0, which is passed with scale 3
            // before display; the same factor is applied to closing, sale, allocation and
            // received.
            binding.tvOpen.setText(String.valueOf(Util.getScaledDoubleValue(Double.valueOf(stockSummary.getOpening() * stockSummary.getQtyFactor()),3)));
            binding.tvClose.setText(String.valueOf(Util.getScaledDoubleValue(Double.valueOf(stockSummary.getClosing()*stockSummary.getQtyFactor()),3)));
            binding.tvSale.setText(String.valueOf(Util.getScaledDoubleValue(Double.valueOf(stockSummary.getSaleQty() * stockSummary.getQtyFactor()),3)));
            // Visibility is only ever set to VISIBLE, never reset. This still holds for recycled
            // rows, because reportType is the same for every row of the adapter.
            if(reportType == 3 ||reportType == 4) {
                binding.tvAlloc.setVisibility(View.VISIBLE);
                binding.tvAlloc.setText(String.valueOf(Util.getScaledDoubleValue(Double.valueOf(stockSummary.getAllocationQty() * stockSummary.getQtyFactor()),3)));
            }
            if(reportType == 4){
                binding.tvReceived.setVisibility(View.VISIBLE);
                binding.tvReceived.setText(String.valueOf(Util.getScaledDoubleValue(Double.valueOf(stockSummary.getReceivedQty() * stockSummary.getQtyFactor()),3)));
            }
        }
    }
}
