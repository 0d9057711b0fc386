package com.bralavo.wbekyc.interfaces;

/**
 * Receives the adapter position of the family the user picked.
 */
public interface FamilySelectedListener {
    void onItemSelected(int position);
}
