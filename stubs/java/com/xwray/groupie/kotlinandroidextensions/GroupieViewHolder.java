// Stand-in for Groupie's kotlin-android-extensions GroupieViewHolder: a holder that is a LayoutContainer for synthetic views
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;
import androidx.annotation.NonNull;
import kotlinx.android.extensions.LayoutContainer;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder implements LayoutContainer {
    public GroupieViewHolder(View containerView) {
        super(containerView);
    }

    @NonNull
    @Override
    public View getContainerView() {
        return itemView;
    }
}
