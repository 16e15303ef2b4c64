// Stand-in for Google's ads SDK, which no registry serves: the status initialize() reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
