/*
 * Shows the non-suspended members of a ration card, read from cached family info, and sends the
 * chosen member on to seeding/eKYC, biometric Aadhaar authentication or the products screen,
 * depending on that member's UID and UID source. onCreate sets three things: whether the card is
 * portable, which member matches the entered RC or Aadhaar number, and whether every non-nominee
 * member has a 12-character UID. The adapter's listener keeps the current selection in
 * selectedMembers, which proceedFurther and proceedForEkyc read when Next is tapped. A broadcast
 * receiver finishes the screen on a close action and is unregistered in onDestroy.
 */
package com.bralavo.wbekyc.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.adapter.RationCardSelectedMembersAdapter;
import com.bralavo.wbekyc.databinding.ActivityMemberWeekSubmitBinding;
import com.bralavo.wbekyc.interfaces.RationCardFamilySelectedListener;
import com.bralavo.wbekyc.models.FPSDetailsModule;
import com.bralavo.wbekyc.models.MemberModel;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;

import java.util.ArrayList;
import java.util.List;

public class MemberWeekSubmitActivity extends AppCompatActivity {

    /**
     * members is the full cached list, while nMembers keeps only entries whose suspension flag is
     * not "S" and is the list handed to the adapter.
     */
    private List<MembersItem> members = new ArrayList<>();
    private List<MembersItem> nMembers = new ArrayList<>();
    /**
     * selectedMembers is set and cleared only by the adapter listener; actualEnteredMember ends up
     * as the last non-nominee whose fpLtf or UID matches the intent extras, or null if none match.
     */
    private MembersItem selectedMembers, actualEnteredMember;
    private ShareUtills shareUtills;
    BroadcastReceiver bClose;
    private Context context;
    /**
     * Starts true and is cleared in onCreate as soon as a non-nominee member lacks a 12-character
     * UID; nominee members never affect it.
     */
    boolean isAllmembersSeeded = true;
    /**
     * True whenever officeId and the first member's ard number differ numerically or cannot be
     * compared.
     */
    boolean isPortableCard;
    String rcNumber;
    String aadhaarNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMemberWeekSubmitBinding activityMemberWeekSubmitBinding = ActivityMemberWeekSubmitBinding.inflate(getLayoutInflater());
        setContentView(activityMemberWeekSubmitBinding.getRoot());
        context = getApplicationContext();
        rcNumber = getIntent().getStringExtra("rcNumber");
        aadhaarNo = getIntent().getStringExtra("uid");
        shareUtills = ShareUtills.getInstance(context);
        String officeId = shareUtills.getRationCardLoginDecodedData().getOfficeId();
        members = shareUtills.getRationCardFamilyInfo().getResponse().getMembers();
        // The comparison is numeric, so "007" and "7" count as equal; a non-numeric value or an
        // empty members list throws, and the catch then treats the card as portable.
        try {
            String ardNo = members.get(0).getArdNo();
            if (Integer.parseInt(officeId) == Integer.parseInt(ardNo)) {
                isPortableCard = false;
            } else {
                isPortableCard = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isPortableCard = true;
        }

        // The suspension filter runs before the nominee check, so non-suspended nominees still
        // appear in the list but skip the matching and seeding checks below.
        for (MembersItem eMember : members) {
            if (!eMember.getSuspensionFlag().equalsIgnoreCase("S")) {
                nMembers.add(eMember);
            }
            String nomineeFlag = eMember.getNomineeFlag();
            if (nomineeFlag != null && nomineeFlag.equals("1")) {
                continue;
            }
            // Both values are parsed as longs, so leading zeros do not matter; a non-numeric fpLtf
            // or rcNumber throws NumberFormatException out of onCreate.
            if (!rcNumber.isEmpty()) {
                long rcActual = Long.parseLong(eMember.getFpLtf());
                long rcEntered = Long.parseLong(rcNumber);
                if (rcEntered == rcActual) {
                    actualEnteredMember = eMember;
                }
            }

            // A UID match runs after the RC match, so for the same member either can set
            // actualEnteredMember; a UID of any length other than 12, such as 10, marks the card
            // as not fully seeded.
            String eUid = eMember.getUid();
            if (eUid != null && !eUid.isEmpty() && eUid.length() == 12) {
                if (eUid.equals(aadhaarNo)) {
                    actualEnteredMember = eMember;
                }
            } else {
                if (isAllmembersSeeded) {
                    isAllmembersSeeded = false;
                }
            }

        }

        RationCardSelectedMembersAdapter rationCardSelectedMembersAdapter = new RationCardSelectedMembersAdapter(this, nMembers, new RationCardFamilySelectedListener() {
            @Override
            public void onItemSelected(MembersItem rationCardMemberInfo) {
                selectedMembers = rationCardMemberInfo;
            }

            @Override
            public void onItemRemoved(MembersItem rationCardMemberInfo) {
                selectedMembers = null;
            }
        });
        activityMemberWeekSubmitBinding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        activityMemberWeekSubmitBinding.recyclerView2.setAdapter(rationCardSelectedMembersAdapter);

        activityMemberWeekSubmitBinding.bntNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A member must be selected first; when any member is unseeded the dialog only
                // warns, and OK still continues into proceedFurther.
                if (selectedMembers != null) {
                    if (isAllmembersSeeded) {
                        proceedFurther();
                    } else {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MemberWeekSubmitActivity.this);
                        alertDialog.setTitle("WB PDS");
                        alertDialog.setMessage("Please get all member seeded to continue getting uninterrupted ration");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                proceedFurther();
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    Toast.makeText(context, "Please Select Member", Toast.LENGTH_SHORT).show();
                }
            }
        });

        activityMemberWeekSubmitBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bClose = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };


        IntentFilter intentFilter = new IntentFilter("com.bralavo.wbekyc.closeActivity");
        // Registered here and paired with unregisterReceiver in onDestroy, so any component
        // broadcasting this action closes the screen.
        registerReceiver(bClose, intentFilter);

    }

    /**
     * Copies the selected member into a MemberModel for SeedingActivity, taking both the ration
     * card number and slno from fpLtf, and resets the name-match flag and member status to 0.
     */
    public void proceedForEkyc(boolean isOTFEkyc, int isNomineeMember) {
        FPSDetailsModule fpsDetailsModule = shareUtills.getFPSDetailsData();
        MemberModel memberModel = new MemberModel();
        memberModel.setMembernameEng(selectedMembers.getMembernameEng());
        memberModel.setUid(selectedMembers.getUid());
        memberModel.setBeneficiaryId(selectedMembers.getFpLif());
        memberModel.setCardId(selectedMembers.getPartCardNo());
        memberModel.setCardNo(selectedMembers.getCardNo());
        memberModel.setCardType(selectedMembers.getCardType());
        memberModel.setRatioinCardNo(selectedMembers.getFpLtf());
        memberModel.setRelation(selectedMembers.getRelation());
        memberModel.setSerialNo(selectedMembers.getSerialNo());
        memberModel.setSlno(selectedMembers.getFpLtf());
        memberModel.setSessionId(shareUtills.getRationCardFamilyInfo().getResponse().getSessionID());
        memberModel.setDealerCode(fpsDetailsModule.getDealerCode());
        Intent intent = new Intent(this, SeedingActivity.class);
        memberModel.setMemberNameMatchWithAadhaarFlag(0);
        memberModel.setMemberStatus(0);
        intent.putExtra("memberModel", memberModel);
        intent.putExtra("isPortableCard", isPortableCard);
        intent.putExtra("isOnTheFlyEkyc", true);
        intent.putExtra("nomineeFlag", isNomineeMember);
        // Intent extras replace any earlier value under the same key, so the isOTFEkyc argument
        // overrides the true written two lines above.
        intent.putExtra("isOnTheFlyEkyc", isOTFEkyc);
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadharMember", selectedMembers);
        // actualEnteredMember is attached only for nominee members and may still be null if no
        // member matched the entered numbers.
        if (isNomineeMember == 1)
            bundle.putParcelable("actualEnteredMember", actualEnteredMember);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public void proceedFurther() {
        String nomineeFlag = selectedMembers.getNomineeFlag();
        int isNomineeMember = 0;
        if (nomineeFlag != null && selectedMembers.getNomineeFlag().equals("1")) {
            isNomineeMember = 1;
        }
        String uidSource = selectedMembers.getUidSource();
        // The comparison ignores case, so "e" and "i" also count as already-seeded sources.
        boolean isFirstTime = (uidSource == null || (!uidSource.equalsIgnoreCase("E") && !uidSource.equalsIgnoreCase("I")));
        if (isFirstTime && selectedMembers.getUid() != null && selectedMembers.getUid().length() == 12) {
            proceedForEkyc(true, isNomineeMember);
        } else {
            if (selectedMembers.getUid() != null && selectedMembers.getUid().length() == 12) {
                Intent intent = new Intent(MemberWeekSubmitActivity.this, RationBioAadhaarAuthActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("aadharMember", selectedMembers);
                if (isNomineeMember == 1)
                    bundle.putParcelable("actualEnteredMember", actualEnteredMember);
                intent.putExtras(bundle);
                intent.putExtra("isPortableCard", isPortableCard);
                intent.putExtra("nomineeFlag", isNomineeMember);
                startActivity(intent);
                finish();
            } else {
                // The inner dialog listeners need an effectively final copy of the nominee flag.
                int finalIsNomineeMember = isNomineeMember;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MemberWeekSubmitActivity.this);
                alertDialog.setTitle("WB PDS");
                alertDialog.setMessage("Do you know your aadhaar number?");
                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        proceedForEkyc(true, finalIsNomineeMember);
                    }
                });
                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Portable cards return to the search screen through onBackPressed; other
                        // cards continue to the products screen with the fixed txnType and bioFlag
                        // extras and without Aadhaar authentication.
                        if (isPortableCard) {
                            onBackPressed();
                        } else {
                            Intent intent = new Intent(MemberWeekSubmitActivity.this, RationProductsActivity.class);
                            intent.putExtra("txnType", "2");
                            intent.putExtra("bioFlag", "0");
                            intent.putExtra("nomineeFlag", finalIsNomineeMember);
                            intent.putExtra("isPortableCard", isPortableCard);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("aadharMember", selectedMembers);
                            if (finalIsNomineeMember == 1)
                                bundle.putParcelable("actualEnteredMember", actualEnteredMember);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }

                    }
                });
                alertDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is created in onCreate, and the null check guards the case where onCreate
        // failed before assigning it.
        if (bClose != null) {
            unregisterReceiver(bClose);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed finishes this activity, and FLAG_ACTIVITY_CLEAR_TOP then clears any
        // activities above an existing search screen instead of stacking a new one on top of them.
        Intent intent = new Intent(this, RationCardSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
