/*
 * Callback that reports which DuareStockRecord was chosen and its list position.
 */
package com.bralavo.wbekyc.interfaces;

import com.bralavo.wbekyc.models.DuareStockRecord;

public interface DuareStockItemListener {
    void onItemSelected(DuareStockRecord duareStockRecord, int pos);
}
