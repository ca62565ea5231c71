// Stand-in for Google Mobile Ads' LoadAdError (a type only).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
