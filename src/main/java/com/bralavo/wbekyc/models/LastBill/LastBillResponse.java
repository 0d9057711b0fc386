/*
 * Wraps the last-bill reply, whose contents sit in one ResponseLastBill under response.
 */
package com.bralavo.wbekyc.models.LastBill;

public class LastBillResponse {
    private ResponseLastBill response;

    public ResponseLastBill getResponse() {
        return response;
    }
}
