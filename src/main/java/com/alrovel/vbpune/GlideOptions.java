package com.alrovel.vbpune;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that GlideRequests stores; the app adds no options of its own.
 */
public final class GlideOptions extends RequestOptions {
}
