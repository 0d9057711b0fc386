package com.bralavo.wbekyc.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.bralavo.wbekyc.models.RationCardHolderLogin.ProductsItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

/**
 * Static helpers shared by the screens: device identity, app versions, dates, dialogs and the
 * log zip.
 */
public final class Util {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Util() {
    }

    /** Settings.Secure.ANDROID_ID, the id the server knows this device by. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Hardware address of wlan0, or the placeholder Android reports when it hides it. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!nif.getName().equalsIgnoreCase("wlan0") || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(String.format("%02X:", b));
                }
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Exception e) {
            Timber.d("[getMacAddress] " + e.getMessage());
        }
        return "02:00:00:00:00:00";
    }

    /** The app's versionName. */
    public static String getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** versionName of the RHMS app, or "" when it is not installed. */
    public static String getOutSideAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo("com.example.rhmservice", 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares two versions such as "V 1.2" part by part; true when the current one is the same as
     * or newer than the latest one, that is, when no update is needed.
     */
    public static boolean compareVersion(String current, String latest) {
        String[] a = current.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = latest.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return true;
    }

    /** Twelve random digits that identify one device transaction. */
    public static String getDeviceTxnId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            sb.append(getRandomNo());
        }
        return sb.toString();
    }

    /** One random digit. */
    public static int getRandomNo() {
        return RANDOM.nextInt(10);
    }

    public static String getCurrentTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Today as yyyy-MM-dd, the form the date pickers and reports use. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    public static String getTodayDateAndTime() {
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /** 1 when the first yyyy-MM-dd date is after the second, -1 when before, 0 when the same. */
    public static int compareDate(String first, String second) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            return Integer.signum(sdf.parse(first).compareTo(sdf.parse(second)));
        } catch (ParseException e) {
            return 0;
        }
    }

    /** yyyy-MM-dd to dd-MM-yyyy. */
    public static String convertDateToDisplay(String date) throws ParseException {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
    }

    /** A server date-time (yyyy-MM-ddTHH:mm:ss) to dd-MM-yyyy HH:mm. */
    public static String convertDateTimeToDisplay(String date) throws ParseException {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(date));
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static double getScaledDoubleValue(Double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** The way a sale was authenticated, from its txnType: 0 biometric, 1 OTP, 2 manual. */
    public static String getAuthType(Integer txnType) {
        if (txnType == null) {
            return "";
        }
        switch (txnType) {
            case 0:
                return "Biometric";
            case 1:
                return "OTP";
            case 2:
                return "Manual";
            default:
                return String.valueOf(txnType);
        }
    }

    /** The Auth XML bt value for the stored PID fType: 0 minutiae, 1 image, 2 both. */
    public static String getBtFlag(String fType) {
        if ("0".equals(fType)) {
            return "FMR";
        }
        if ("1".equals(fType)) {
            return "FIR";
        }
        return "FMR,FIR";
    }

    /** The product of the dealer's login with this commodity code, or null. */
    public static ProductsItem getProduct(Activity activity, Integer commodityCode) {
        List<ProductsItem> products = ShareUtills.getInstance(activity).getRationCardProducts();
        if (products != null && commodityCode != null) {
            for (ProductsItem product : products) {
                if (product.getCommodityCode() == commodityCode) {
                    return product;
                }
            }
        }
        return null;
    }

    public static void showAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /** Zips the files that exist among the given paths into zipFile; a failure is only logged. */
    public static void zip(String[] files, String zipFile) {
        new File(zipFile).getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            byte[] buffer = new byte[8192];
            for (String path : files) {
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(new File(path).getName()));
                try (InputStream in = new FileInputStream(path)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            Timber.d("[zip] " + e.getMessage());
        }
    }
}
