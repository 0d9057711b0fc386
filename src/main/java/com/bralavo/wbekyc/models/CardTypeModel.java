package com.bralavo.wbekyc.models;

/**
 * A card type as listed (AAY, PHH, ...) and the short code sent to the server.
 */
public class CardTypeModel {
    private String cardType;
    private boolean checked;
    private String shortCardType;

    public CardTypeModel(String cardType, boolean checked, String shortCardType) {
        this.cardType = cardType;
        this.checked = checked;
        this.shortCardType = shortCardType;
    }

    public String getCardType() {
        return cardType;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getShortCardType() {
        return shortCardType;
    }
}
