/*
 * Fills an insurance-card view with the card's cover, logo, names, card code, type, balance and
 * frozen amount. The static initCardView writes into the defaultCardView inside the Mine
 * fragment's binding. bindView writes into this object's own inflated layout and wires its
 * change-card button to a Runnable. Two feature switches from FuncManager shape the output: "ZFYE"
 * controls whether the balance of a default card is visible, and "DJED" chooses between a hidden,
 * "off" or amount frozen-balance row. setMonthCardCodes only rewrites the balance text after
 * bindView has stored a card.
 */
package com.nordaria.taiyibao.personal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.databinding.FragmentMineBinding;
import com.nordaria.taiyibao.databinding.ViewCardInfoBinding;
import com.nordaria.taiyibao.model.CardListBean.CardBean;
import com.nordaria.taiyibao.model.UserPermissionInfo.OpenListBean;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.NoDoubleClickListener;

import java.util.List;

public class InsuranceCardView {

  /**
   * Inflated in the constructor and attached to the given parent, so the card appears as soon as
   * this object is created.
   */
  private final ViewCardInfoBinding binding;
  /**
   * Null until bindView receives a non-null card. While it is null, setMonthCardCodes does
   * nothing.
   */
  private CardBean cardBean;

  private final Activity context;
  /**
   * Read at click time, so it can be set before or after bindView. If it is null, a tap does
   * nothing.
   */
  private Runnable listener;

  public InsuranceCardView(Activity context, ViewGroup parent) {
    this.context = context;
    binding = ViewCardInfoBinding.inflate(LayoutInflater.from(context), parent, true);
  }

  /**
   * A non-default card never shows a balance and never consults FuncManager. A default card shows
   * it only when "ZFYE" is open.
   */
  private boolean isAmountOpen(boolean isDefaultCard) {
    if (isDefaultCard) {
      return FuncManager.get().funIsOpen("ZFYE", true);
    }
    return false;
  }

