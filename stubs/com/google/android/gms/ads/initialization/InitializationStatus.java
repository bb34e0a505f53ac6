/*
 * Stand-in for Google Mobile Ads' initialization status (hosted ad service, not available here).
 * No ad network adapters exist, so the adapter map is empty.
 */
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {

    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
