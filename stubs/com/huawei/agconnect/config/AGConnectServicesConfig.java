// Stand-in for Huawei AGConnect (not served): values come from the string resource named by the path; see README.
package com.huawei.agconnect.config;

import android.content.Context;

public final class AGConnectServicesConfig {
    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    /** "client/app_id" reads the string resource agconnect_client_app_id; "" when there is none. */
    public String getString(String path) {
        String name = "agconnect_" + path.replace('/', '_');
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
