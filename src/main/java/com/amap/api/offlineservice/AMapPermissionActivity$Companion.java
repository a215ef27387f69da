/*
 * Empty holder whose public constructor takes an unread marker argument and delegates to the
 * private no-argument constructor.
 */
package com.amap.api.offlineservice;

import unnamed.ConstructorMarker;

public final class AMapPermissionActivity$Companion {
    private AMapPermissionActivity$Companion() {}

    public AMapPermissionActivity$Companion(ConstructorMarker marker) {
        this();
    }
}
