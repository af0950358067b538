/*
 * Feeds a grid from the static Coche.ITEMS array. The count, the item at a position and its id all
 * come from that array. getView inflates grid_item only when it is given no view to reuse, then
 * fills the tile's picture and name from the item at that position.
 */
package dalvanor.fairprize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter over Coche.ITEMS: each tile shows the entry's picture and name.
 */
public class AdaptadorDeCoches extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater in getView.
     */
    private Context context;

    public AdaptadorDeCoches(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return Coche.ITEMS.length;
    }

    @Override
    public Coche getItem(int position) {
        // The position must run from 0 to ITEMS.length - 1; any other value throws
        // ArrayIndexOutOfBoundsException.
        return Coche.ITEMS[position];
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's own getId, not from its position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A reused tile keeps no stale content, since its picture and text are always set again
        // below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_item, viewGroup, false);
        }

        Coche item = getItem(position);
        ((ImageView) view.findViewById(R.id.imagen)).setImageResource(item.getIdDrawable());
        ((TextView) view.findViewById(R.id.tv)).setText(item.getNombre());

        return view;
    }
}
