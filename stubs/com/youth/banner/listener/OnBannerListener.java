// Stand-in for Banner 1.4 (com.youth.banner.listener.OnBannerListener): written from the app's calls.
package com.youth.banner.listener;

/** Told which page (0-based) of the banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
