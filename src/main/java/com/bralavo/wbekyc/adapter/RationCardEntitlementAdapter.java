/*
 * Lists entitlement lines, each with a select button. When a line is checked, every other selected
 * line of the same commodity group is deselected. onBindView fills the row and sets the button
 * from the model's selected flag while no listener is attached; onBindViewHolder then attaches the
 * listener that applies the group rule and reports changes to EntitlementSelectedListener.
 * Selection lives in the models, together with the button last used for each selected model, so it
 * survives scrolling and rebinding. Rows with nothing left are disabled.
 */
package com.bralavo.wbekyc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.ItemEntitlementSelectBinding;
import com.bralavo.wbekyc.interfaces.EntitlementSelectedListener;
import com.bralavo.wbekyc.models.EntitlementJoinProductModel;

import java.util.List;

public class RationCardEntitlementAdapter  extends RecyclerView.Adapter<RationCardEntitlementAdapter.MyViewHolder> {
    List<EntitlementJoinProductModel> productsItems;
    Context context;
    EntitlementSelectedListener entitlementSelectedListener;
    int weeks, members;
    public RationCardEntitlementAdapter(Context context, List<EntitlementJoinProductModel> productsItems, int weeks, int members,EntitlementSelectedListener entitlementSelectedListener){
        this.productsItems=productsItems;
        this.context=context;
        this.entitlementSelectedListener=entitlementSelectedListener;
        this.weeks = weeks;
        this.members = members;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setMemberModels(List<EntitlementJoinProductModel> productsItems){
        this.productsItems=productsItems;
        notifyDataSetChanged();
    }
    /**
     * Replaces the list but redraws only row pos. It suits the case where just that item changed;
     * other rows keep their old content until they are rebound.
     */
    public void setMemberModels(List<EntitlementJoinProductModel> productsItems, int pos){
        this.productsItems=productsItems;
        notifyItemChanged(pos);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEntitlementSelectBinding binding= ItemEntitlementSelectBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final EntitlementJoinProductModel productsItem = productsItems.get(holder.getAdapterPosition());
        holder.onBindView(productsItem, holder.getAdapterPosition());
        final ItemEntitlementSelectBinding view=holder.binding;

        // The listener is replaced on every bind; onBindView clears the old one before its
        // setChecked.
        view.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){

                    // uncheck any other selected item of the same commodity group
                    for (EntitlementJoinProductModel model : productsItems) {
                        if (model.getCommodityGroupId() == productsItem.getCommodityGroupId() && model.getSelected()) {
                            model.setSelected(false);
                            // The stored button is unchecked only while it still shows this model;
                            // otherwise the removal is reported and the row redrawn here.
                            if (model.getCheckView() != null && model.getCheckView().getTag() == model) {
                                model.getCheckView().setChecked(false);
                            } else {
                                entitlementSelectedListener.onItemRemoved(model);
                                // indexOf finds the row through equals, and the redraw sets its
                                // button from the selected flag, which is now false.
                                notifyItemChanged(productsItems.indexOf(model));
                            }
                        }
                    }

                    productsItem.setSelected(true);
                    // The button is stored so that a later check in the same group can uncheck it
                    // directly, as long as it still shows this model.
                    productsItem.setCheckView(view.rbSelect);
                    // The position reported is the holder's adapter position at the moment of the
                    // tap.
                    entitlementSelectedListener.onItemSelected(productsItem, holder.getAdapterPosition());
                }else{
                    // Reached whenever the button turns off, including through setChecked(false)
                    // from another row's loop.
                    productsItem.setSelected(false);
                    entitlementSelectedListener.onItemRemoved(productsItem);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return productsItems==null?0:productsItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemEntitlementSelectBinding binding;

        public MyViewHolder(ItemEntitlementSelectBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }

        public void onBindView(EntitlementJoinProductModel productsItem, int pos) {
            // Available quantity is entitlement minus consumed; for example, 5 and 2 give 3.0,
            // shown in both tvCurr and tvAval.
            double cqty = (productsItem.getQuantity() - productsItem.getConsumed());

            // Nothing left to lift: shown as "Lifted" and the button is disabled.
            if(cqty==0) {
                // The test is exact, so 5 and 5 give 0 and land here, while any nonzero remainder
                // is shown as a number.
                binding.tvCurr.setText("Lifted");
                binding.rbSelect.setEnabled(false);
            }
            else {
                binding.tvCurr.setText(String.valueOf(cqty));
                binding.rbSelect.setEnabled(true);
            }

            binding.tvId.setText(String.valueOf(productsItem.getCommodityCode()));
            binding.tvCommodity.setText(productsItem.getCommodityName());
            binding.tvEle.setText(String.valueOf(productsItem.getQuantity()));
            binding.tvLft.setText(String.valueOf(productsItem.getConsumed()));
            binding.tvAval.setText(String.valueOf(cqty));
            binding.tvRs.setText(String.valueOf(productsItem.getPrice()));
            binding.rbSelect.setOnCheckedChangeListener(null);
            // The tag names the item the button shows now.
            binding.rbSelect.setTag(productsItem);
            // The checked state comes from the model, so a recycled button shows the selection of
            // the item it now holds.
            binding.rbSelect.setChecked(productsItem.getSelected());
        }
    }
}
