/*
 * Shows a list of items in a RecyclerView, where each row is inflated from one layout resource and
 * filled by a caller-supplied Converter. Binding is not done inline: onBindViewHolder posts a task
 * that later reads the holder's current adapter position and passes the item at that position to
 * the converter. The list can therefore change between the bind and the run. A null list counts as
 * empty, and item ids are simply positions.
 */
package priv.songxusheng.easyadapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class EasyAdapter<T> extends RecyclerView.Adapter<EasyViewHolder>
{

    private Context context;
    private int layoutRes;
    private List<T> items;
    private Converter converter;
    private boolean keepRecycled = true;
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the adapter, and every deferred bind task runs there.
     */
    private Handler handler = new Handler();

    private EasyAdapter(Context context, int layoutRes, List<T> items) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    private void convertItem(EasyViewHolder easyViewHolder, T item, int position) {
        converter.convert(easyViewHolder, item, position);
    }

    @Override
    public void onBindViewHolder(final EasyViewHolder easyViewHolder, final int position) {
        // binding is deferred by 10 ms on the main thread handler
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The position is read again when the task runs rather than taken from the
                    // bind call, because during the delay the holder may have moved or been
                    // recycled; NO_POSITION means it no longer shows any item.
                    int current = easyViewHolder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) return;
                    convertItem(easyViewHolder, items.get(current), current);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(EasyAdapter.class.getSimpleName(), String.valueOf(e.getMessage()));
                }
            }
        }, 10);
    }

    @Override
    public EasyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the view itself; viewType is ignored,
        // so every row uses the same layout.
        return new EasyViewHolder(LayoutInflater.from(context).inflate(layoutRes, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The item at index 3 has id 3, so ids follow positions rather than the items themselves.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!keepRecycled && recyclerView != null) {
            recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        }
    }

    /**
     * If converter is null, convertItem throws inside the deferred task, and that error is only
     * logged.
     */
    public EasyAdapter(Context context, int layoutRes, List<T> items, Converter<T> converter) {
        this(context, layoutRes, items);
        this.converter = converter;
    }

    public interface Converter<T>
    {
        void convert(EasyViewHolder easyViewHolder, T item, int position);
    }

}
