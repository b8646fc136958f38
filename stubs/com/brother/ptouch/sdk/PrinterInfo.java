package com.brother.ptouch.sdk;

/**
 * Stand-in for the label printer SDK's print settings (the vendor SDK is not served here): the
 * fields the app sets, and the error codes the stand-in printer answers.
 */
public class PrinterInfo {

    public enum Model { QL_820NWB }

    public enum Port { BLUETOOTH }

    public enum PrintMode { FIT_TO_PAGE }

    public enum Orientation { PORTRAIT }

    public enum ErrorCode { ERROR_NONE, ERROR_COMMUNICATION, ERROR_NO_ADDRESS, ERROR_FILE_NOT_READABLE }

    public Model printerModel;
    public Port port;
    public String macAddress;
    public PrintMode printMode;
    public int numberOfCopies;
    public int labelNameIndex;
    public Orientation orientation;
    public boolean isAutoCut;
    public boolean isCutAtEnd;
}
