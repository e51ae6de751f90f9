/*
 * Holds the session, device and version values in one lazily created instance. getInstance copies
 * the current authorization token into secureSessionId on every call, so a token change shows on
 * the next call. It fills deviceToken only while it is still null.
 */
package com.brinodex.dispetcherdriver.BackendInteraction;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.Utils.UserInfo;

public class SecureAuthorizeData {

    private static class SecureAuthorizeDataHolder {
        private static final SecureAuthorizeData instance = new SecureAuthorizeData();
    }

    public static SecureAuthorizeData getInstance() {
        SecureAuthorizeDataHolder.instance.secureSessionId = UserInfo.INSTANCE.getAuthorizationToken();


        if(SecureAuthorizeDataHolder.instance.deviceToken == null){
            SecureAuthorizeDataHolder.instance.deviceToken = ApplicationGlobals.getAndroidId();
        }


        return SecureAuthorizeDataHolder.instance;
    }


    public String secureSessionId;
    boolean isMobile = true;
    private String deviceToken;

    private int versionCode;

    private SecureAuthorizeData() {
        secureSessionId = UserInfo.INSTANCE.getAuthorizationToken();
        deviceToken = ApplicationGlobals.getAndroidId();
        versionCode = 123;
    }
}
