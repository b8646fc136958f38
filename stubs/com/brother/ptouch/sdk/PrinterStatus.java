package com.brother.ptouch.sdk;

/**
 * Stand-in for the label printer SDK's result of a print (the vendor SDK is not served here).
 */
public class PrinterStatus {

    public PrinterInfo.ErrorCode errorCode;

    PrinterStatus(PrinterInfo.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
