package com.bralavo.wbekyc.interfaces;

import com.bralavo.wbekyc.models.FamilyModel;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;

/**
 * Receives the family the user picked: by adapter position (seeding), or as the picked item
 * (distribution). Each user overrides the form its adapter calls.
 */
public interface FamilySelectedListener {
    default void onItemSelected(int position) {
    }

    default void onItemSelected(FamilyModel familyModel) {
    }

    default void onItemSelected(MembersItem membersItem) {
    }
}
