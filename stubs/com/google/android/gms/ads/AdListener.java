// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the stand-in never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
