// Stand-in for com.zaldenix.sdk.nativeads.NativeRecyclerAdapter (the maker's ad SDK, not available):
// a RecyclerView adapter that would put ads between the rows of the adapter it wraps. No ad is ever
// loaded, so it shows the wrapped adapter's rows unchanged: positions, view types, holders and
// change notifications are passed straight through.
package com.zaldenix.sdk.nativeads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.sdk.mixnative.MixAdRenderer;
import com.zaldenix.sdk.mixnative.MixNative;

import java.util.List;

/**
 * Wraps another adapter one to one: the constructor ignores activity and positioning, the ad
 * source, renderer and listener are only stored, and every adapter callback goes to the wrapped
 * adapter with the same position.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class NativeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter mOriginalAdapter;
    private NativeEventListener mNativeEventListener;
    private MixNative mAdSource;
    private MixAdRenderer mAdRenderer;
    private boolean mObserving;

    /** Hands every change of the wrapped adapter on to whoever observes this one. */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // One move of itemCount rows becomes itemCount single moves at matching offsets, e.g.
            // 2 rows from 3 to 7 become 3 to 7 and 4 to 8.
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }
    };

    public NativeRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter,
                                 NativeAdPositioning.ClientPositioning positioning) {
        mOriginalAdapter = originalAdapter;
        // RecyclerView refuses setHasStableIds once the adapter has observers, so it runs here in
        // the constructor, before any RecyclerView attaches.
        setHasStableIds(originalAdapter.hasStableIds());
        startObserving();
    }

    private void startObserving() {
        if (!mObserving) {
            mOriginalAdapter.registerAdapterDataObserver(mObserver);
            mObserving = true;
        }
    }

    public void setNativeEventListener(NativeEventListener listener) {
        mNativeEventListener = listener;
    }

    public void setAdSource(MixNative adSource) {
        mAdSource = adSource;
    }

    public void registerAdRenderer(MixAdRenderer adRenderer) {
        mAdRenderer = adRenderer;
    }

    /** Would request ads from the source; there are none. */
    public void loadAds() {
    }

    /** Would drop the ad shown at {@code position}; no row here is an ad. */
    public void removeAdsWithAdjustedPosition(int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mOriginalAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mOriginalAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        mOriginalAdapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mOriginalAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mOriginalAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mOriginalAdapter.getItemId(position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        mOriginalAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return mOriginalAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        mOriginalAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        mOriginalAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        startObserving();
        mOriginalAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mOriginalAdapter.onDetachedFromRecyclerView(recyclerView);
        // A replaced wrapper stops following the wrapped adapter.
        if (mObserving) {
            mOriginalAdapter.unregisterAdapterDataObserver(mObserver);
            mObserving = false;
        }
    }
}
