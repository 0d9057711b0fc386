package com.bralavo.wbekyc.models;

import java.util.List;

/**
 * Members of the card that POST /api/CardHolderFamilyInfo found.
 */
public class CardHolderFamilyInfoResponse {
    private List<MemberModel> data;

    public List<MemberModel> getData() {
        return data;
    }
}
