/*
 * Extends Glide's RequestBuilder so each chained option call returns GlideRequest instead of the
 * base builder type. Every override calls the parent and casts the result back; the cast holds
 * because the parent returns this builder or a clone of it, and cloning keeps the runtime class.
 * GlideRequests creates these builders in its as() method, so a chain started there stays typed as
 * GlideRequest through load and options. Settings live on the builder instance, so a shared
 * builder should be cloned before further changes.
 */
package com.torlador.ui.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies another builder's settings while switching the transcode type, as
     * getDownloadOnlyRequest does to turn this request into a File request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Fresh builder bound to a Glide instance, request manager and context; GlideRequests.as()
     * uses this to start every chain.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Copies this builder into a File-typed one and applies Glide's download-only options, so
        // the result is the cached source file rather than a decoded resource; changes land on the
        // copy.
        return (GlideRequest)(new GlideRequest(File.class, this)).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float value) {
        // Glide rejects values outside 0 to 1; for example, 0.5 on a 200 by 100 target loads at
        // 100 by 50.
        return (GlideRequest)super.sizeMultiplier(value);
    }

    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        // When true, source loads run on an unbounded thread pool instead of the default limited
        // one.
        return (GlideRequest)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest)super.useAnimationPool(flag);
    }

    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // When true, the load fails rather than fetching from the source if the resource is not
        // already cached.
        return (GlideRequest)super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest)super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest)super.priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        // Shown while the load runs; the int overload below takes a resource id instead of a
        // drawable.
        return (GlideRequest)super.placeholder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (GlideRequest)super.placeholder(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        // Shown when the model passed to load is null.
        return (GlideRequest)super.fallback(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(int resourceId) {
        return (GlideRequest)super.fallback(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> error(Drawable drawable) {
        // Shown when the load fails, and also for a null model when no fallback is set.
        return (GlideRequest)super.error(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> error(int resourceId) {
        return (GlideRequest)super.error(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest)super.theme(theme);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        // When true, the memory cache is neither read nor written for this request; disk caching
        // is unaffected.
        return (GlideRequest)super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the requested size in pixels instead of measuring the target.
        return (GlideRequest)super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> override(int size) {
        // Same as override(size, size); for example, 64 gives a 64 by 64 request.
        return (GlideRequest)super.override(size);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        // Adds a key to the cache key, so a changed signature forces a fresh load for the same
        // model.
        return (GlideRequest)super.signature(key);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y y) {
        // Stores a typed value keyed by the Option object; a later set with the same option
        // replaces it.
        return (GlideRequest)super.set(option, y);
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> decodeClass) {
        return (GlideRequest)super.decode(decodeClass);
    }

    @Override
    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequest)super.encodeFormat(format);
    }

    @Override
    public GlideRequest<TranscodeType> encodeQuality(int value) {
        // Compression quality passed to Bitmap.compress, which accepts 0 to 100.
        return (GlideRequest)super.encodeQuality(value);
    }

    @Override
    public GlideRequest<TranscodeType> frame(long value) {
        // Time, in microseconds, of the video frame to decode when the model is a video.
        return (GlideRequest)super.frame(value);
    }

    @Override
    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        // A preferred bitmap config for decoding, which decoders may not honour.
        return (GlideRequest)super.format(format);
    }

    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Prevents hardware bitmaps, which software code cannot read pixels from.
        return (GlideRequest)super.disallowHardwareConfig();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        // Chooses how the source is scaled down while decoding, before any transformation runs.
        return (GlideRequest)super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> timeout(int value) {
        return (GlideRequest)super.timeout(value);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Optional variants such as this one apply only to resource types with the transformation
        // registered and skip the rest, while centerCrop below fails on an unsupported type.
        return (GlideRequest)super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        // Scales to fill both target dimensions and crops the overflow.
        return (GlideRequest)super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest)super.optionalFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest)super.fitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest)super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> centerInside() {
        // Like fitCenter, but never scales up images already smaller than the target.
        return (GlideRequest)super.centerInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest)super.optionalCircleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        // Centre-crops, then masks the result to a circle.
        return (GlideRequest)super.circleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Replaces any bitmap transformation set earlier on this builder.
        return (GlideRequest)super.transform(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        // Combines several transformations into one, applied in the given order.
        return (GlideRequest)super.transform(transformations);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        // Overridden so this deprecated form also returns GlideRequest.
        return (GlideRequest)super.transforms(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        // Like transform, but skips resource types that have no matching transformation instead of
        // failing.
        return (GlideRequest)super.optionalTransform(transformation);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequest)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        // Registers a transformation for one resource class and marks a transformation as
        // required, so loads of types without one fail.
        return (GlideRequest)super.transform(resourceClass, transformation);
    }

    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes all transformations, including defaults an image view target would otherwise
        // add.
        return (GlideRequest)super.dontTransform();
    }

    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        // Decodes GIFs as still images instead of animating them.
        return (GlideRequest)super.dontAnimate();
    }

    @Override
    public GlideRequest<TranscodeType> lock() {
        // After this, further option changes throw unless autoClone is on.
        return (GlideRequest)super.lock();
    }

    @Override
    public GlideRequest<TranscodeType> autoClone() {
        // Later option calls copy this builder first and change the copy, so a builder shared
        // between calls stays unchanged.
        return (GlideRequest)super.autoClone();
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder; values set in them override those already
        // here.
        return (GlideRequest)super.apply(requestOptions);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest)super.transition(options);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Replaces all listeners with this one, whereas addListener below appends to the list.
        return (GlideRequest)super.listener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequest)super.addListener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
        // Started only if the main request fails; its result takes the place of the error
        // drawable.
        return (GlideRequest)super.error(errorBuilder);
    }

    @Override
    public GlideRequest<TranscodeType> error(Object errorPlaceholder) {
        // Loads the given model as the error request if the main request fails.
        return (GlideRequest)super.error(errorPlaceholder);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailBuilder) {
        // Runs alongside the main request and shows its result until the full resource arrives.
        return (GlideRequest)super.thumbnail(thumbnailBuilder);
    }

    @Override
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
        // Java allows @SafeVarargs only on final, static or private methods, which is why this
        // override is final.
        return (GlideRequest)super.thumbnail(thumbnails);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> thumbnails) {
        return (GlideRequest)super.thumbnail(thumbnails);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads the same model at this fraction of the size as a thumbnail; for example, 0.25 on a
        // 400-pixel target loads at 100.
        return (GlideRequest)super.thumbnail(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        // Glide picks a loader from the model's runtime type; the typed overloads below narrow the
        // argument.
        return (GlideRequest)super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        // Bitmap and Drawable models skip the disk cache, since they are already decoded in
        // memory.
        return (GlideRequest)super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest)super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        // The string is treated as a URL, URI or file path.
        return (GlideRequest)super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest)super.load(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        // For Android resource ids, Glide adds a signature tied to the app version, so cached
        // results refresh after an update.
        return (GlideRequest)super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        // Overridden so this deprecated overload also returns GlideRequest.
        return (GlideRequest)super.load(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(byte[] model) {
        // Byte-array models skip the disk and memory caches unless those options were already set
        // on this builder.
        return (GlideRequest)super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Copies options, listeners and thumbnail builders, so the copy can change independently.
        return (GlideRequest)super.clone();
    }
}
