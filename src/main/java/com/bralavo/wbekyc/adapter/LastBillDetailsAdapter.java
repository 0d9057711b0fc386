/*
 * Shows the line items of a last bill, each row with commodity code, commodity name, quantity,
 * price and amount. onBindView looks up the product for each commodity code through
 * Util.getProduct, using the constructor's context cast to Activity. When no product is found, the
 * code itself stands in for the name.
 */
package com.bralavo.wbekyc.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.databinding.LastBillItemBinding;
import com.bralavo.wbekyc.models.LastBill.TransactionDetailsP;
import com.bralavo.wbekyc.models.RationCardHolderLogin.ProductsItem;

import java.util.List;

public class LastBillDetailsAdapter  extends RecyclerView.Adapter<LastBillDetailsAdapter.MyViewHolder> {
    List<TransactionDetailsP> transactionDetailsPList;
    /**
     * Must be an Activity, because onBindView casts it; any other Context fails there with
     * ClassCastException.
     */
    Context context;

    public LastBillDetailsAdapter(List<TransactionDetailsP> transactionDetailsPList, Context context){
        this.transactionDetailsPList=transactionDetailsPList;
        this.context=context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LastBillItemBinding binding=LastBillItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LastBillDetailsAdapter.MyViewHolder holder, int position) {
        // The adapter position is read once per bind and serves both as the list index and as the
        // pos argument.
        holder.onBindView(transactionDetailsPList.get(holder.getAdapterPosition()),holder.getAdapterPosition());



    }

    @Override
    public int getItemCount() {
        return transactionDetailsPList==null?0:transactionDetailsPList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final LastBillItemBinding binding;

        public MyViewHolder(LastBillItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }

        public void onBindView(TransactionDetailsP transactionDetailsP,int pos) {
            ProductsItem prod = Util.getProduct((Activity) context, transactionDetailsP.getCommodityCode());
            // The amount is quantity times price, worked out per row; for example, quantity 2 and
            // price 3.5 give 7.0, shown as "7.0".
            Double amount = Double.valueOf(transactionDetailsP.getQty() * transactionDetailsP.getPrice());
            binding.amount.setText(String.valueOf(amount));
            binding.qty.setText(String.valueOf(transactionDetailsP.getQty()));
            binding.price.setText(String.valueOf(transactionDetailsP.getPrice()));
            if(prod!=null)
            binding.commodity.setText(prod.getCommodityNameEn()+"");
            else
                binding.commodity.setText(transactionDetailsP.getCommodityCode()+"");
            // The id cell always shows the raw commodity code, whether or not a product was found.
            binding.id.setText(transactionDetailsP.getCommodityCode()+"");
        }



    }

}
