/*
 * Stand-in for Skeleton (com.ethanhua.skeleton): Skeleton.bind(recyclerView) starts a placeholder
 * for a RecyclerView.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