  public static void initCardView(final Activity context, final FragmentMineBinding binding, CardBean cardBean) {
    // The cover is loaded into a custom target so it can become the container's background. If
    // loading fails, the bundled default background is used.
    Glide.with(context).load(cardBean.insuCover).into(new SimpleTarget<Drawable>() {

      @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        binding.defaultCardView.itemInsuranceCardContentRaly.setBackgroundResource(R.mipmap.homepage_ysjsf_bg);
      }

      @Override
      public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        binding.defaultCardView.itemInsuranceCardContentRaly.setBackground(resource);
      }
    });
    Glide.with(context).load(cardBean.insuLogo)
        .apply(RequestOptions.placeholderOf(R.mipmap.img_default_90)).into(binding.defaultCardView.itemInsuranceCardLogo);
    binding.defaultCardView.itemInsuranceCardInsureNameTv.setText(cardBean.insuShortName);
    binding.defaultCardView.itemInsuranceCardNameTv.setText(cardBean.personName);
    binding.defaultCardView.itemInsuranceCardCodeTv.setText("卡号：" + cardBean.cardCode);
    binding.defaultCardView.itemInsuranceCardStateTv.setText(context.getString(R.string.insurance_card_type_format, cardBean.getCardDesc()));
    // 默认保单且显示余额才有余额：只显示当前余额
    binding.defaultCardView.itemInsuranceCardAmtTv.setText(context.getString(R.string.insurance_card_amount_format, cardBean.currentAmt));
    // The same rule as isAmountOpen, inlined here because this static method has no instance to
    // call it on.
    boolean amountOpen = cardBean.isDefaultCard() && FuncManager.get().funIsOpen("ZFYE", true);
    binding.defaultCardView.itemInsuranceCardAmtTv.setVisibility(amountOpen ? View.VISIBLE : View.GONE);
    // There are three outcomes: a missing or unshown "DJED" item hides the row, an item that is
    // shown but not open shows fixed text with no amount, and an item that is shown and open
    // formats accountLockedAmt.
    OpenListBean freezeItem = FuncManager.get().getFunBean("DJED");
    if (freezeItem != null && freezeItem.isShow()) {
      if (!freezeItem.isOpen()) {
        binding.defaultCardView.itemInsuranceCardFreezeAmtTv.setVisibility(View.VISIBLE);
        binding.defaultCardView.itemInsuranceCardFreezeAmtTv.setText(context.getString(R.string.insurance_card_freeze_amount_off_format));
      } else {
        binding.defaultCardView.itemInsuranceCardFreezeAmtTv.setVisibility(View.VISIBLE);
        binding.defaultCardView.itemInsuranceCardFreezeAmtTv.setText(context.getString(R.string.insurance_card_freeze_amount_format, cardBean.accountLockedAmt));
      }
    } else {
      binding.defaultCardView.itemInsuranceCardFreezeAmtTv.setVisibility(View.GONE);
    }
  }

  @SuppressWarnings("ConstantConditions") public void bindView(CardBean cardBean) {
    // A null card leaves the previous views, stored card and click listener unchanged.
    if (cardBean == null) {
      return;
    }
    this.cardBean = cardBean;
    Glide.with(context).load(cardBean.insuCover).into(new SimpleTarget<Drawable>() {

      @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        binding.itemInsuranceCardContentRaly.setBackgroundResource(R.mipmap.homepage_ysjsf_bg);
      }

      @Override
      public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        binding.itemInsuranceCardContentRaly.setBackground(resource);
      }
    });
    Glide.with(context).load(cardBean.insuLogo)
        .apply(RequestOptions.placeholderOf(R.mipmap.img_default_90)).into(binding.itemInsuranceCardLogo);
    binding.itemInsuranceCardInsureNameTv.setText(cardBean.insuShortName);
    binding.itemInsuranceCardNameTv.setText(cardBean.personName);
    binding.itemInsuranceCardCodeTv.setText("卡号：" + cardBean.cardCode);
    binding.itemInsuranceCardStateTv.setText(context.getString(R.string.insurance_card_type_format, cardBean.getCardDesc()));
    // 默认保单且显示余额才有余额：只显示当前余额
    binding.itemInsuranceCardAmtTv.setText(context.getString(R.string.insurance_card_amount_format, cardBean.currentAmt));
    // The balance text is written first and then hidden unless the card is the default and "ZFYE"
    // is open.
    binding.itemInsuranceCardAmtTv.setVisibility(isAmountOpen(cardBean.isDefaultCard()) ? View.VISIBLE : View.GONE);
    OpenListBean freezeItem = FuncManager.get().getFunBean("DJED");
    if (freezeItem != null && freezeItem.isShow()) {
      if (!freezeItem.isOpen()) {
        binding.itemInsuranceCardFreezeAmtTv.setVisibility(View.VISIBLE);
        binding.itemInsuranceCardFreezeAmtTv.setText(context.getString(R.string.insurance_card_freeze_amount_off_format));
      } else {
        binding.itemInsuranceCardFreezeAmtTv.setVisibility(View.VISIBLE);
        binding.itemInsuranceCardFreezeAmtTv.setText(context.getString(R.string.insurance_card_freeze_amount_format, cardBean.accountLockedAmt));
      }
    } else {
      binding.itemInsuranceCardFreezeAmtTv.setVisibility(View.GONE);
    }
    // The listener is replaced on every bind and delegates to whatever Runnable the field holds
    // when the tap happens.
    binding.changeDefaultCard.setOnClickListener(new NoDoubleClickListener() {
      @Override public void onNoDoubleClick(View view) {
        if (InsuranceCardView.this.listener != null) {
          InsuranceCardView.this.listener.run();
        }
      }
    });
  }

  public void setChangeCardListener(Runnable listener) {
    this.listener = listener;
  }

  /**
   * The two arguments are checked independently. For example, with cards ["A"] and card code "A",
   * the month format is used. With cards empty and cardsEmpty true, the month-none format is used.
   * With cards ["B"] and cardsEmpty false, the text bindView set is left alone.
   */
  public void setMonthCardCodes(List<String> cards, boolean cardsEmpty) {
    if (cardBean == null) {
      return;
    }
    if (ListUtil.isNotEmpty(cards) && cards.contains(cardBean.cardCode)) {
      binding.itemInsuranceCardAmtTv.setText(context.getString(R.string.insurance_card_amount_month_format, cardBean.currentAmt));
    } else if (cardsEmpty) {
      binding.itemInsuranceCardAmtTv.setText(context.getString(R.string.insurance_card_amount_month_none_format, cardBean.currentAmt));
    }
  }
}
