/*
 * Builds the list of commodities a ration card holder may draw for the weeks and members chosen
 * earlier, lets the operator pick from it, and hands the picks to DistributionPreviewActivity.
 * onCreate reads the selected weeks, selected members, product catalogue and family entitlement
 * response from ShareUtills. It joins them into EntitlementJoinProductModel rows, merging rows
 * that share a commodity code and allotment month, and feeds those rows to a RecyclerView adapter.
 * The adapter's listener keeps productSelected and totalAmount in step, and the sale button
 * forwards both with the authentication extras from the starting intent. A broadcast of the close
 * action finishes this screen.
 */
package com.bralavo.wbekyc.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.adapter.RationCardEntitlementAdapter;
import com.bralavo.wbekyc.databinding.ActivityRationProductsBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.interfaces.EntitlementSelectedListener;
import com.bralavo.wbekyc.models.EntitlementJoinProductModel;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MemberEntitlementDetailsItem;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.Response;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.WeekInfoItem;
import com.bralavo.wbekyc.models.RationCardHolderLogin.ProductsItem;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class RationProductsActivity extends AppCompatActivity {
    private Context context;
    ActivityRationProductsBinding binding;
    ShareUtills shareUtills;
    /**
     * Weeks, members and catalogue products; the empty defaults are replaced from ShareUtills in
     * onCreate.
     */
    private List<WeekInfoItem> weekSelected = new ArrayList<>();
    private List<MembersItem> membersSelected = new ArrayList<>();
    private List<ProductsItem> products =new ArrayList<>();

    /**
     * Entitlement rows from the family info response; each row carries a week number, member id,
     * product id, quantity and consumed amount.
     */
    private List<MemberEntitlementDetailsItem> entitlements= new ArrayList<>();
    /**
     * Rows shown by the adapter, one for each distinct pair of commodity code and allotment month.
     */
    private List<EntitlementJoinProductModel> entitlementJoinProductModels =new ArrayList<>();
    /**
     * Rows the operator has picked through the adapter callbacks; this is the list sent to the
     * preview screen and the source of totalAmount.
     */
    private List<EntitlementJoinProductModel> productSelected =new ArrayList<>();
    /**
     * Sum of price times qty over productSelected, rebuilt from zero after every add or remove.
     */
    private double totalAmount;

    private RationCardEntitlementAdapter rationCardEntitlementAdapter;
    private AlertDialog alertDialog;
    /**
     * Compact yyyyMMddHHmmss stamp of when this screen opened, used to build deviceTxnId.
     */
    String currentDate;
    String current;
    private static final String TAG = "RationProductsActivity";
    /**
     * deviceTxnId is the office id followed directly by the 14-digit timestamp.
     */
    String officeId;
    String deviceTxnId;
    /**
     * Received under the "aadharMember" key and forwarded unchanged to the preview screen.
     */
    private MembersItem member;
    private String enteredOtp;
    private String bioFlag;
    private String eKycDevTxnId;
    private String txnType;
    private String enteredUid;
    /**
     * These flags default to 0 when the intent lacks them; a nomineeFlag of 1 means an
     * actualEnteredMember extra also travels along.
     */
    private int integratedAuthFlag;
    private int integratedAadhaarSeedingFlag;
    private int nomineeFlag;
    private MembersItem actualEnteredMember;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRationProductsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = getApplicationContext();
        shareUtills = ShareUtills.getInstance(context);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        currentDate = sdf.format(new Date());
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        current = date.format(new Date());

        officeId = shareUtills.getRationCardLoginDecodedData().getOfficeId();
        deviceTxnId = officeId+currentDate;

        weekSelected = shareUtills.getSelectedWeeks();
        membersSelected =  shareUtills.getSelectedMembers();
        products = shareUtills.getRationCardProducts();

        Bundle extras = getIntent().getExtras();
        member = extras.getParcelable("aadharMember");
        enteredOtp = getIntent().getStringExtra("enteredOtp");
        txnType  = getIntent().getStringExtra("txnType");
        enteredUid = getIntent().getStringExtra("enteredUid");

        nomineeFlag = getIntent().getIntExtra("nomineeFlag",0);

        integratedAadhaarSeedingFlag = getIntent().getIntExtra("integratedAadhaarSeedingFlag",0);
        integratedAuthFlag = getIntent().getIntExtra("integratedAuthFlag",0);
        // actualEnteredMember is read only in the nominee case; otherwise it stays null and the
        // sale button does not forward it.
        if (nomineeFlag ==1){
            actualEnteredMember = extras.getParcelable("actualEnteredMember");
        }
        // A missing enteredUid becomes an empty string, so the preview screen always receives a
        // non-null value.
        if (enteredUid==null){
            enteredUid="";
        }
        bioFlag = getIntent().getStringExtra("bioFlag");
        eKycDevTxnId = getIntent().getStringExtra("eKycDevTxnId");

        Response  response =shareUtills.getRationCardFamilyInfo().getResponse();
        entitlements = response.getMemberEntitlementDetails();
        // Comma-separated commodity codes the server wants hidden from this sale.
        String excludedItem = response.getExcludedItemsFromServer();

        Timber.d(TAG+" excludedItem :: "+excludedItem);
        // Entries keep their spaces here; spaces are stripped at comparison time, so "12, 34"
        // excludes codes 12 and 34.
        String[] excludedItemList = excludedItem.split(",");

        // An entitlement counts only when its week is among the selected weeks and its member id
        // matches a selected member; each non-excluded catalogue product in the entitlement's
        // group then creates or updates a row.
        for(MemberEntitlementDetailsItem model : entitlements){
            for (MembersItem member : membersSelected){
                for (WeekInfoItem week : weekSelected){
                    // The member id is turned into a string before comparing with getFpLif, so a
                    // member id of 42 matches "42".
                    if (model.getWeekNo()==week.getWeekNo() && member.getFpLif().equals(model.getMemberId()+"")){
                        for (ProductsItem product: products){
                            // flag becomes true when this product's commodity code appears in the
                            // excluded list, which skips the product entirely.
                            boolean flag =false;
                            for (String s : excludedItemList) {
                                if(s.replaceAll("\\s","").equals(String.valueOf(product.getCommodityCode()))){
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                if (product.getCommodityGroupId() == model.getProductId()) {
                                    // merge quantities of the same commodity for the same allotment month
                                    boolean matchFlag = false;
                                    // index counts rows passed before the break, so on a match it
                                    // is the position of the matching row.
                                    int index = 0;
                                    for (EntitlementJoinProductModel entitlementJoinProductModel : entitlementJoinProductModels) {
                                        if (entitlementJoinProductModel.getCommodityCode() == product.getCommodityCode()
                                                && entitlementJoinProductModel.getAllotmentMonth().equals(model.getAllotmentMonth())){
                                            matchFlag =true;
                                            break;
                                        }
                                        index = index+1;
                                    }
                                    // The first time a commodity and month pair is seen, the row
                                    // copies catalogue fields (price, qty, units, names) and the
                                    // ids and amounts of this entitlement.
                                    if (!matchFlag){
                                        EntitlementJoinProductModel entitlementJoinProductModel = new EntitlementJoinProductModel();

                                        entitlementJoinProductModel.setCommodityGroupId(product.getCommodityGroupId());
                                        entitlementJoinProductModel.setMoq(product.getMoq());
                                        entitlementJoinProductModel.setUom(product.getUom());
                                        entitlementJoinProductModel.setBillPrintUom(product.getBillPrintUom());
                                        entitlementJoinProductModel.setPrice(product.getPrice());
                                        entitlementJoinProductModel.setQty(product.getQty());
                                        entitlementJoinProductModel.setCommodityCode(product.getCommodityCode());
                                        entitlementJoinProductModel.setCommodityNameEn(product.getCommodityNameEn());
                                        entitlementJoinProductModel.setShortName(product.getShortName());
                                        entitlementJoinProductModel.setCommodityName(product.getCommodityName());
                                        entitlementJoinProductModel.setPro_status(product.getStatus());
                                        entitlementJoinProductModel.setPro_id(product.getId());
                                        entitlementJoinProductModel.setColumnName(product.getColumnName());


                                        entitlementJoinProductModel.setConsumed(model.getConsumed());
                                        entitlementJoinProductModel.setAllotmentMonth(model.getAllotmentMonth());
                                        entitlementJoinProductModel.setQuantity(model.getQuantity());

                                        entitlementJoinProductModel.setProductId(model.getProductId());
                                        entitlementJoinProductModel.setWeekNo(model.getWeekNo());
                                        entitlementJoinProductModel.setEn_id(model.getId());
                                        entitlementJoinProductModel.setCardNo(model.getCardNo());
                                        entitlementJoinProductModel.setShopNo(model.getShopNo());
                                        entitlementJoinProductModel.setMemberId(model.getMemberId());
                                        entitlementJoinProductModel.setEn_status(model.getStatus());
                                        entitlementJoinProductModels.add(entitlementJoinProductModel);
                                    }else {
                                        // Later entitlements for the same pair add to the stored
                                        // amounts; for example two members entitled to 5 each,
                                        // with 1 consumed each, give quantity 10 and consumed 2.
                                        // Id fields keep the first entitlement's values.
                                        EntitlementJoinProductModel entitlementJoinProductModel = entitlementJoinProductModels.get(index);
                                        double consumed = entitlementJoinProductModel.getConsumed();
                                        double quantity = entitlementJoinProductModel.getQuantity();
                                        entitlementJoinProductModel.setConsumed(consumed+model.getConsumed());
                                        entitlementJoinProductModel.setQuantity(quantity+model.getQuantity());
                                        entitlementJoinProductModels.set(index,entitlementJoinProductModel);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        // The adapter also receives the numbers of selected weeks and members alongside the joined
        // rows.
        rationCardEntitlementAdapter = new RationCardEntitlementAdapter(this, entitlementJoinProductModels, weekSelected.size(), membersSelected.size(), new EntitlementSelectedListener() {
            @Override
            public void onItemSelected(EntitlementJoinProductModel entitlementJoinProductModel, int position) {
                //used to add item
                for (EntitlementJoinProductModel e : productSelected){
                    if (e.getCommodityGroupId()==entitlementJoinProductModel.getCommodityGroupId()) {
                    }
                }
                // Each selection callback appends the row and then rebuilds the total from the
                // whole list.
                productSelected.add(entitlementJoinProductModel);
                totalAmount = 0.0;
                for (EntitlementJoinProductModel joinProductModel : productSelected){
                    // Price is held as a string and parsed on every pass; for example price "2.50"
                    // with 4.0 remaining (quantity less consumed) adds 10.0, shown as "₹ 10.0".
                    totalAmount= totalAmount+(Double.parseDouble(joinProductModel.getPrice()) * (joinProductModel.getQuantity() - joinProductModel.getConsumed()));
                }

                binding.tvTotalMount.setText("₹ "+totalAmount);
            }

            @Override
            public void onItemRemoved(EntitlementJoinProductModel entitlementJoinProductModel) {
                // Removal goes through List.remove(Object), so the first element equal to the
                // given row is dropped.
                productSelected.remove(entitlementJoinProductModel);
                totalAmount = 0.0;
                for (EntitlementJoinProductModel joinProductModel : productSelected){
                    totalAmount= totalAmount+(Double.parseDouble(joinProductModel.getPrice()) * (joinProductModel.getQuantity() - joinProductModel.getConsumed()));
                }

                binding.tvTotalMount.setText("₹ "+totalAmount);
            }
        });
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView2.setAdapter(rationCardEntitlementAdapter);

        binding.bntSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A sale needs at least one picked row; otherwise only a snackbar is shown and the
                // screen stays open.
                if (!productSelected.isEmpty()) {
                    Log.e("productlist", productSelected.toString());
                    Intent intent = new Intent(context, DistributionPreviewActivity.class);
                    Bundle args = new Bundle();
                    // productSelected was created as an ArrayList and is never reassigned, so the
                    // cast holds; the rows travel as Parcelables.
                    args.putParcelableArrayList("productSelected", (ArrayList<? extends Parcelable>) productSelected);
                    args.putParcelable("aadharMember",member);
                    if (nomineeFlag ==1) {
                        args.putParcelable("actualEnteredMember",actualEnteredMember);
                    }
                    intent.putExtras(args);
                    intent.putExtra("totalAmount",totalAmount);
                    intent.putExtra("txnType",txnType);
                    intent.putExtra("enteredUid",enteredUid);
                    intent.putExtra("bioFlag",bioFlag);
                    intent.putExtra("nomineeFlag",nomineeFlag);
                    intent.putExtra("enteredOtp",enteredOtp);
                    intent.putExtra("integratedAadhaarSeedingFlag",integratedAadhaarSeedingFlag);
                    intent.putExtra("integratedAuthFlag",integratedAuthFlag);
                    intent.putExtra("eKycDevTxnId",eKycDevTxnId);

                    startActivity(intent);
                } else {
                    showSnackBar("select product");
                }
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close broadcast reaches every screen registered for this action, this one
                // included, before finish runs here.
                Intent intent = new Intent("com.bralavo.wbekyc.closeActivity");
                sendBroadcast(intent);
                finish();
            }
        });

        // Prepares the non-cancellable progress dialog; this method only builds it and does not
        // show it.
        dialogIninit();

        // Any screen that sends the close action finishes this activity through this receiver.
        bClose = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        IntentFilter filter = new IntentFilter("com.bralavo.wbekyc.closeActivity");
        registerReceiver(bClose, filter);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the null check covers a destroy that happens
        // before the receiver was assigned.
        if(bClose!=null) {
            unregisterReceiver(bClose);
        }
    }


    private void showSnackBar(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
    }


    /**
     * Creates the dialog from the custom progress layout with a rounded background and no cancel
     * on outside touch or back.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        CustomProgressDialogBinding alertDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        View view = alertDialogBinding.getRoot();
        materialAlertDialogBuilder.setView(view);
        materialAlertDialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        materialAlertDialogBuilder.setCancelable(false);
        alertDialog = materialAlertDialogBuilder.create();
    }
    /**
     * Receiver for the close action, registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver bClose;


    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this,RationCardSearchActivity.class);
        // CLEAR_TOP brings an existing search screen forward and removes every activity above it,
        // so back returns to card search, not to the previous step.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }
}
