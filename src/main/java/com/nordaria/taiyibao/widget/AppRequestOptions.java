/*
 * Extends Glide's RequestOptions so every fluent setter returns AppRequestOptions instead of the
 * base type, which lets chained calls stay on this class. Each override delegates to the
 * superclass and casts the result back. Static factories such as overrideOf, placeholderOf and
 * priorityOf create a fresh instance and apply a single setting. Six factories instead build one
 * shared instance per setting on first call, cache it in a static field, and lock it with
 * autoClone so callers can chain further settings onto it without changing the cached copy.
 */
package com.nordaria.taiyibao.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * A final subclass, so nothing else can widen the types these overrides narrow.
 */
public final class AppRequestOptions extends RequestOptions {

  @NonNull
  @CheckResult
  public static AppRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformations) {
    // Builds a new, unlocked instance on every call, so the caller may keep modifying the result
    // directly.
    return new AppRequestOptions().transform(transformations);
  }

  /**
   * Shared center-inside options; null until the first centerInsideTransform call, then reused for
   * the life of the process.
   */
  private static AppRequestOptions centerInsideTransform1;

  @NonNull
  @CheckResult
  public static AppRequestOptions centerInsideTransform() {
    if (centerInsideTransform1 == null) {
        // autoClone locks the cached instance, so a later chained call returns a modified copy
        // instead of altering it; without this, one caller's extra settings would leak into every
        // other caller that gets the shared object.
        centerInsideTransform1 = new AppRequestOptions().centerInside().autoClone();
    }
    return centerInsideTransform1;
  }

  /**
   * Shared options with all transformations removed; built lazily by noTransformation.
   */
  private static AppRequestOptions noTransformation4;

  @NonNull
  @CheckResult
  public static AppRequestOptions noTransformation() {
    if (noTransformation4 == null) {
        // Same lazy-build-then-lock pattern as centerInsideTransform, here applied to
        // dontTransform.
        noTransformation4 = new AppRequestOptions().dontTransform().autoClone();
    }
    return noTransformation4;
  }

  /**
   * Shared center-crop options; built lazily by centerCropTransform.
   */
  private static AppRequestOptions centerCropTransform2;

  @NonNull
  @CheckResult
  public static AppRequestOptions centerCropTransform() {
    if (centerCropTransform2 == null) {
        centerCropTransform2 = new AppRequestOptions().centerCrop().autoClone();
    }
    return centerCropTransform2;
  }

  /**
   * Shared circle-crop options; built lazily by circleCropTransform.
   */
  private static AppRequestOptions circleCropTransform3;

  @NonNull
  @CheckResult
  public static AppRequestOptions circleCropTransform() {
    if (circleCropTransform3 == null) {
        // circleCrop crops to a circle; autoClone keeps the shared result from being changed by
        // later chained calls.
        circleCropTransform3 = new AppRequestOptions().circleCrop().autoClone();
    }
    return circleCropTransform3;
  }

  /**
   * Shared fit-center options; built lazily by fitCenterTransform.
   */
  private static AppRequestOptions fitCenterTransform0;

  @NonNull
  @CheckResult
  public static AppRequestOptions fitCenterTransform() {
    if (fitCenterTransform0 == null) {
        fitCenterTransform0 = new AppRequestOptions().fitCenter().autoClone();
    }
    return fitCenterTransform0;
  }

  /**
   * Shared options with animations turned off; built lazily by noAnimation.
   */
  private static AppRequestOptions noAnimation5;

  @NonNull
  @CheckResult
  public static AppRequestOptions noAnimation() {
    if (noAnimation5 == null) {
        noAnimation5 = new AppRequestOptions().dontAnimate().autoClone();
    }
    return noAnimation5;
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
    // Asks Glide to decode into the given resource class, for example Bitmap.class rather than a
    // Drawable.
    return new AppRequestOptions().decode(clazz);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return new AppRequestOptions().diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
    return new AppRequestOptions().downsample(downsampleStrategy);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat compressFormat) {
    return new AppRequestOptions().encodeFormat(compressFormat);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions encodeQualityOf(@IntRange(from = 0L,to = 100L) int quality) {
    // Quality must lie in 0 to 100, for example 90 for a lightly compressed JPEG; it applies when
    // Glide encodes bitmaps into its disk cache.
    return new AppRequestOptions().encodeQuality(quality);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions errorOf(@Nullable Drawable drawable) {
    return new AppRequestOptions().error(drawable);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions errorOf(@DrawableRes int resourceId) {
    return new AppRequestOptions().error(resourceId);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions formatOf(@NonNull DecodeFormat decodeFormat) {
    return new AppRequestOptions().format(decodeFormat);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions frameOf(@IntRange(from = 0L) long frameTimeMicros) {
    // Time is in microseconds: 1_000_000 picks the video frame one second in.
    return new AppRequestOptions().frame(frameTimeMicros);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions overrideOf(int width, int height) {
    // Fixes the target size in pixels instead of measuring the view, for example 300 by 200.
    return new AppRequestOptions().override(width, height);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions overrideOf(int size) {
    // Uses the same value for width and height, so 200 requests a 200 by 200 target.
    return new AppRequestOptions().override(size);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions placeholderOf(@Nullable Drawable drawable) {
    return new AppRequestOptions().placeholder(drawable);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions placeholderOf(@DrawableRes int resourceId) {
    return new AppRequestOptions().placeholder(resourceId);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions priorityOf(@NonNull Priority priority) {
    return new AppRequestOptions().priority(priority);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions signatureOf(@NonNull Key key) {
    return new AppRequestOptions().signature(key);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions sizeMultiplierOf(
      @FloatRange(
          from = 0.0,
          to = 1.0
      ) float sizeMultiplier) {
    // Scales the target size by a factor in 0 to 1: 0.5 on a 400 by 300 target loads at 200 by
    // 150.
    return new AppRequestOptions().sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions skipMemoryCacheOf(boolean skip) {
    return new AppRequestOptions().skipMemoryCache(skip);
  }

  @NonNull
  @CheckResult
  public static AppRequestOptions timeoutOf(@IntRange(from = 0L) int timeoutMs) {
    // Timeout is in milliseconds and must not be negative.
    return new AppRequestOptions().timeout(timeoutMs);
  }

  @NonNull
  @CheckResult
  public static <T> AppRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
    // Sets an arbitrary typed Glide Option on a fresh instance; the value type must match the
    // option's type parameter.
    return new AppRequestOptions().set(option, value);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions optionalCenterCrop() {
    // The cast holds because the superclass returns either this object or, once autoClone is on, a
    // copy of it, and both have runtime type AppRequestOptions. The optional variants skip
    // resource types that have no matching transformation instead of failing.
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions optionalFitCenter() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions optionalCenterInside() {
    return (AppRequestOptions) super.optionalCenterInside();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions optionalCircleCrop() {
    return (AppRequestOptions) super.optionalCircleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions centerCrop() {
    // The non-optional variants require a transformation for the decoded type, unlike the optional
    // ones above.
    return (AppRequestOptions) super.centerCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions fitCenter() {
    return (AppRequestOptions) super.fitCenter();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions centerInside() {
    return (AppRequestOptions) super.centerInside();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions circleCrop() {
    return (AppRequestOptions) super.circleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions skipMemoryCache(boolean skip) {
    // When skip is true, the load neither reads from nor writes to the in-memory cache.
    return (AppRequestOptions) super.skipMemoryCache(skip);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions override(int width, int height) {
    // Width and height are target pixels and replace the size Glide would otherwise take from the
    // view.
    return (AppRequestOptions) super.override(width, height);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions override(int size) {
    return (AppRequestOptions) super.override(size);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions priority(@NonNull Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions placeholder(@Nullable Drawable drawable) {
    // A placeholder shows while the load runs; a null drawable leaves the target empty during that
    // time.
    return (AppRequestOptions) super.placeholder(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions placeholder(@DrawableRes int resourceId) {
    return (AppRequestOptions) super.placeholder(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions error(@Nullable Drawable drawable) {
    // The error drawable replaces the placeholder if the load fails.
    return (AppRequestOptions) super.error(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions error(@DrawableRes int resourceId) {
    return (AppRequestOptions) super.error(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions fallback(@Nullable Drawable drawable) {
    // The fallback drawable shows when the model being loaded is null.
    return (AppRequestOptions) super.fallback(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions fallback(@DrawableRes int resourceId) {
    return (AppRequestOptions) super.fallback(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions signature(@NonNull Key key) {
    return (AppRequestOptions) super.signature(key);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    // When true, the load only looks in the caches and fails instead of fetching from the source.
    return (AppRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions dontAnimate() {
    return (AppRequestOptions) super.dontAnimate();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions dontTransform() {
    // Clears every transformation set so far, including those added by earlier chained calls.
    return (AppRequestOptions) super.dontTransform();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (AppRequestOptions) super.decode(resourceClass);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions timeout(@IntRange(from = 0L) int timeoutMs) {
    return (AppRequestOptions) super.timeout(timeoutMs);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (AppRequestOptions) super.encodeFormat(format);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions encodeQuality(@IntRange(from = 0L,to = 100L) int quality) {
    return (AppRequestOptions) super.encodeQuality(quality);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
    return (AppRequestOptions) super.frame(frameTimeMicros);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions format(@NonNull DecodeFormat format) {
    return (AppRequestOptions) super.format(format);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions disallowHardwareConfig() {
    // Prevents Glide from decoding into hardware bitmaps, which cannot have their pixels read
    // directly.
    return (AppRequestOptions) super.disallowHardwareConfig();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions sizeMultiplier(
      @FloatRange(
          from = 0.0,
          to = 1.0
      ) float sizeMultiplier) {
    // Factor in 0 to 1 applied to the target size before decoding.
    return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions theme(@Nullable Resources.Theme theme) {
    // The theme is used when resolving drawable resource ids such as placeholder and error.
    return (AppRequestOptions) super.theme(theme);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions useAnimationPool(boolean useAnimationPool) {
    return (AppRequestOptions) super.useAnimationPool(useAnimationPool);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
    return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    // Applies the bitmap transformation where it is supported and skips other resource types.
    return (AppRequestOptions) super.optionalTransform(transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformations) {
    return (AppRequestOptions) super.transform(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  @SafeVarargs
  public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Applies the transformations in array order, each one working on the previous one's output.
    return (AppRequestOptions) super.transform(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> AppRequestOptions transform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (AppRequestOptions) super.transform(resourceClass, transformation);
  }

  @NonNull
  @Override
  @CheckResult
  @Deprecated
  @SafeVarargs
  public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Deprecated in the superclass; same as the varargs transform.
    return (AppRequestOptions) super.transforms(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    // Stores the value under the typed option key, replacing any earlier value for the same key.
    return (AppRequestOptions) super.set(option, value);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Copies the settings that were explicitly set in the given options onto this one, overriding
    // values already set here.
    return (AppRequestOptions) super.apply(options);
  }

  @Override
  @NonNull
  public AppRequestOptions lock() {
    // After locking, a setter call throws unless autoClone is on, in which case the setter works
    // on a copy.
    return (AppRequestOptions) super.lock();
  }

  @NonNull
  @Override
  public AppRequestOptions autoClone() {
    // Locks this instance and makes each later setter call return a modified copy.
    return (AppRequestOptions) super.autoClone();
  }

  @Override
  @CheckResult
  public AppRequestOptions clone() {
    // Returns an unlocked copy that can be changed without affecting this instance.
    return (AppRequestOptions) super.clone();
  }
}
