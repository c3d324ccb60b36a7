// Stands in for Alibaba HTTPDNS's service: resolves host names through the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;

public class HttpDnsService {
    HttpDnsService() {
    }

    /** The host's IP address, or null when it can't be resolved. */
    public String getIpByHost(String host) {
        if (host == null) {
            return null;
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }

    // The system resolver keeps its own cache: there is nothing of these two to set.
    public void setExpiredIPEnabled(boolean enabled) {
    }

    public void setPreResolveAfterNetworkChanged(boolean enabled) {
    }
}
