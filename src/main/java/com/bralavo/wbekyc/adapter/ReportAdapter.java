/*
 * Shows a list of daily report rows, each with a formatted date plus verified and attempted counts
 * for Aadhaar e-KYC and mobile. onBindView converts the model's ISO-like timestamp into a short
 * day/month/year plus weekday form. If that conversion fails for any reason, it shows the raw
 * string instead. A null list shows no rows.
 */
package com.bralavo.wbekyc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.ReportItemBinding;
import com.bralavo.wbekyc.models.ReportModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {
    List<ReportModel> reportModels;

    public ReportAdapter(List<ReportModel> reportModels) {
        this.reportModels = reportModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReportItemBinding binding = ReportItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.onBindView(reportModels.get(position));
    }

    @Override
    public int getItemCount() {
        return reportModels==null?0: reportModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ReportItemBinding binding;

        public MyViewHolder(ReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBindView(ReportModel reportModel) {
            // Expected as "yyyy-MM-dd'T'HH:mm:ss". DateFormat.parse reads from the start, so
            // trailing text after the seconds is not rejected.
            String date= reportModel.getDate();
            String formattedDate;
            try {

                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date parsedDate = input.parse(date);                 // parse input

                // Two-digit day, month and year, two spaces, then the full weekday name, using the
                // device's default locale because none is given.
                SimpleDateFormat output = new SimpleDateFormat("dd/MM/yy  EEEE");
                formattedDate = output.format(parsedDate);

            }catch (Exception e)
            {
                e.printStackTrace();
                formattedDate = reportModel.getDate();
            }

            binding.date.setText(formattedDate);
            // "Verified" columns come from the seeded fields and "attempted" columns from the
            // attempted fields.
            binding.eKycVerified.setText(reportModel.getAadhaarSeeded());
            binding.mobileVerified.setText(reportModel.getMobileSeeded());

            binding.eKycAttempted.setText(reportModel.getAadhaarAttempted());
            binding.mobileAttempted.setText(reportModel.getMobileAttempted());
        }
    }
}
