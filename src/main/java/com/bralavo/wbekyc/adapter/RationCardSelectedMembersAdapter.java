package com.bralavo.wbekyc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.databinding.ItemMemberWeekSelectedBinding;
import com.bralavo.wbekyc.interfaces.RationCardFamilySelectedListener;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;

import java.util.List;

public class RationCardSelectedMembersAdapter extends RecyclerView.Adapter<RationCardSelectedMembersAdapter.MyViewHolder> {
    List<MembersItem> membersItems;
    Context context;
    RationCardFamilySelectedListener rationCardFamilySelectedListener;

    /**
     * Replaces the list and redraws all rows. The highlighted member is matched by reference, so
     * it stays green only if the same object is in the new list.
     */
    public void setMemberModels(List<MembersItem> membersItems){
        this.membersItems=membersItems;
        notifyDataSetChanged();
    }
    /**
     * Replaces the list and redraws only row pos.
     */
    public void setMemberModels(List<MembersItem> membersItems, int pos){
        this.membersItems=membersItems;
        notifyItemChanged(pos);
    }

    public RationCardSelectedMembersAdapter(Context context, List<MembersItem> membersItems, RationCardFamilySelectedListener rationCardFamilySelectedListener){
        this.membersItems=membersItems;
        this.context=context;
        this.rationCardFamilySelectedListener=rationCardFamilySelectedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMemberWeekSelectedBinding binding=ItemMemberWeekSelectedBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MembersItem membersItem = membersItems.get(position);
        holder.onBindView(membersItem, position);
        final ItemMemberWeekSelectedBinding view=holder.binding;
        view.clSelectMember.setTag(position);
        view.clSelectMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout mainViewLayout=(RelativeLayout) v;
                if (lastChecked != null)
                {
                    // deselect the previously highlighted member
                    rationCardFamilySelectedListener.onItemRemoved(lastCheckedItem);
                    // The old row is whitened through the stored view, which onBindView keeps
                    // pointing at the row that shows the highlighted member.
                    lastChecked.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                }
                rationCardFamilySelectedListener.onItemSelected(membersItem);
                view.clSelectMember.setBackgroundColor(Color.parseColor("#FF5FC695"));
                lastChecked = view.clSelectMember;
                // The member is stored so that the next tap can report it as removed.
                lastCheckedPos = holder.getAdapterPosition();
                lastCheckedItem = membersItem;
            }
        });
    }
    /**
     * The row view whose background is reset on the next tap; it holds a view, not a member, so
     * onBindView updates it after recycling.
     */
    private RelativeLayout lastChecked = null;
    /**
     * Starts at 0 and holds the adapter position of the last tap.
     */
    private int lastCheckedPos = 0;
    /**
     * The highlighted member, matched by reference in onBindView and reported as removed on the
     * next tap; it stays null until the first tap.
     */
    private MembersItem lastCheckedItem = null;

    public void showMessage(String title, String meg){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(meg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public int getItemCount() {
        return membersItems==null?0:membersItems.size();
    }

    /*
     * Masks a 12-digit Aadhaar number, keeping only its last 4 digits
     * */
    private String maskAadhaar(String aadhaar)
    {
        String masked = aadhaar;

        if (aadhaar != null && !aadhaar.isEmpty() && aadhaar.length() == 12)
        {
            // Only the length is checked, so any 12-character string is masked; for example,
            // "123456789012" becomes "XXXX 9012". Values of any other length, null or empty are
            // returned as they are.
            masked = "XXXX" + " " + aadhaar.substring(8);
        }

        return masked;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemMemberWeekSelectedBinding binding;
        /**
         * The layout's default text colours, restored for rows whose UID source is E or I.
         */
        private final ColorStateList textColors;

        public MyViewHolder(ItemMemberWeekSelectedBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            textColors = binding.tvName.getTextColors();
        }

        public void onBindView(MembersItem membersItem, int position) {

            String uidSource = membersItem.getUidSource();
            String nomineeFlag = membersItem.getNomineeFlag();
            String maskedAadhaar = maskAadhaar(membersItem.getUid());
            String nomineeSuffix = "";

            // Only the exact string "1" marks a nominee, which adds " (N)" after the name.
            if (nomineeFlag != null && nomineeFlag.equals("1")) {
                nomineeSuffix = " (N)";
            }

            binding.tvName.setText(membersItem.getMembername() + nomineeSuffix);
            binding.tvAadharNo.setText(maskedAadhaar);
            binding.tvMobileNo.setText(membersItem.getMobileNo());
            // Only the row showing the highlighted member is green, and it is the one to clear.
            if (membersItem == lastCheckedItem) {
                lastChecked = binding.clSelectMember;
            }
            // The background is set on every bind, so a recycled row loses any green left by an
            // earlier member.
            binding.clSelectMember.setBackgroundColor(Color.parseColor(membersItem == lastCheckedItem ? "#FF5FC695" : "#FFFFFFFF"));

            // Name and number turn blue unless the UID source is "E" or "I" in any case.
            if (uidSource == null || (!uidSource.equalsIgnoreCase("E") && !uidSource.equalsIgnoreCase("I"))) {
                // A null source counts as neither E nor I, so a member with no UID source is also
                // shown in blue.
                binding.tvName.setTextColor(Color.rgb(0,0,255));
                binding.tvAadharNo.setTextColor(Color.rgb(0,0,255));
            } else {
                binding.tvName.setTextColor(textColors);
                binding.tvAadharNo.setTextColor(textColors);
            }
        }
    }
}
