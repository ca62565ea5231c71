// Stand-in for Google Mobile Ads' AdError (a type only).
package com.google.android.gms.ads;

public class AdError {
}
