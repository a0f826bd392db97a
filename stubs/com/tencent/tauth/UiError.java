// Stand-in for QQ's SDK error type, which no registry serves.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
}
