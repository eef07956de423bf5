/*
 * Holds two approval-type string codes in a nested constant class.
 */
package com.lantetix.milap.utils;

public class LeaveUtils {

    public static class APPROVAL_TYPE {
        public static final String LFA = "LFA";
        public static final String LSA = "LSA";

    }

}
