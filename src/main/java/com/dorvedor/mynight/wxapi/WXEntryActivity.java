/*
 * Receives result intents from the WeChat Open SDK and turns them into callbacks: onCreate and
 * onNewIntent pass the intent to IWXAPI.handleIntent, which calls back onReq or onResp on this
 * activity. onResp shows the fields of subscribe-message, mini-program, business-view and
 * business-webview responses in a long toast. For an auth response it forwards the code to the
 * static listener in WeiXinConstants. Both callbacks finish the activity, so it lives only for one
 * delivery.
 */
package com.dorvedor.mynight.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dorvedor.mynight.utils.WeiXinConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    private IWXAPI api;
    private static String TAG = "MicroMsg.WXEntryActivity";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before onNewIntent runs, since that method uses it without a null
        // check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            Intent intent = getIntent();
            // Exceptions from the SDK while handling the launch intent are printed and swallowed,
            // so no callback runs and finish is not reached.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // The switch has only a default branch, so every request type is ignored and the activity
        // just closes.
        switch (baseReq.getType()) {
            default:
                break;
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // subscribe message
        if (resp.getType() == 18) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            // Fields are joined one per line; scene is formatted with %d, so it must be an integer
            // type or String.format throws IllegalFormatConversionException.
            String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                      subscribeMsgResp.openId, subscribeMsgResp.templateID,
                      subscribeMsgResp.scene, subscribeMsgResp.action, subscribeMsgResp.reserved);
            Toast.makeText(WXEntryActivity.this, text, Toast.LENGTH_LONG).show();
        }

        // launch mini program
        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s",
                      launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);
            Toast.makeText(WXEntryActivity.this, text, Toast.LENGTH_LONG).show();
        }

        // open business view
        if (resp.getType() == 26) {
            WXOpenBusinessView.Resp launchMiniProgramResp = (WXOpenBusinessView.Resp) resp;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                      launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr,
                      launchMiniProgramResp.businessType);
            Toast.makeText(WXEntryActivity.this, text, Toast.LENGTH_LONG).show();
        }

        // open business webview
        if (resp.getType() == 25) {
            WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp) resp;
            // The ret line shows errCode, the common BaseResp result, rather than a field specific
            // to the webview response.
            String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",
                    response.businessType, response.resultInfo, response.errCode);
            Toast.makeText(WXEntryActivity.this, text, Toast.LENGTH_LONG).show();
        }
        // send auth
        if(resp.getType() == 1) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp)resp;
            String code = sendAuthResp.code;
            // Logs the current thread name, which is the thread ResCode below runs on, since the
            // listener is called directly without posting.
            Log.d("1111","当前的线程: " + Thread.currentThread().getName());
            // The listener is a static field; when none is set the auth code is dropped and the
            // activity still finishes.
            if(WeiXinConstants.listener != null){
                WeiXinConstants.listener.ResCode(code);
            }
        }
        // Reached for every response type, including ones that none of the branches above match.
        finish();
    }
}
