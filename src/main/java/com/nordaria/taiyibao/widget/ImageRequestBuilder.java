/*
 * Narrows the return type of every chained option, listener and load call inherited from Glide's
 * RequestBuilder to ImageRequestBuilder, so a chain started from ImageRequestManager keeps this
 * type up to into or submit. Each override only calls the superclass method and casts its result;
 * the class adds no fields or state of its own. Instances come from ImageRequestManager.as through
 * the four-argument constructor, and from getDownloadOnlyRequest through the copying constructor.
 * Once autoClone is on, setters may return a modified copy rather than this builder, so callers
 * must keep the returned reference, which the CheckResult marks ask for.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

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

/**
 * The type Image request builder.
 *
 * @param <TranscodeType> the type parameter
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Instantiates a new Image request builder.
   *
   * @param transcodeClass the transcode class
   * @param other          the other
   */
  ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull
      RequestBuilder<?> other) {
    // Builds on the settings of other but retargets the result to transcodeClass;
    // getDownloadOnlyRequest uses this to turn the current request into a File request.
    // Package-private, so only code in this package can create a builder this way.
    super(transcodeClass, other);
  }

  /**
   * Instantiates a new Image request builder.
   *
   * @param glide          the glide
   * @param requestManager the request manager
   * @param transcodeClass the transcode class
   * @param context        the context
   */
  ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    // Called by ImageRequestManager.as, which passes itself as requestManager, so requests started
    // from this builder are tracked by that manager.
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Every override below follows the same pattern; the cast holds only while the superclass
   * returns this builder or a clone of it, and a plain RequestBuilder would make it throw
   * ClassCastException.
   */
  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // Appends to any listeners already set, unlike listener, which replaces them.
    return (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> autoClone() {
    // Locks the builder and switches on copying: each later setter returns a modified copy and
    // leaves this one unchanged, so a shared base builder stays the same while callers derive
    // requests from it.
    return (ImageRequestBuilder<TranscodeType>) super.autoClone();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> centerCrop() {
    // Unlike optionalCenterCrop, this required form makes the load fail for a resource type with
    // no matching transformation instead of skipping it.
    return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> centerInside() {
    return (ImageRequestBuilder<TranscodeType>) super.centerInside();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> circleCrop() {
    // Also a required transformation, with the same failure rule as centerCrop.
    return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
    return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy diskCacheStrategy) {
    // Chooses what is written to and read from the disk cache; skipMemoryCache controls the memory
    // cache separately.
    return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> dontAnimate() {
    // Disables animation of animated GIF results; how the result appears once loaded is set
    // separately through transition.
    return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> dontTransform() {
    // Clears every transformation set so far, including those added by centerCrop, fitCenter or
    // transform.
    return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (ImageRequestBuilder<TranscodeType>) super.encodeFormat(format);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {
    // The 0 to 100 range is a lint hint from the annotation and is not checked in this method.
    return (ImageRequestBuilder<TranscodeType>) super.encodeQuality(value);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> fitCenter() {
    return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
    return (ImageRequestBuilder<TranscodeType>) super.format(format);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> frame(@IntRange(from = 0) long value) {
    // Frame position handed to the video decoder; the from-zero bound is likewise only a lint
    // hint.
    return (ImageRequestBuilder<TranscodeType>) super.frame(value);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // Replaces every listener added so far with requestListener; passing null leaves the builder
    // with none.
    return (ImageRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> lock() {
    // After lock, a setter on a builder without autoClone throws instead of changing it; call
    // clone to get an editable copy.
    return (ImageRequestBuilder<TranscodeType>) super.lock();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean value) {
    // When true the request fails rather than fetching from the source if the resource is not
    // already cached.
    return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(value);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
    // Optional variants apply only to resource types that have a matching transformation; others
    // load untransformed.
    return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
    // Options are stored by key, so setting the same Option again replaces the earlier value.
    return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
    // The signature becomes part of the cache key, so changing it makes earlier cached results
    // miss.
    return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> sizeMultiplier(
      @FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
    // Scales the target size: 0.5 on a 200 by 100 target loads about 100 by 50; the superclass
    // rejects values outside 0 to 1.
    return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    // Affects only the in-memory cache; disk caching is chosen through diskCacheStrategy.
    return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (ImageRequestBuilder<TranscodeType>) super.theme(theme);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
    // Timeout in milliseconds for fetching the source over the network.
    return (ImageRequestBuilder<TranscodeType>) super.timeout(timeout);
  }

  @Deprecated
  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> transforms(
      @NonNull Transformation<Bitmap>... transformations) {
    return (ImageRequestBuilder<TranscodeType>) super.transforms(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // Its wildcard bound lets transition options written for a supertype of TranscodeType be
    // reused here.
    return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
    return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (ImageRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    // Merges requestOptions into this builder: values set in requestOptions win, and values it
    // leaves unset keep what this builder already had.
    return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
    // Shown when the model is null, whereas error is shown when a non-null model fails to load.
    return (ImageRequestBuilder<TranscodeType>) super.fallback(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> override(int width, int height) {
    // Fixes the decode size instead of measuring the target view.
    return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> clone() {
    // Returns an unlocked copy with its own options, so later changes to it do not reach this
    // builder; Object.clone keeps the runtime class, which is why this cast holds.
    return (ImageRequestBuilder<TranscodeType>) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.fallback(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> transcodeClass,
      @NonNull Transformation<Y> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(transcodeClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> override(int size) {
    // override(100) is the same as override(100, 100).
    return (ImageRequestBuilder<TranscodeType>) super.override(size);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> transform(
      @NonNull Transformation<Bitmap> transformation) {
    // Sets this one transformation in place of any set before.
    return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> requestBuilder) {
    // Runs requestBuilder alongside the main request and shows its result until the main one
    // completes; null removes the thumbnail.
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(requestBuilder);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> transform(
      @NonNull Transformation<Bitmap>... transformations) {
    // The transformations run in the order given, each on the output of the previous one.
    return (ImageRequestBuilder<TranscodeType>) super.transform(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  @SafeVarargs
  @CheckResult
  @NonNull
  @Override
  public final ImageRequestBuilder<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... requestBuilders) {
    // Declared final because Java allows SafeVarargs only on methods that cannot be overridden.
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(requestBuilders);
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> transform(@NonNull Class<Y> transcodeClass,
      @NonNull Transformation<Y> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.transform(transcodeClass, transformation);
  }

  @Override
  @NonNull
  public ImageRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
    // Starts builder only if the main request fails, so a different model or size can stand in for
    // the failed load.
    return (ImageRequestBuilder<TranscodeType>) super.error(builder);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> thumbnail(
      @Nullable List<RequestBuilder<TranscodeType>> requestBuilders) {
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(requestBuilders);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> error(@Nullable Object model) {
    // Builds an error request that loads model in place of the failed one, reusing this builder's
    // settings.
    return (ImageRequestBuilder<TranscodeType>) super.error(model);
  }

  @Deprecated
  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads the same model at sizeMultiplier times the target size as the thumbnail; the
    // multiplier must lie from 0 to 1.
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable Object model) {
    // Takes any model; when the argument's static type matches a typed overload, the compiler
    // picks that overload instead.
    return (ImageRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
    // The bitmap is used as given and is not written to the disk cache.
    return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
    // The loaders registered with Glide decide whether the string is read as a URL, a file path or
    // a URI.
    return (ImageRequestBuilder<TranscodeType>) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return (ImageRequestBuilder<TranscodeType>) super.load(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable File file) {
    return (ImageRequestBuilder<TranscodeType>) super.load(file);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(
      @DrawableRes @RawRes @Nullable Integer resourceId) {
    // Accepts drawable or raw resource ids, as the two annotations show.
    return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @Deprecated
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable URL url) {
    return (ImageRequestBuilder<TranscodeType>) super.load(url);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
    // Unless a disk cache strategy or skipMemoryCache was already set on this builder, the
    // superclass keeps these bytes out of both caches.
    return (ImageRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  protected ImageRequestBuilder<File> getDownloadOnlyRequest() {
    // Copies this builder into a File-typed ImageRequestBuilder and adds the library's
    // download-only options, so download requests begun from here keep this subclass type; apply
    // already returns an ImageRequestBuilder, so no cast is needed.
    return new ImageRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }
}
