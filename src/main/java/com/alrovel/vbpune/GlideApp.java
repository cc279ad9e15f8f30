/*
 * Hands screens Glide's request manager for an activity, already typed as GlideRequests.
 */
package com.alrovel.vbpune;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry point to the app's Glide API: the request managers that Glide makes here are
 * GlideRequests (see com.bumptech.glide.GeneratedAppGlideModuleImpl).
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        // The cast works only because GeneratedAppGlideModuleImpl's factory builds every request
        // manager as GlideRequests.
        return (GlideRequests) Glide.with(activity);
    }
}
