/*
 * Callback pair for entitlement items: selection passes the item and its position, and removal
 * passes only the item.
 */
package com.bralavo.wbekyc.interfaces;

import com.bralavo.wbekyc.models.EntitlementJoinProductModel;

public interface EntitlementSelectedListener {
    void onItemSelected(EntitlementJoinProductModel entitlementJoinProductModel, int pos);
    void onItemRemoved(EntitlementJoinProductModel entitlementJoinProductModel);
}
