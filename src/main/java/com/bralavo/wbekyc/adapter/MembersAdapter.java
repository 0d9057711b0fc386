/*
 * Lists the members of one ration card, showing a serial number, English name, mobile number or
 * its status, and Aadhaar UID or its status, with colours that reflect verification. Each bind
 * attaches two click handlers. Tapping the mobile field opens MobileSeedingActivity when the
 * mobile status is "Not Verified". Tapping the verify field either opens MemberNameConfirmActivity
 * or shows an alert chosen from the Aadhaar status and the numeric member status. Both screens are
 * started for a result with request code 1 from the context, which must be an Activity, and the
 * member model gets benDuareSarkarId set before it is put in the intent.
 */
package com.bralavo.wbekyc.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.activities.MemberNameConfirmActivity;
import com.bralavo.wbekyc.activities.MobileSeedingActivity;
import com.bralavo.wbekyc.databinding.MemberItemBinding;
import com.bralavo.wbekyc.models.EkycResponse;
import com.bralavo.wbekyc.models.MemberModel;

import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MyViewHolder> {
    List<MemberModel> memberModels;
    Context context;
    String rcNumber;
    /**
     * Copied onto each member model just before it is sent to another screen.
     */
    String benDuareSarkarId;

    /**
     * Replaces the list and rebinds every visible row.
     */
    public void setMemberModels(List<MemberModel> memberModels) {
        this.memberModels = memberModels;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but rebinds only the given position. Rows at other positions keep their
     * old views until something else rebinds them, so this suits a change to a single entry with
     * the size unchanged.
     */
    public void setMemberModels(List<MemberModel> memberModels,int position) {
        this.memberModels = memberModels;
        notifyItemChanged(position);
    }

    public MembersAdapter(Context context, List<MemberModel> memberModels, String rcNumber,String benDuareSarkarId) {
        this.memberModels = memberModels;
        this.rcNumber = rcNumber;
        this.context = context;
        this.benDuareSarkarId = benDuareSarkarId;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MemberItemBinding binding = MemberItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MemberModel memberModel = memberModels.get(position);
        // Positions start at 0, so adding 1 makes the first row show serial "1".
        holder.onBindView(memberModel,position+1);

        holder.binding.mobileNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact text "Not Verified" launches the seeding screen; any other status
                // makes the tap do nothing. getMobileStatus must be non-null, since equals is
                // called on it.
                if (memberModel.getMobileStatus().equals("Not Verified")) {
                    // The context is cast to Activity to start a screen for a result. Both
                    // launches in this adapter use request code 1, so the host cannot tell them
                    // apart by the code alone.
                    Intent i = new Intent(context, MobileSeedingActivity.class);
                    memberModel.setBenDuareSarkarId(benDuareSarkarId);
                    i.putExtra("memberModel", memberModel);
                    ((Activity) context).startActivityForResult(i, 1);

                }

            }
        });

        holder.binding.verifyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int memberStatus = memberModel.getMemberStatus();
                // Default text, kept whenever no branch below overwrites it. Member status 4
                // leaves it untouched in both branches, so status 4 always shows "Member Aadhaar
                // not available".
                String message = "Member Aadhaar not available";
                    if (memberModel.getAadhaarStatus().equals("Not Verified")) {
                        // An unverified Aadhaar with member status 0 is the only case that opens
                        // the name confirmation screen; every other combination ends in an alert.
                        if (memberStatus == 0) {
                            EkycResponse response = new EkycResponse();
                            response.setAadhaarDob("12-07-1995");
                            response.setRcDob("15-02-1995");
                            response.setAadhaarGender("Male");
                            response.setAadhaarGurdian("Father");
                            response.setAadhaarName("Aarav");
                            response.setDeviceTxnNo("71216633312");
                            response.setRcGender("Female");
                            response.setRcGurdian("mother");
                            response.setRcName("Vikram Rao");
                            memberModel.setBenDuareSarkarId(benDuareSarkarId);
                            Intent i = new Intent(context, MemberNameConfirmActivity.class);
                            i.putExtra("memberModel", memberModel);
                            ((Activity) context).startActivityForResult(i, 1);

                        } else {
                            // With the Aadhaar unverified, statuses 1, 2 and 3 map to their own
                            // messages, 4 keeps the default, and any other value, for example 7,
                            // reads "Member Status undefined".
                            if (memberStatus == 1) {

                                message = "Member not available";

                            } else if (memberStatus == 2) {
                                message = "Member Shifted/Migrated";

                            } else if (memberStatus == 3) {
                                message = "Member Dead";

                            } else if (memberStatus == 4) {

                            } else {
                                message = "Member Status undefined";
                            }
                            showMessage("Member Status", message);

                        }
                    } else {

                            // With the Aadhaar already verified, statuses 1 to 4 map as above.
                            // Status 0 and any unknown value fall to the last branch, so a
                            // verified member with status 0 gets "Aadhaar e-KYC already verified
                            // for this member".
                            if (memberStatus == 1) {

                            message = "Member not available";

                        } else if (memberStatus == 2) {
                            message = "Member Shifted/Migrated";

                        } else if (memberStatus == 3) {
                            message = "Member Dead";

                        } else if (memberStatus == 4) {

                        } else {
                            message = "Aadhaar e-KYC already verified for this member";
                        }
                        showMessage("Member Status", message);
                    }
                }
        });
    }

    /**
     * Builds a dialog on the adapter's context with a single OK button that only dismisses it.
     */
    public void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can exist before data arrives.
        return memberModels == null ? 0 : memberModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private MemberItemBinding binding;
        /**
         * Captured from the layout when the holder is created, so a recycled row that was tinted
         * for an unverified number can get its normal colours back.
         */
        private final ColorStateList mobileColors;

        public MyViewHolder(MemberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mobileColors = binding.mobileNo.getTextColors();
        }

        public void onBindView(MemberModel memberModel,int serialNo) {
            String mobileNo = memberModel.getMobileNo();
            // Any status other than exact "Verified" replaces the number with the status text in
            // salmon, rgb(250,128,114); a "Not Verified" member therefore shows "Not Verified" in
            // that field.
            if (!memberModel.getMobileStatus().equals("Verified")) {
                binding.mobileNo.setTextColor(Color.rgb(250, 128, 114));
                mobileNo = memberModel.getMobileStatus();
            } else {
                binding.mobileNo.setTextColor(mobileColors);
            }
            binding.benificiaryName.setText(memberModel.getMembernameEng());
            binding.mobileNo.setText(mobileNo);
            binding.searialNo.setText(String.valueOf(serialNo));

            // A verified Aadhaar shows the member's UID in green, rgb(50,205,50), and anything
            // else shows the status in salmon. Both branches set the colour, so recycled rows
            // never keep the previous row's colour.
            if (memberModel.getAadhaarStatus().equals("Verified")) {
                binding.verifyStatus.setText(memberModel.getUid());
                binding.verifyStatus.setTextColor(Color.rgb(50,205,50));
            } else {
                binding.verifyStatus.setText(memberModel.getAadhaarStatus());
                binding.verifyStatus.setTextColor(Color.rgb(250, 128, 114));
            }
        }
    }
}
