// Stand-in for QQ's SDK error type, which no registry serves.
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
