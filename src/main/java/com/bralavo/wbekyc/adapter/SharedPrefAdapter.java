/*
 * Shows key/value rows, one per SharedPrefModel, in the order of the list it is given. In the
 * shown code, SharedPrefrencesActivity builds that list with device and settings values and then
 * passes it here. Rows are plain text: the key on the left view and the value on the right, with
 * no click handling.
 */
package com.bralavo.wbekyc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.SharePrefItemBinding;
import com.bralavo.wbekyc.models.SharedPrefModel;

import java.util.List;

public class SharedPrefAdapter extends RecyclerView.Adapter<SharedPrefAdapter.MyViewHolder> {

    /**
     * Held by reference, as passed to the constructor; a null list shows no rows.
     */
    private List<SharedPrefModel> sharedPrefModelList;
    private Context context;
    public SharedPrefAdapter(Context context, List<SharedPrefModel> sharedPrefModelList) {
        this.sharedPrefModelList = sharedPrefModelList;
        this.context = context;

        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SharePrefItemBinding binding = SharePrefItemBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup,
                false);
        return new MyViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The position from RecyclerView indexes straight into the list, so rows follow list
        // order.
        myViewHolder.onBindView(sharedPrefModelList.get(i));

    }

    @Override
    public int getItemCount() {
        return sharedPrefModelList==null?0:sharedPrefModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private SharePrefItemBinding binding;

        public MyViewHolder(SharePrefItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBindView(SharedPrefModel sharedPrefModel) {
            // Key and value are copied unchanged into the two text views.
            binding.key.setText(sharedPrefModel.getKey());
            binding.value.setText(sharedPrefModel.getValue());
        }

    }
}
