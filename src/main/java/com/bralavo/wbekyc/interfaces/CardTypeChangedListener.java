package com.bralavo.wbekyc.interfaces;

import com.bralavo.wbekyc.models.CardTypeModel;

/**
 * Interface definition for callbacks when a card type check is changed.
 */
public interface CardTypeChangedListener {
    /**
     * Called when a check is changed, either checked or unchecked.
     *
     * @param cardType  The CardTypeModel object that is changed.
     * @param position The item position that is changed.
     */
    void onCheckChanged(CardTypeModel cardType, int position);
}
