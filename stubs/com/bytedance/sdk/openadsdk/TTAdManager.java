package com.bytedance.sdk.openadsdk;

/**
 * Plain stand-in for the TT ad SDK's manager: no ad network here, so it offers no ads.
 */
public interface TTAdManager {
}
