/*
 * Gathers static helpers used across the app: toast and snackbar messages, connectivity and tablet
 * checks, the wlan0 hardware address, URL matching, random codes, QR bit matrices, a preference
 * reset that keeps the location and device registration, and a fixed reordering of a 32-character
 * key. The class holds no state besides the constant WIDTH. getMacAddress and generateQrBitMatrix
 * catch their own exceptions and return fallback values instead of throwing.
 */
package engage.obeya.visitormanagement.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils implements AppConstants {

    /**
     * Side length in pixels of the square matrix produced by generateQrBitMatrix.
     */
    private static final int WIDTH = 500;

    public static void shortToast(Context mContext, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackBar(View view, String message) {
        // 2000 is a custom duration in milliseconds, so the bar hides itself after two seconds
        // unless the dismiss action closes it sooner.
        final Snackbar snackbar = Snackbar.make(view, message, 2000);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setAction("dismiss", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener closes over the final local snackbar, so tapping the action
                // dismisses this same bar.
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Returns true as soon as Wi-Fi, then mobile data, reports connected, and only then consults
     * the active network.
     */
    public static boolean checkInternetConnection(Context mContext) {
        // get Connectivity Manager object to check connection
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        // getNetworkInfo returns null when the device lacks that network type, hence the null
        // check before isConnected.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected())
            return true;
        // Check for mobile data
        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.isConnected())
            return true;

        // Neither typed lookup was connected, so any other active network, such as Ethernet,
        // decides the result; a null active network gives false.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected())
            connected = false;
        else
            connected = true;

        return connected;
    }

    /**
     * Looks for the interface named wlan0, ignoring case, and returns its hardware address as
     * uppercase hex with no separators, e.g. bytes 0A 1B 2C 3D 4E 5F give 0A1B2C3D4E5F.
     */
    public static String getMacAddress() {

        try {

            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nif : interfaces) {

                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();

                // A wlan0 without a readable address yields an empty string, unlike the fixed
                // fallback returned when wlan0 is absent or enumeration throws.
                if (macBytes == null) return "";

                StringBuilder res1 = new StringBuilder();

                // %02X pads to two digits and prints a negative byte as its unsigned value, so -1
                // becomes FF rather than a signed number.
                for (byte b : macBytes) res1.append(String.format("%02X:", b));

                if (res1.length() > 0) res1.deleteCharAt(res1.length() - 1);

                return res1.toString().replaceAll(":", "");

            }

        } catch (Exception e) {
            return "020000000000";//Default Not matching
        }

        // Reached when no interface is named wlan0.
        return "020000000000";//Default Not matching

    }

    public static boolean isTablet(Context context) {
        // Both large and extra-large screens count as tablets.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    public static boolean urlValidation(String url) {
        final String URL_REGEX = "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern p = Pattern.compile(URL_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(url);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Draws each character independently from a 31-symbol alphabet that leaves out I, O, 0, 1 and
     * 7; a length of 0 or less returns an empty string.
     */
    public static String getRandomString(int length) {
        char[] chars = "ABCDEFGHJKLMNPQRSTUVWXYZ2345689".toCharArray(); //including digits
        StringBuilder s = new StringBuilder();
        Random r = new Random();
        for (int i = 0; i < length; i++) {
            char c = chars[r.nextInt(chars.length)];
            s.append(c);
        }
        return s.toString();
    }

    /**
     * Encodes data as a 500 by 500 bit matrix. MARGIN 0 means no quiet zone is added around the
     * code. Any encoding exception is printed and turned into null, so callers must check the
     * result for null.
     */
    public static BitMatrix generateQrBitMatrix(String data) {
        try {
            Map<EncodeHintType, Integer> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 0);
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            return multiFormatWriter.encode(data, BarcodeFormat.QR_CODE, WIDTH, WIDTH, hints);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wipes every preference, then writes back the location id and device registration read just
     * before; the reads must come before clear or both values are lost. A key never stored comes
     * back as DEFAULT_VALUE, so after a clear it holds -99 instead of being absent.
     */
    public static void clearPrefs(SharedPrefsUtils mSharedPrefsUtils) {
        int locationId = mSharedPrefsUtils.getIntegerPreference(VisitorPrefs.LOCATION_ID, DEFAULT_VALUE);
        int deviceRegId = mSharedPrefsUtils.getIntegerPreference(VisitorPrefs.DEVICE_REG, DEFAULT_VALUE);
        mSharedPrefsUtils.clear();
        mSharedPrefsUtils.setIntegerPreference(VisitorPrefs.LOCATION_ID, locationId);
        mSharedPrefsUtils.setIntegerPreference(VisitorPrefs.DEVICE_REG, deviceRegId);
    }

    /**
     * Builds an array one longer than the key and places each key character at a fixed slot from 1
     * to 32, and together the 32 cases fill every one of those slots exactly once. The result is
     * the key's characters in a new order, e.g. key index 0 goes to slot 14, which becomes
     * position 13 of the output.
     */
    public static String convertBaseKeyToStringKey(String baseKey) {
        // Expects exactly 32 characters. Any key of 1 to 31 characters throws
        // ArrayIndexOutOfBoundsException, because some fixed slot lies past the shorter array. An
        // empty key returns an empty string. Characters past index 31 match no case, so their
        // slots stay as null characters in the output.
        char[] chars = new char[baseKey.length() + 1];
        for (int i = 0; i < baseKey.length(); i++) {
            switch (i) {
                case 0:
                    chars[14] = baseKey.charAt(i);
                    break;
                case 1:
                    chars[3] = baseKey.charAt(i);
                    break;
                case 2:
                    chars[10] = baseKey.charAt(i);
                    break;
                case 3:
                    chars[20] = baseKey.charAt(i);
                    break;
                case 4:
                    chars[22] = baseKey.charAt(i);
                    break;
                case 5:
                    chars[5] = baseKey.charAt(i);
                    break;
                case 6:
                    chars[9] = baseKey.charAt(i);
                    break;
                case 7:
                    chars[13] = baseKey.charAt(i);
                    break;
                case 8:
                    chars[25] = baseKey.charAt(i);
                    break;
                case 9:
                    chars[27] = baseKey.charAt(i);
                    break;
                case 10:
                    chars[11] = baseKey.charAt(i);
                    break;
                case 11:
                    chars[12] = baseKey.charAt(i);
                    break;
                case 12:
                    chars[28] = baseKey.charAt(i);
                    break;
                case 13:
                    chars[7] = baseKey.charAt(i);
                    break;
                case 14:
                    chars[29] = baseKey.charAt(i);
                    break;
                case 15:
                    chars[4] = baseKey.charAt(i);
                    break;
                case 16:
                    chars[8] = baseKey.charAt(i);
                    break;
                case 17:
                    chars[23] = baseKey.charAt(i);
                    break;
                case 18:
                    chars[16] = baseKey.charAt(i);
                    break;
                case 19:
                    chars[18] = baseKey.charAt(i);
                    break;
                case 20:
                    chars[1] = baseKey.charAt(i);
                    break;
                case 21:
                    chars[2] = baseKey.charAt(i);
                    break;
                case 22:
                    chars[30] = baseKey.charAt(i);
                    break;
                case 23:
                    chars[17] = baseKey.charAt(i);
                    break;
                case 24:
                    chars[19] = baseKey.charAt(i);
                    break;
                case 25:
                    chars[21] = baseKey.charAt(i);
                    break;
                case 26:
                    chars[32] = baseKey.charAt(i);
                    break;
                case 27:
                    chars[24] = baseKey.charAt(i);
                    break;
                case 28:
                    chars[31] = baseKey.charAt(i);
                    break;
                case 29:
                    chars[15] = baseKey.charAt(i);
                    break;
                case 30:
                    chars[6] = baseKey.charAt(i);
                    break;
                case 31:
                    chars[26] = baseKey.charAt(i);
                    break;
            }
        }
        String convertedString = String.valueOf(chars);
        // Slot 0 is never written, so dropping it leaves exactly the placed characters.
        convertedString = convertedString.substring(1, baseKey.length() + 1);
        return convertedString;
    }
}
