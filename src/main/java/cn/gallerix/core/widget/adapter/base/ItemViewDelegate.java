/*
 * Contract for one list row kind: its layout, which items it claims, and binding.
 */
package cn.gallerix.core.widget.adapter.base;

public interface ItemViewDelegate<T>
    {

        public abstract int getItemViewLayoutId();

        public abstract boolean isForViewType(T item, int position);


        public abstract void convert(ViewHolder holder, T item, int position);


    }
