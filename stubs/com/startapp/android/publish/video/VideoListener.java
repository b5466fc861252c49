// Stand-in for the StartApp SDK: it shows no ads.
package com.startapp.android.publish.video;

public interface VideoListener {
    void onVideoCompleted();
}
