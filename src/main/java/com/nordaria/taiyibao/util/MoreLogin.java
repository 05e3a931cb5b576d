/*
 * A LinearLayout that reads the moreLogin styleable from its XML attributes and uses the int at
 * index 1 as its background color. It also creates five TextViews labelled one to five and keeps
 * them in fields.
 */
package com.nordaria.taiyibao.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.AppResources;

public class MoreLogin extends LinearLayout {
    private TextView textViewOne;
    private TextView textViewTwo;
    private TextView textViewThree;
    private TextView textViewFour;
    private TextView textViewFive;
    private int textColor;
    private String txt;
    public MoreLogin(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.moreLogin);
        // Defaults to 0 when the attribute is absent, which as an ARGB color is fully transparent.
        textColor = typedArray.getInt(1,0);
        // Recycled right after reading, since a TypedArray must not be used after recycle.
        typedArray.recycle();
        textViewOne = new TextView(context);
        textViewTwo = new TextView(context);
        textViewThree = new TextView(context);
        textViewFour = new TextView(context);
        textViewFive = new TextView(context);
        textViewOne.setText("one");
        textViewTwo.setText("two");
        textViewThree.setText("three");
        textViewFour.setText("four");
        textViewFive.setText("five");

        setBackgroundColor(textColor);
    }
}
