/*
 * Bridges a WebView page to native token creation. The page calls initLongToken or initToken,
 * which differ mainly in whether they call initDeviceToken or initToken on DVTokenClient. Each one
 * checks the native access and secret values and compares the page's environment string with the
 * native one. On a failed check it answers at once; otherwise it parses optional user parameters,
 * requests a token and answers when the listener fires. Every answer is a call to
 * window.dvEdgeRapahel_GetNativeToken, run by posting evaluateJavascript to the WebView.
 */
package com.galbenia.vangogh.storage.local;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.camera.core.internal.d_2;

import com.galbenia.vangogh.bridge.crypto;
import com.galbenia.vangogh.face.DVTokenClient;
import com.galbenia.vangogh.util.c_2;
import com.galbenia.vangogh.util.g_2;
import com.galbenia.vangogh.util.i_2;
import com.datavisorobfus.p;

import java.util.Map;

import org.json.JSONObject;

public class DVJS2Native {
    /**
     * Both fields are set once in the constructor, and mWebView is where every reply is evaluated.
     */
    private Context mContext;
    private WebView mWebView;

    public DVJS2Native(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }

    @JavascriptInterface
    public void initLongToken(String callback, String jsEnv, String userParamJson) {
        try {
            // The access and secret values come from c_2.d(); if either fails the i_2.a check, the
            // first error message is set.
            String accessKey = c_2.d().b();
            String secretKey = c_2.d().c();
            boolean valid;
            String errorMessage;
            if (!i_2.a(accessKey) && !i_2.a(secretKey)) {
                valid = true;
                errorMessage = "";
            } else {
                errorMessage = "Native code has no access or secret";
                valid = false;
            }
            // Each later failing check overwrites errorMessage while valid stays false, so the
            // page receives only the message of the last check that failed.
            if (i_2.a(jsEnv)) {
                errorMessage = "JS Env is empty";
                valid = false;
            }
            String nativeEnv = com.galbenia.vangogh.util.network.b_2.a(this.mContext).b();
            if (i_2.a(nativeEnv)) {
                errorMessage = "Native env is empty";
                valid = false;
            }
            if (!i_2.a(nativeEnv, jsEnv)) {
                errorMessage = "JS env is not equal to Native env";
                valid = false;
            }
            // Reports the validation error back to the page
            if (!valid) {
                // callback sits outside quotes, so the page's string is evaluated as script. With
                // callback "cb" and the message "JS Env is empty", the command is
                // window.dvEdgeRapahel_GetNativeToken('', '', 'JS Env is empty', cb);
                final String s = "window.dvEdgeRapahel_GetNativeToken('', '', '" + errorMessage + "', " + callback + ");";
                g_2.a("strJSCommand ErrorCase: ".concat(s));
                // evaluateJavascript has to run on the UI thread, so it is posted rather than
                // called from this bridge thread.
                this.mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        DVJS2Native.this.mWebView.evaluateJavascript(s, null);
                    }
                });
                return;
            }
            // A parse failure is only logged: userParams stays null and the token request still
            // goes ahead.
            Map<String, String> userParams = null;
            try {
                // A JSONObject is built only when the i_2.b check on userParamJson holds;
                // otherwise null is passed to a_2.a.
                userParams = com.galbenia.vangogh.util.a_2.a(i_2.b(userParamJson) ? new JSONObject(userParamJson) : null);
            } catch (Throwable th) {
                g_2.a("initLongToken userParam JSON exception: " + th);
            }
            // The reply is sent from this listener, so the page hears back only after
            // DVTokenClient reports a result.
            DVTokenClient.getInstance(this.mContext).initDeviceToken(accessKey, secretKey, userParams, new DVTokenClient.InitResultListener() {
                @Override
                public void onResult(String token, int errorCode) {
                    // The second reply argument comes from p.a with a value from crypto.convert;
                    // when the i_2.a check holds on it, an empty string is sent instead.
                    String a2 = p.a(DVJS2Native.this.mContext).a(crypto.convert(""));
                    if (i_2.a(a2)) {
                        a2 = "";
                    }
                    String resultToken = token;
                    if (i_2.a(token)) {
                        resultToken = "";
                    }
                    // A zero errorCode sends an empty error; any other code is turned into text by
                    // a_2.i with the given prefix.
                    String errorText = errorCode != 0 ? android.support.v4.media.a_2.i(errorCode, "Native Error Code: ") : "";
                    // The assembled call has the shape
                    // window.dvEdgeRapahel_GetNativeToken('token', 'value', 'error', callback);
                    // with callback again left unquoted.
                    final String string = android.support.v4.media.session.StringConcatUtils.v(d_2.u("window.dvEdgeRapahel_GetNativeToken('", resultToken, "', '", a2, "', '"), errorText, "', ", callback, ");");
                    g_2.a("strJSCommand initLongToken Case: ".concat(string));
                    // Posting keeps evaluateJavascript on the UI thread, whatever thread delivered
                    // the result.
                    DVJS2Native.this.mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            DVJS2Native.this.mWebView.evaluateJavascript(string, null);
                        }
                    });
                }
            });
        } catch (Throwable th) {
            // Any exception is only logged; if it is thrown before a reply is posted, the page
            // gets no reply and its callback never runs.
            g_2.a("JS2Native initLongToken Exception: " + th);
        }
    }

    /**
     * Same flow as initLongToken except that it calls DVTokenClient.initToken and logs under
     * initToken, so changes to validation or to the reply format must be made in both methods.
     */
    @JavascriptInterface
    public void initToken(String callback, String jsEnv, String userParamJson) {
        try {
            String accessKey = c_2.d().b();
            String secretKey = c_2.d().c();
            boolean valid;
            String errorMessage;
            if (!i_2.a(accessKey) && !i_2.a(secretKey)) {
                valid = true;
                errorMessage = "";
            } else {
                errorMessage = "Native code has no access or secret";
                valid = false;
            }
            if (i_2.a(jsEnv)) {
                errorMessage = "JS Env is empty";
                valid = false;
            }
            String nativeEnv = com.galbenia.vangogh.util.network.b_2.a(this.mContext).b();
            if (i_2.a(nativeEnv)) {
                errorMessage = "Native env is empty";
                valid = false;
            }
            if (!i_2.a(nativeEnv, jsEnv)) {
                errorMessage = "JS env is not equal to Native env";
                valid = false;
            }
            // Reports the validation error back to the page
            if (!valid) {
                final String s = "window.dvEdgeRapahel_GetNativeToken('', '', '" + errorMessage + "', " + callback + ");";
                g_2.a("strJSCommand ErrorCase: ".concat(s));
                this.mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        DVJS2Native.this.mWebView.evaluateJavascript(s, null);
                    }
                });
                return;
            }
            Map<String, String> userParams = null;
            try {
                userParams = com.galbenia.vangogh.util.a_2.a(i_2.b(userParamJson) ? new JSONObject(userParamJson) : null);
            } catch (Throwable th) {
                g_2.a("initToken userParam JSON exception: " + th);
            }
            DVTokenClient.getInstance(this.mContext).initToken(accessKey, secretKey, userParams, new DVTokenClient.InitResultListener() {
                @Override
                public void onResult(String token, int errorCode) {
                    String a2 = p.a(DVJS2Native.this.mContext).a(crypto.convert(""));
                    if (i_2.a(a2)) {
                        a2 = "";
                    }
                    String resultToken = token;
                    if (i_2.a(token)) {
                        resultToken = "";
                    }
                    String errorText = errorCode != 0 ? android.support.v4.media.a_2.i(errorCode, "Native Error Code: ") : "";
                    final String string = android.support.v4.media.session.StringConcatUtils.v(d_2.u("window.dvEdgeRapahel_GetNativeToken('", resultToken, "', '", a2, "', '"), errorText, "', ", callback, ");");
                    g_2.a("strJSCommand initToken Case: ".concat(string));
                    DVJS2Native.this.mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            DVJS2Native.this.mWebView.evaluateJavascript(string, null);
                        }
                    });
                }
            });
        } catch (Throwable th) {
            g_2.a("JS2Native initToken Exception: " + th);
        }
    }
}
