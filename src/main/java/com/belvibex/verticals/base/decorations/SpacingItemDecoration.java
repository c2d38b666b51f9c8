package com.belvibex.verticals.base.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around each item of a list or grid. With the edge included every item gets the full space on
 * each side; without it each item gets half, so neighbours are the full space apart and the list's
 * outer edge only half.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final boolean includeEdge;

    private SpacingItemDecoration(Builder builder) {
        this.left = builder.left;
        this.top = builder.top;
        this.right = builder.right;
        this.bottom = builder.bottom;
        this.includeEdge = builder.includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (includeEdge) {
            outRect.set(left, top, right, bottom);
        } else {
            outRect.set(left / 2, top / 2, right / 2, bottom / 2);
        }
    }

    public static class Builder {
        private int left;
        private int top;
        private int right;
        private int bottom;
        private boolean includeEdge = true;

        public Builder setLeft(int left) {
            this.left = left;
            return this;
        }

        public Builder setTop(int top) {
            this.top = top;
            return this;
        }

        public Builder setRight(int right) {
            this.right = right;
            return this;
        }

        public Builder setBottom(int bottom) {
            this.bottom = bottom;
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public SpacingItemDecoration build() {
            return new SpacingItemDecoration(this);
        }
    }
}
