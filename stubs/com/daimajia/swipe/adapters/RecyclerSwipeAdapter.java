/*
 * Stand-in for the RecyclerView adapter of the AndroidSwipeLayout library (com.daimajia.swipe),
 * which can't be had here. Its item manager remembers which rows are open by position, and in
 * Single mode opening a row closes the one open before.
 */
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Adapter whose rows hold a SwipeLayout; subclasses call mItemManger.bindView from
 * onBindViewHolder.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final ItemManager mItemManger = new ItemManager();

    private Attributes.Mode mMode = Attributes.Mode.Multiple;

    public void setMode(Attributes.Mode mode) {
        mMode = mode;
    }

    /**
     * The id of the SwipeLayout inside the row at this position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * Keeps track of the bound rows and of the positions that are open.
     */
    public class ItemManager {

        private final Set<Integer> mOpenPositions = new HashSet<>();
        private final Set<SwipeLayout> mShownLayouts = new HashSet<>();
        // The position each bound layout shows now (layouts are reused for other positions).
        private final Map<SwipeLayout, Integer> mPositions = new HashMap<>();

        private final SwipeLayout.SwipeListener mTracker = new SwipeLayout.SwipeListener() {

            @Override
            public void onStartOpen(SwipeLayout layout) {
                if (mMode == Attributes.Mode.Single) {
                    for (SwipeLayout other : new HashSet<>(mShownLayouts)) {
                        if (other != layout) {
                            other.close();
                        }
                    }
                }
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                if (mMode == Attributes.Mode.Single) {
                    mOpenPositions.clear();
                }
                mOpenPositions.add(mPositions.get(layout));
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
                mOpenPositions.remove(mPositions.get(layout));
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        };

        public void bindView(View itemView, int position) {
            SwipeLayout layout = (SwipeLayout) itemView.findViewById(getSwipeLayoutResourceId(position));
            if (layout == null) {
                return;
            }
            if (mPositions.put(layout, position) == null) {
                layout.addSwipeListener(mTracker);
            }
            mShownLayouts.add(layout);
            if (mOpenPositions.contains(position)) {
                layout.open();
            } else {
                layout.close();
            }
        }

        public void removeShownLayouts(SwipeLayout layout) {
            mShownLayouts.remove(layout);
        }

        public void closeAllItems() {
            mOpenPositions.clear();
            for (SwipeLayout layout : new HashSet<>(mShownLayouts)) {
                layout.close();
            }
        }
    }
}
