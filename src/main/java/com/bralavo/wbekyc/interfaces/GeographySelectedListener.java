package com.bralavo.wbekyc.interfaces;

/**
 * Interface definition for a callback to be invoked when a geography is selected.
 */
public interface GeographySelectedListener {

    /**
     * Called when a geography is selected
     * @param name selected geography name
     * @param code selected geography code
     */
    void onGeographySelected(String name, String code);
}
