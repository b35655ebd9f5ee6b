// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a row's entrance animation (the stand-in animates no row).
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
