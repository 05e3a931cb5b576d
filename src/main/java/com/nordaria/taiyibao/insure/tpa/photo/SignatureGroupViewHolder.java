/*
 * Holds a signature pad row in an expandable list. A FreeDrawView sits with a tip label shown
 * while it is empty and a re-sign button shown once drawing starts. Tapping re-sign clears the pad
 * and restores the tip. checkSignature and createSignFile both count the pad as signed only when
 * getPathCount(false) is non-zero. createSignFile then takes a screenshot through the given
 * listener, or shows a toast asking the user to finish signing.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.utils.ToastUtil;
import com.rm.freedrawview.FreeDrawView;
import com.rm.freedrawview.PathDrawnListener;

public class SignatureGroupViewHolder extends AbstractExpandableItemViewHolder {
    private FreeDrawView drawView;
    private View resignView;
    private View tipView;

    public SignatureGroupViewHolder(View itemView) {
        super(itemView);

        drawView = itemView.findViewById(R.id.drawView);
        resignView = itemView.findViewById(R.id.resignTv);
        tipView = itemView.findViewById(R.id.tipTv);

        // The row starts unsigned, with the tip shown and re-sign hidden.
        tipView.setVisibility(View.VISIBLE);
        resignView.setVisibility(View.GONE);

        drawView.setOnPathDrawnListener(new PathDrawnListener() {
            @Override
            public void onNewPathDrawn() {
            }

            @Override
            public void onPathStart() {
                // Once drawing starts, hide the tip and offer re-signing
                tipView.setVisibility(View.GONE);
                resignView.setVisibility(View.VISIBLE);
            }
        });

        resignView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing returns the row to the unsigned state set up in the constructor.
                drawView.clearDraw();
                resignView.setVisibility(View.GONE);
                tipView.setVisibility(View.VISIBLE);
            }
        });
    }

    public static View createView(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return LayoutInflater.from(context).inflate(R.layout.layout_photo_claim_signature, parent, false);
    }

    /**
     * A signature counts only when drawView exists and getPathCount(false) is non-zero. createSignFile
     * repeats this check, so the two must stay in step.
     */
    public boolean checkSignature() {
        return drawView != null && drawView.getPathCount(false) != 0;
    }

    public void createSignFile(FreeDrawView.DrawCreatorListener createSignCallback) {
        if (drawView != null && drawView.getPathCount(false) != 0) {
            drawView.getDrawScreenshot(createSignCallback);
        } else {
            ToastUtil.show("请完成签名授权");
        }
    }

}
