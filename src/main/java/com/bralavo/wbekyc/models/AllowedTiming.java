package com.bralavo.wbekyc.models;

/**
 * A time of day (HH:mm to HH:mm) in which a module, such as "Distribution", may be used.
 */
public class AllowedTiming {
    private String moduleName;
    private String fromTime;
    private String toTime;

    public String getModuleName() {
        return moduleName;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }
}
