/*
 * Callback pair that tells a listener when a family member item is selected or removed.
 */
package com.bralavo.wbekyc.interfaces;

import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;

public interface RationCardFamilySelectedListener {
    void onItemSelected(MembersItem membersItem);
    void onItemRemoved(MembersItem membersItem);
}
