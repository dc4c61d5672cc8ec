/*
 * Extends Glide's RequestManager so every request it starts is a GlideRequest and every stored
 * option set is a GlideOptions. The as() override is where builders are created, and the parent's
 * asX and load entry points route through it. That routing is what lets their overrides cast the
 * parent's result to GlideRequest. The remaining overrides only narrow return types so calls can
 * be chained.
 */
package com.torlador.ui.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    /**
     * The lifecycle starts, pauses and clears this manager's requests; the tree node finds the
     * managers of child fragments.
     */
    public GlideRequests(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passing this manager lets each builder register its request here and pick up the default
        // options.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Wraps plain {@link RequestOptions} in {@link GlideOptions} before storing them.
     */
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // The instanceof check avoids wrapping an existing GlideOptions again; otherwise apply
        // copies the plain options onto a fresh GlideOptions, so only a GlideOptions is passed on.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        // Replaces the default options, whereas applyDefaultRequestOptions at the end merges into
        // them.
        return (GlideRequests)super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests clearOnStop() {
        // Requests are cleared, not just paused, when the lifecycle stops.
        return (GlideRequests)super.clearOnStop();
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The listener is attached to every request this manager starts afterwards.
        return (GlideRequests)super.addDefaultRequestListener(requestListener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest)super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        // Fails if the loaded data is not a GIF.
        return (GlideRequest)super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest)super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest)super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        // Each load overload starts from asDrawable, so results are Drawables.
        return (GlideRequest)super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest)super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest)super.load(resourceId);
    }

    @Deprecated
    @Override
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest)super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest)super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest)super.load(model);
    }

    @Override
    public GlideRequest<File> download(Object model) {
        // Shorthand for downloadOnly().load(model), giving the cached source file.
        return (GlideRequest)super.download(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest)super.downloadOnly();
    }

    @Override
    public GlideRequest<File> asFile() {
        // Requests a File and skips the memory cache.
        return (GlideRequest)super.asFile();
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        // Merges into the default options instead of replacing them.
        return (GlideRequests)super.applyDefaultRequestOptions(requestOptions);
    }
}
