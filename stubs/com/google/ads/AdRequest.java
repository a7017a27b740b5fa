/* Stand-in for the AdMob ads SDK (not served): no ad service here, so no ad is requested or shown. */
package com.google.ads;

public class AdRequest {
}
