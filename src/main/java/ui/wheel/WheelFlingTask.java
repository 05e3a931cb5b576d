/*
 * Animates a WheelView fling on a timer. Each run scrolls by a hundredth of the current velocity,
 * moves the velocity 20 toward zero and posts handler message 1000. Once the speed is 20 or less,
 * it cancels future runs and posts message 2000. Wheels that do not loop are clamped at their
 * ends.
 */
package ui.wheel;

import com.nordaria.wheelview.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
  private float mCurrentVelocityY;

  private final WheelView mWheelView;
  private final float mFirstVelocityY;

  public WheelFlingTask(WheelView wheelView, float velocityY) {
    super();
    this.mWheelView = wheelView;
    mFirstVelocityY = velocityY;
    // MAX_VALUE marks that the first run has not yet chosen the starting velocity.
    mCurrentVelocityY = Integer.MAX_VALUE;
  }

  @Override
  public final void run() {
    if (mCurrentVelocityY == Integer.MAX_VALUE) {
      // The starting speed is capped at 2000. For example, -3500 becomes -2000, scrolls by +20,
      // then decays to -1980.
      if (Math.abs(mFirstVelocityY) > 2000F) {
        if (mFirstVelocityY > 0) {
          mCurrentVelocityY = 2000F;
        } else {
          mCurrentVelocityY = -2000F;
        }
      } else {
        mCurrentVelocityY = mFirstVelocityY;
      }
    }
    if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
      mWheelView.cancelFuture();
      mWheelView.getHandler().sendEmptyMessage(2000);
      return;
    }
    int dy = (int) (mCurrentVelocityY / 100F);
    mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
    if (!mWheelView.isLoop()) {
      float itemHeight = mWheelView.getItemHeight();
      float top = -mWheelView.getInitPosition() * itemHeight;
      float bottom =
          (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
      // Near an end, the limit moves to the position before this step.
      if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
        top = mWheelView.getTotalScrollY() + dy;
      } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
        bottom = mWheelView.getTotalScrollY() + dy;
      }

      // A clamped end sets the speed to 40, which decays to 20, so the next run stops.
      if (mWheelView.getTotalScrollY() <= top) {
        mCurrentVelocityY = 40F;
        mWheelView.setTotalScrollY((int) top);
      } else if (mWheelView.getTotalScrollY() >= bottom) {
        mWheelView.setTotalScrollY((int) bottom);
        mCurrentVelocityY = -40F;
      }
    }
    if (mCurrentVelocityY < 0.0F) {
      mCurrentVelocityY = mCurrentVelocityY + 20F;
    } else {
      mCurrentVelocityY = mCurrentVelocityY - 20F;
    }
    mWheelView.getHandler().sendEmptyMessage(1000);
  }
}
