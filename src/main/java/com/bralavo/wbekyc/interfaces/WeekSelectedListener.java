/*
 * Callback pair that tells a listener when a week item is selected or removed.
 */
package com.bralavo.wbekyc.interfaces;

import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.WeekInfoItem;

public interface WeekSelectedListener{
        void onItemSelected(WeekInfoItem weekInfoItem);

        void onItemRemoved(WeekInfoItem weekInfoItem);
}
