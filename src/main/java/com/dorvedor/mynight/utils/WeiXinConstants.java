/*
 * Static holder for the shared WeChat OpenSDK handle, the app id and a code listener. Its helpers
 * send a login authorization request or open a customer-service chat.
 */
package com.dorvedor.mynight.utils;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WeiXinConstants {
    public static IWXAPI api;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static WeiXinCodeListener listener;
    public static void setWeiXinCodeListenerNull(){
        listener = null;
    }

    public static void wxLoginSendAuth(){
        // Both senders return silently until api has been assigned elsewhere.
        if (api==null)return;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    public static void wxOpenCustomerServiceChat() {
        if (api==null) return;
        //1、判断API版本
        if(api.getWXAppSupportAPI() >= 671090490) {
            //2、使用WXOpenCustomerServiceChat
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // This request is sent only when the installed app reports an API level at or above
            // the threshold; otherwise nothing happens.
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服链接URL
            api.sendReq(req);
        }
    }

}
