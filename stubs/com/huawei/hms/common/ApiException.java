// Stand-in for Huawei's API error (not served); see README.
package com.huawei.hms.common;

public class ApiException extends Exception {
    /**
     * Takes a message; Huawei's takes a Status.
     */
    public ApiException(String message) {
        super(message);
    }
}
