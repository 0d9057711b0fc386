/*
 * Shows a pending-work summary, one row per ReportModel, with a geography name plus total members,
 * NIC seeded count, e-KYC confirmed count and pending count. Tapping a row passes the model's
 * level and agency to the GeographySelectedListener. A null list shows no rows.
 */
package com.bralavo.wbekyc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.PendingReportItemBinding;
import com.bralavo.wbekyc.interfaces.GeographySelectedListener;
import com.bralavo.wbekyc.models.ReportModel;

import java.util.List;

public class PendingReportAdapter extends RecyclerView.Adapter<PendingReportAdapter.MyViewHolder> {
    /**
     * Kept as given and read on each bind and count.
     */
    List<ReportModel> reportModels;
    GeographySelectedListener geographySelectedListener;

    public PendingReportAdapter(List<ReportModel> reportModels, GeographySelectedListener geographySelectedListener) {
        this.reportModels = reportModels;
        this.geographySelectedListener = geographySelectedListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PendingReportItemBinding binding = PendingReportItemBinding.inflate(LayoutInflater.from(parent.getContext())
        , parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ReportModel reportModel = reportModels.get(position);
        holder.onBindView(reportModel);

        holder.binding.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value passed on is getAgency, not the getGeography text shown on the row.
                // The listener receives the level first and this value second.
                String geography = reportModel.getAgency();
                geographySelectedListener.onGeographySelected(reportModel.getLevel(), geography);
            }
        });

    }

    @Override
    public int getItemCount() {
        return reportModels==null?0: reportModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private PendingReportItemBinding binding;

        public MyViewHolder(PendingReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBindView(ReportModel reportModel) {
            binding.geography.setText(reportModel.getGeography());
            // Each count goes straight from its getter to setText with no formatting or number
            // conversion.
            binding.totalMembers.setText(reportModel.getTotalMembers());
            binding.nicSeededCount.setText(reportModel.getNicSeedingCount());
            binding.eKycSeededCount.setText(reportModel.getConfirmed());
            binding.pendingCount.setText(reportModel.getPending());
        }
    }
}
