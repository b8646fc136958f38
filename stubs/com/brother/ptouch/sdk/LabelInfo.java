package com.brother.ptouch.sdk;

/**
 * Stand-in for the label printer SDK's label sizes (the vendor SDK is not served here).
 */
public class LabelInfo {

    public enum QL700 {
        W62RB
    }
}
