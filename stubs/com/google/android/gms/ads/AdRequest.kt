// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here); no ad service runs.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
