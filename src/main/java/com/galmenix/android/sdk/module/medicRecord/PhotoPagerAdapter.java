/*
 * Pages through PhotoItem URLs in a ViewPager. Each page is a zoomable GestureImageView that Glide
 * loads. Holders are set up once when created: zoom limits, tap forwarding, background and pager
 * scrolling. They are loaded at bind time and cleared on recycle. Gestures are turned off when a
 * bind starts and turned back on when the bitmap arrives, tracked by each holder's
 * gesturesDisabled flag. The pager shows no pages until both setActivated(true) and setPhotos have
 * been called.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.orhanobut.logger.Logger;

import com.alexvasilkov.gestures.State;
import app.media.ViewUtils;

import java.util.List;

public class PhotoPagerAdapter extends RecyclePagerAdapter<PhotoPagerAdapter.PhotoViewHolder> {
    /**
     * Milliseconds before the progress indicator fades in; a load that finishes first cancels the
     * fade before it shows.
     */
    private static final long PROGRESS_DELAY = 300;

    private final ViewPager viewPager;
    private List<PhotoItem> photos;
    /**
     * While false, getCount reports 0 pages whatever photos holds.
     */
    private boolean activated;
    private TapListener mTap;
    /**
     * Read only in onCreateViewHolder, so holders that already exist keep their old background
     * after setBlackBg.
     */
    private boolean blackBg;

    public interface TapListener {
        void onTap();
    }

    public PhotoPagerAdapter(ViewPager pager) {
        this.viewPager = pager;
    }

    /**
     * Shows the progress view only when the animator position is exactly 1; any other value, such
     * as 0.5 mid-animation, hides it.
     */
    private static void setProgressVisibility(PhotoViewHolder holder, float position, boolean isLeaving) {
        boolean hidden = position != 1f;
        holder.progress.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    private void prefetchPage(int position) {
        PhotoViewHolder neighbour = getViewHolder(position);
    }

    /**
     * The holder must come from this adapter, otherwise the cast throws ClassCastException.
     */
    public static GestureImageView getImage(RecyclePagerAdapter.ViewHolder holder) {
        return ((PhotoViewHolder) holder).image;
    }

    @Override
    public int getCount() {
        // Returns 0 when the adapter is inactive or has no list, even if a list was set earlier.
        return activated && photos != null ? photos.size() : 0;
    }

    /**
     * Visits only neighbours inside 0..getCount()-1; for example, with 5 pages and position 4 only
     * page 3 is visited.
     */
    public void onPageSelected(int position) {
        int previous = position - 1;
        if (previous >= 0) {
            prefetchPage(previous);
        }
        int next = position + 1;
        if (next < getCount()) {
            prefetchPage(next);
        }
    }

    public void pause(int position) {
        prefetchPage(position);
    }

    public void setActivated(boolean activated) {
        // Notifies only on a real change, so repeated calls with the same value do not rebind the
        // pages.
        if (this.activated != activated) {
            this.activated = activated;
            notifyDataSetChanged();
        }
    }

    public void setBlackBg() {
        blackBg = true;
    }

    public void setPhotos(List<PhotoItem> photos) {
        // Keeps the caller's list by reference and rebinds; nothing shows until the adapter is
        // also activated.
        this.photos = photos;
        notifyDataSetChanged();
    }

    public void setTapListener(TapListener listener) {
        this.mTap = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Gestures stay disabled until the image is loaded
        if (!holder.gesturesDisabled) {
            holder.image.getController().getSettings().disableGestures();
            holder.gesturesDisabled = true;
        }

        // Start loading the image
        final String url = photos.get(position).getUrl();
        // The fade-in waits PROGRESS_DELAY; both listener callbacks below fade the view back out.
        holder.progress.animate().setStartDelay(PROGRESS_DELAY).alpha(1);
        Glide.with(viewPager.getContext()).asBitmap()
                .thumbnail(0.1f)
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.progress.animate().alpha(0);
                        // Returning false lets Glide still pass the failure on to the target;
                        // gestures stay disabled for this page.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Cancels the fade-in, which may still be waiting out its start delay,
                        // before starting the fade-out.
                        holder.progress.animate().cancel();
                        holder.progress.animate().alpha(0);
                        // Enable gestures once the image is loaded
                        if (holder.gesturesDisabled) {
                            holder.image.getController().getSettings().enableGestures();
                            holder.gesturesDisabled = false;
                        }
                        return false;
                    }
                })
                .into(holder.image);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        PhotoViewHolder holder = new PhotoViewHolder(parent);

        // Setting up max zoom and double tap zoom
        holder.image.getController().getSettings().setMaxZoom(4f).setDoubleTapZoom(1f);
        // Of all the gestures, only a confirmed single tap is handled; returning true marks it
        // consumed, and double tap is left to the controller's settings.
        holder.image.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onDown(@NonNull MotionEvent event) {
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent event) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                // mTap is read at tap time, so a listener set after the holders exist still
                // receives taps.
                if (mTap != null) {
                    mTap.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                return false;
            }

            @Override
            public void onUpOrCancel(@NonNull MotionEvent event) {
            }

            @Override
            public void onLongPress(@NonNull MotionEvent event) {
            }
        });
        // The background is chosen once per holder, when it is created.
        if (blackBg) {
            holder.root.setBackgroundColor(ContextCompat.getColor(
                    holder.root.getContext(), android.R.color.black));
        } else {
            holder.root.setBackgroundColor(ContextCompat.getColor(
                    holder.root.getContext(), android.R.color.transparent));
        }
        // Lets horizontal drags that the image cannot use move the ViewPager instead.
        holder.image.getController().enableScrollInViewPager(viewPager);
        // Progress visibility follows the image's enter and exit position animation.
        holder.image.getPositionAnimator().addPositionUpdateListener((position, isLeaving) -> setProgressVisibility(holder, position, isLeaving));
        return holder;
    }

    @Override
    public void onRecycleViewHolder(@NonNull PhotoViewHolder holder) {
        super.onRecycleViewHolder(holder);

        // Re-enable gestures if they were disabled
        if (holder.gesturesDisabled) {
            holder.image.getController().getSettings().enableGestures();
            holder.gesturesDisabled = false;
        }
        // Clear the image
        Glide.with(viewPager.getContext()).clear(holder.image);
        // Stops any pending fade and hides the progress view, so the next bind starts again from
        // alpha 0.
        holder.progress.animate().cancel();
        holder.progress.setAlpha(0f);
        // Drops the old bitmap so a reused holder does not show the previous photo while the next
        // one loads.
        holder.image.setImageDrawable(null);
    }

    static class PhotoViewHolder extends RecyclePagerAdapter.ViewHolder {

        final GestureImageView image;
        final View root;
        final View progress;
        final ImageView rotateButton;
        /**
         * True from the start of a bind until the image loads; bind, load and recycle all check it
         * so enable and disable calls are not repeated.
         */
        boolean gesturesDisabled;

        PhotoViewHolder(ViewGroup parent) {
            super(ViewUtils.inflate(parent, R.layout.hp_photos_item_layout));
            image = (GestureImageView) ViewUtils.find(itemView, R.id.photo_full_image);
            image.setLongClickable(true);
            progress = ViewUtils.find(itemView, R.id.photo_full_progress);
            root = ViewUtils.find(itemView, R.id.main);
            rotateButton = (ImageView) ViewUtils.find(itemView, R.id.rotate);

            // Wired once per holder; the button acts on whichever image the holder shows at the
            // time.
            rotateButton.setOnClickListener(this::onRotateClicked);
        }

        private void rotateAnimated() {
            try {
                rotateImage(true);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }

        /**
         * Pivot at the viewport centre; for example, a 1080x1920 viewport gives (540, 960).
         */
        private PointF getCenterPivot() {
            PointF pivot = new PointF();
            pivot.x = image.getController().getSettings().getViewportW() * 0.5f;
            pivot.y = image.getController().getSettings().getViewportH() * 0.5f;
            return pivot;
        }

        private void onRotateClicked(View view) {
            rotateAnimated();
        }

        private void rotateImage(boolean animate) {
            GestureController controller = image.getController();
            // A tap during a running animation is ignored instead of changing the animation's
            // target.
            if (controller.isAnimating()) {
                return; // Do not modify target position when animation is running
            }

            State endState = controller.getState().copy();
            PointF pivot = getCenterPivot();

            // Snap to the previous multiple of 90 degrees
            float rotation = (Math.round(endState.getRotation()) % 90f == 0f) ?
                    endState.getRotation() - 90f :
                    (float) Math.floor(endState.getRotation() / 90f) * 90f;

            // Examples: 90 snaps to 0, 0 to -90, 135 to 90, 30 to 0 and -30 to -90; because of
            // rounding, 90.3 counts as a multiple and becomes 0.3.
            endState.rotateTo(rotation, pivot.x, pivot.y);

            // The animated path sets the pivot and animates there; the other path copies the state
            // in and applies it at once with updateState.
            if (animate) {
                controller.setPivot(pivot.x, pivot.y);
                controller.animateStateTo(endState);
            } else {
                controller.getState().set(endState);
                controller.updateState();
            }
        }
    }
}
