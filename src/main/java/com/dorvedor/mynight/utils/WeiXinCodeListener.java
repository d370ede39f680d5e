/*
 * Callback contract that receives one result code string through ResCode.
 */
package com.dorvedor.mynight.utils;

public interface WeiXinCodeListener {
    void ResCode(String resCode);
}
