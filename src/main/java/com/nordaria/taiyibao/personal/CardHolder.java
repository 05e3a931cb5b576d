/*
 * Fills the card-info section of the "mine" screen binding from one card bean. Glide loads the
 * card cover into the card background and the insurer logo into its image view, and the remaining
 * text fields are set directly from the card's values. Whether the balance and the locked amount
 * are shown depends on the card and on feature entries read from the shared FuncManager singleton,
 * so the result reflects whatever that singleton holds at the moment this is called.
 */
package com.nordaria.taiyibao.personal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.databinding.FragmentMineBinding;
import com.nordaria.taiyibao.databinding.ViewCardInfoBinding;
import com.nordaria.taiyibao.model.CardListBean;
import com.nordaria.taiyibao.model.UserPermissionInfo;

public class CardHolder {

  ViewCardInfoBinding cardInfoBinding;

  public static void bindCard(final Activity activity, final FragmentMineBinding binding, final CardListBean.CardBean card) {

    // A custom SimpleTarget is used instead of into(view) because the loaded drawable becomes the
    // view's background rather than an ImageView source.
    Glide.with(activity).load(card.insuCover).into(new SimpleTarget<Drawable>() {
      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // If the cover cannot be loaded, the bundled card background resource is used, so the card
        // never keeps an earlier card's cover.
        binding.includeCardInfo.cardBackground.setBackgroundResource(R.mipmap.bg_health_card);
      }

      @Override
      public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        binding.includeCardInfo.cardBackground.setBackground(resource);
      }
    });
    // The placeholder resource stays visible until the logo loads.
    Glide.with(activity).load(card.insuLogo).apply(RequestOptions.placeholderOf(R.mipmap.ic_default_avatar)).into(binding.includeCardInfo.insuranceLogo);
    binding.includeCardInfo.insuranceName.setText(card.insuShortName);

    binding.includeCardInfo.personName.setText(card.personName);
    binding.includeCardInfo.cardCode.setText("卡号：" + card.cardCode);
    binding.includeCardInfo.cardDesc.setText(activity.getString(R.string.card_info_level, card.getCardDesc()));

    // The balance text is always set, even when the next step hides it, so it is already correct
    // if the visibility changes later.
    binding.includeCardInfo.balance.setText(activity.getString(R.string.card_info_pay_sum, card.currentAmt));

    // The balance shows only when both conditions hold; a non-default card hides it whatever the
    // feature entry says.
    final boolean paySumVisible = (card.isDefaultCard() && FuncManager.get().funIsOpen("ZFYE", true));
    binding.includeCardInfo.balance.setVisibility(paySumVisible ? View.VISIBLE : View.GONE);
    // This gives three outcomes: no entry or a hidden entry removes the view; a shown but closed
    // entry displays the "not open" text; a shown and open entry displays the formatted locked
    // amount.
    final UserPermissionInfo.OpenListBean freezeData = FuncManager.get().getFunBean("DJED");
    if (freezeData != null && freezeData.isShow()) {
      if (!freezeData.isOpen()) {
        binding.includeCardInfo.lockedAmount.setVisibility(View.VISIBLE);
        binding.includeCardInfo.lockedAmount.setText(activity.getString(R.string.card_info_head_price_not_open));
      } else {
        binding.includeCardInfo.lockedAmount.setVisibility(View.VISIBLE);
        binding.includeCardInfo.lockedAmount.setText(activity.getString(R.string.card_info_head_price, card.accountLockedAmt));
      }
    } else {
      binding.includeCardInfo.lockedAmount.setVisibility(View.GONE);
    }
  }
}
