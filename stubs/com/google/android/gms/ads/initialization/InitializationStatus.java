// Stand-in for the Google Mobile Ads SDK, which Maven Central doesn't serve.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
