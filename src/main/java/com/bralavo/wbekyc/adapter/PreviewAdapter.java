/*
 * Previews the selected entitlement lines. For each EntitlementJoinProductModel in the list from
 * the constructor, a row shows commodity code, name, remaining quantity, unit price and line
 * total. Only that product list feeds the rows, and the item count follows its size, or zero when
 * it is null.
 */
package com.bralavo.wbekyc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.ItemPreviewWeekSelectedBinding;
import com.bralavo.wbekyc.models.EntitlementJoinProductModel;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.WeekInfoItem;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> {
    List<MembersItem> membersSelected;
    List<WeekInfoItem> weekInfoItems;
    List<EntitlementJoinProductModel> productSelected;
    Context context;

    public PreviewAdapter(Context context, List<EntitlementJoinProductModel> productSelected){
        this.productSelected=productSelected;
        this.context=context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPreviewWeekSelectedBinding binding=ItemPreviewWeekSelectedBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
       // Binding works from the position alone; the holder reads the model from the adapter's
       // product list.
       holder.onBindView(position);
        ItemPreviewWeekSelectedBinding view=holder.binding;
    }

    @Override
    public int getItemCount() {
        if(productSelected !=null)
            return productSelected.size();
        else
            return  0;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemPreviewWeekSelectedBinding binding;

        public MyViewHolder(ItemPreviewWeekSelectedBinding itemView) {
            super(itemView.getRoot());
            this.binding=itemView;
        }

        public void onBindView(int position) {
            EntitlementJoinProductModel entitlementModel = productSelected.get(position);
            // Remaining quantity is quantity minus consumed; for example, 10 and 4 give 6.0.
            double remQty = entitlementModel.getQuantity() - entitlementModel.getConsumed();

            binding.tvId.setText(String.valueOf(entitlementModel.getCommodityCode()));
            binding.tvCommodity.setText(entitlementModel.getCommodityName());
            binding.tvLft.setText(String.valueOf(remQty));
            binding.tvRs.setText(String.valueOf(entitlementModel.getPrice()));
            // The price text is parsed on each bind, so a non-numeric price throws
            // NumberFormatException and a null one NullPointerException. For example, price "25"
            // with 6.0 remaining gives a total of 150.0.
            Double total = Double.parseDouble(entitlementModel.getPrice()) * remQty;
            binding.tvTotal.setText(String.valueOf(total));
        }
    }
}
