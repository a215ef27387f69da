// Stand-in for the ByteDance AppLog SDK's ExposureCheckType (not served by any registry): only the
// constants this app uses.
package com.bytedance.applog.exposure;

public enum ExposureCheckType {
    DEFAULT,
    THROTTLE
}
