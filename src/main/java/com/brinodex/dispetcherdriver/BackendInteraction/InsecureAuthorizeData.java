/*
 * Holds the fields sent for unauthenticated requests: a session id, a mobile flag, a device token
 * and a version code. It is a lazily created singleton. `getInstance` reloads the session id from
 * UserInfo on every call and fills in the device token only while it is null.
 */
package com.brinodex.dispetcherdriver.BackendInteraction;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.Utils.UserInfo;

public class InsecureAuthorizeData {
    private InsecureAuthorizeData() {}
    public static InsecureAuthorizeData getInstance() {
        // Reloading here means later token changes in UserInfo show up without rebuilding the
        // instance.
        InsecureAuthorizeDataHolder.instance.insecureSessionId = UserInfo.INSTANCE.getInsecureAuthorizationToken();
        if (InsecureAuthorizeDataHolder.instance.deviceToken == null) {
            InsecureAuthorizeDataHolder.instance.deviceToken = ApplicationGlobals.getAndroidId();
        }
        return InsecureAuthorizeDataHolder.instance;
    }
    private static class InsecureAuthorizeDataHolder {
        /**
         * The holder class is initialised only on first access, and JVM class initialisation makes
         * that creation happen once, even across threads.
         */
        private static final InsecureAuthorizeData instance = new InsecureAuthorizeData();
    }


    public String insecureSessionId = UserInfo.INSTANCE.getInsecureAuthorizationToken();
    boolean isMobile = true;
    String deviceToken = ApplicationGlobals.getAndroidId();
    int versionCode = 123;
}
