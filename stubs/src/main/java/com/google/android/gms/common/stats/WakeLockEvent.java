// Stand-in for Play services' wake lock event, written from this project's calls to it (built by
// the project's WakeLockEventCreator from a SafeParcel; the field ids are noted per value).
package com.google.android.gms.common.stats;

import java.util.List;

/**
 * Play services' class is a parcelable stats event with getters; this stub only stores the values,
 * with no getters and no way to parcel them.
 */
public final class WakeLockEvent {
    private final int versionCode;          // 1
    private final long timeMillis;          // 2
    private final int eventType;            // 11
    private final String wakeLockName;      // 4
    private final int wakeLockType;         // 5
    private final List<String> callingPackages; // 6
    private final String eventKey;          // 12
    private final long elapsedRealtime;     // 8
    private final int deviceState;          // 14
    private final String secondaryName;     // 10
    private final String hostPackage;       // 13
    private final float powerPercentage;    // 15
    private final long timeout;             // 16
    private final String codePackage;       // 17
    private final boolean withTimeout;      // 18

    public WakeLockEvent(int versionCode, long timeMillis, int eventType, String wakeLockName,
            int wakeLockType, List<String> callingPackages, String eventKey, long elapsedRealtime,
            int deviceState, String secondaryName, String hostPackage, float powerPercentage,
            long timeout, String codePackage, boolean withTimeout) {
        this.versionCode = versionCode;
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.wakeLockName = wakeLockName;
        this.wakeLockType = wakeLockType;
        this.callingPackages = callingPackages;
        this.eventKey = eventKey;
        this.elapsedRealtime = elapsedRealtime;
        this.deviceState = deviceState;
        this.secondaryName = secondaryName;
        this.hostPackage = hostPackage;
        this.powerPercentage = powerPercentage;
        this.timeout = timeout;
        this.codePackage = codePackage;
        this.withTimeout = withTimeout;
    }
}
