package com.galmenix.android.sdk.module.card.viewModel;

import java.io.Serializable;

/**
 * A right of a bought service product, as its success card lists it.
 */
public class ProductRight implements Serializable {
    public String title;
    public String icon;
    public boolean checkExpire;
}
