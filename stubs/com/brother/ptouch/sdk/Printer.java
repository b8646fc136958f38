package com.brother.ptouch.sdk;

import android.bluetooth.BluetoothAdapter;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for the label printer SDK's printer (there is no printer and no vendor SDK here): it
 * checks that a session is open, that it was given a MAC address and that the file is a readable
 * image, answers ERROR_NONE or an error code, and logs what it printed under the tag "Printer".
 */
public class Printer {

    private static final String TAG = "Printer";

    private PrinterInfo printerInfo;
    private boolean communicating;

    public void setPrinterInfo(PrinterInfo printerInfo) {
        this.printerInfo = printerInfo;
    }

    public void setBluetooth(BluetoothAdapter adapter) {
        Log.d(TAG, "bluetooth adapter " + (adapter != null ? "present" : "absent"));
    }

    public boolean startCommunication() {
        communicating = true;
        return true;
    }

    public boolean endCommunication() {
        communicating = false;
        return true;
    }

    public PrinterStatus printFile(String filePath) {
        PrinterInfo.ErrorCode errorCode;
        if (!communicating) {
            errorCode = PrinterInfo.ErrorCode.ERROR_COMMUNICATION;
        } else if (printerInfo == null || printerInfo.macAddress == null || printerInfo.macAddress.isEmpty()) {
            errorCode = PrinterInfo.ErrorCode.ERROR_NO_ADDRESS;
        } else {
            // Nothing goes to a printer here: only the image's size is read, whereas the SDK sends
            // the file to print.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            if (new File(filePath).canRead()) {
                BitmapFactory.decodeFile(filePath, options);
            }
            errorCode = options.outWidth > 0 ? PrinterInfo.ErrorCode.ERROR_NONE : PrinterInfo.ErrorCode.ERROR_FILE_NOT_READABLE;
            if (errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                Log.i(TAG, "printed " + filePath + " (" + options.outWidth + "x" + options.outHeight + ") on "
                        + printerInfo.printerModel + " at " + printerInfo.macAddress + ", copies " + printerInfo.numberOfCopies);
            }
        }
        Log.d(TAG, "print " + filePath + ": " + errorCode);
        return new PrinterStatus(errorCode);
    }
}
