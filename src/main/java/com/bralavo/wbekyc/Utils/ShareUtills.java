/*
 * Process-wide single store built on an encrypted SharedPreferences file, whose keys and values
 * are encrypted with a master key from the Android keystore. Typed save and get pairs cover
 * strings, booleans, ints and longs; saves commit synchronously, and getters return "", false or 0
 * when the store could not be opened or the key is absent. Several getters parse JSON strings
 * saved under fixed keys into model objects with Gson. checkTheModuleAllowed reads the timing list
 * written by setAllowedTimingData to decide whether a module may be used at the current clock
 * time; it reads the static instance, so getInstance must have run first.
 */
package com.bralavo.wbekyc.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.bralavo.wbekyc.models.AllowedTiming;
import com.bralavo.wbekyc.models.FPSDetailsModule;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.RationCardHolderFamilyResponse;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.WeekInfoItem;
import com.bralavo.wbekyc.models.RationCardHolderLogin.ProductsItem;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationLoginTokenDecoded;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShareUtills {
    public static final String FIRST_TIME_INSTALLATION = "FIRST_TIME_INSTALLATION";
    public static final String LASTPURCHASEDDATE = "lastPurchasedDate";
    public static final String LASTVERSIONCHECK = "lastVersionCheck";
    public static final String LAST_PATCH_DATE = "LAST_PATCH_DATE";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String MANDATORYFLAG = "mandatoryFlag";
    public static final String RHMSVERSION = "rhmsVersion";
    public static final String VERSION = "version";
    /**
     * agentId and agentMobileNo hold the same string, so both name one stored entry.
     */
    public static final String agentId = "agentMobileNo";
    public static final String agentMobileNo = "agentMobileNo";
    public static final String areAlreadyChanged = "areAlreadyChanged";
    public static final String checkDomainUrl = "checkDomainUrl";
    public static final String distrcitId = "distrcitId";
    public static final String distrcitName = "distrcitName";
    public static final String downloadURL = "downloadURL";
    public static final String duareSarkarAgentId = "duareSarkarAgentId";
    public static final String rdStatus = "rdStatus";
    public static final String rdVer = "rdVer";
    public static final String remoteurl = "remoteurl";
    public static final String retryCount = "retryCount";
    public static final String rhmsURL = "rhmsURL";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ShareUtills sharedUtills = null;
    public static final String uploadURL = "uploadURL";
    /**
     * Filled only on API 23 and later; it stays null if key creation throws.
     */
    private static String masterKeyAlias;
    private SharedPreferences sharedPreferences;

    /**
     * The first call builds the instance with the given context; later calls ignore their context
     * and return that same instance.
     */
    public static ShareUtills getInstance(Context context) {
        if (sharedUtills == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // A failure here is only printed, and construction still goes on with whatever
                    // alias is set.
                    masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            sharedUtills = new ShareUtills(context);
        }
        return sharedUtills;
    }

    private ShareUtills(Context context) {
        try {
            // AES256_SIV encrypts keys deterministically, so the same key always maps to the same
            // stored name and contains and get lookups work; values use AES256_GCM. If creation
            // throws, the field stays null and the getters fall back to their defaults.
            this.sharedPreferences = EncryptedSharedPreferences.create("ePro.db", masterKeyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveData(String key, String value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes to disk before returning, so a following get sees the value at once, at
        // the cost of blocking the calling thread.
        editor.commit();
    }

    public String getData(String key) {
        if (sharedPreferences != null) {
            // A missing key gives "", which the JSON getters below pass to Gson.
            return sharedPreferences.getString(key, "");
        }
        return "";
    }

    public void saveBooleanData(String key, boolean value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBooleanData(String key) {
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, false);
        }
        return false;
    }

    public boolean contains(String key) {
        if (sharedPreferences != null) {
            return sharedPreferences.contains(key);
        }
        return false;
    }

    public void saveInteger(String key, int value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getIntegerVal(String key) {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, 0);
        }
        return 0;
    }

    public void saveLongData(String key, long value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLongData(String key) {
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(key, 0L);
        }
        return 0L;
    }

    public FPSDetailsModule getFPSDetailsData() {
        // Gson returns null for an empty string, so with no "fpsDetails" saved this returns null
        // rather than throwing.
        return new Gson().fromJson(getData("fpsDetails"), FPSDetailsModule.class);
    }

    public RationLoginTokenDecoded getRationCardLoginDecodedData() {
        return new Gson().fromJson(getData("RationTokenDecoded"), RationLoginTokenDecoded.class);
    }

    public List<ProductsItem> getRationCardProducts() {
        // The anonymous TypeToken keeps the generic element type, so Gson builds ProductsItem
        // objects instead of generic maps.
        return new Gson().fromJson(getData("Ration_Card_Products"), new TypeToken<List<ProductsItem>>() {
        }.getType());
    }

    public RationCardHolderFamilyResponse getRationCardFamilyInfo() {
        return new Gson().fromJson(getData("Ration_Card_Family_Info"), RationCardHolderFamilyResponse.class);
    }

    public List<MembersItem> getSelectedMembers() {
        return new Gson().fromJson(getData("Members_Selected"), new TypeToken<List<MembersItem>>() {
        }.getType());
    }

    public List<WeekInfoItem> getSelectedWeeks() {
        return new Gson().fromJson(getData("Weeks_Selected"), new TypeToken<List<WeekInfoItem>>() {
        }.getType());
    }

    public void setAllowedTimingData(List<AllowedTiming> allowedTimings) {
        // Stored as a JSON array under "allowedTimings", the key checkTheModuleAllowed reads.
        saveData("allowedTimings", new Gson().toJson(allowedTimings));
    }

    /**
     * "" when the module may be used now, else the message to show: a module with allowed timings
     * may be used only within one of them (HH:mm, both ends included).
     */
    public static String checkTheModuleAllowed(String module) {
        // With nothing saved the JSON is "", so timings is null and is treated as an empty list,
        // which makes the result "".
        List<AllowedTiming> timings = new Gson().fromJson(sharedUtills.getData("allowedTimings"), new TypeToken<List<AllowedTiming>>() {
        }.getType());
        // Zero-padded 24-hour "HH:mm" strings compare in the same order as clock times, e.g.
        // "09:30" before "18:00"; Locale.ENGLISH keeps the digits ASCII so the comparison holds.
        String now = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
        StringBuilder allowed = new StringBuilder();
        for (AllowedTiming timing : timings == null ? java.util.Collections.<AllowedTiming>emptyList() : timings) {
            // Names match without regard to case; entries for other modules are skipped.
            if (!module.equalsIgnoreCase(timing.getModuleName())) {
                continue;
            }
            // Example: module X has windows 10:00 to 12:00 and 15:00 to 17:00. At 11:00 the first
            // window matches and "" is returned at once. At 13:05 neither matches, so the result
            // is "X is allowed only from 10:00 to 12:00, 15:00 to 17:00."
            if (now.compareTo(timing.getFromTime()) >= 0 && now.compareTo(timing.getToTime()) <= 0) {
                return "";
            }
            allowed.append(allowed.length() == 0 ? "" : ", ").append(timing.getFromTime()).append(" to ").append(timing.getToTime());
        }
        // A module with no timing entries at all gets "", meaning it is allowed at any time.
        return allowed.length() == 0 ? "" : module + " is allowed only from " + allowed + ".";
    }
}
