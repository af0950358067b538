/*
 * Binds an array of Randoom items to list rows inflated from the given layout. Each row keeps a
 * RandoomHolder in its tag, so its image and text views are looked up only when the row is first
 * inflated. The context must be an Activity, because getView casts it to get a LayoutInflater.
 */
package dalvanor.fairprize;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class RandoomAdapter extends ArrayAdapter<Randoom> {

    Context myContext;
    int myLayoutResourceID;
    Randoom mydata[] = null;

    public RandoomAdapter(Context context, int layoutResourceID, Randoom[] data) {
        super(context, layoutResourceID, data);
        this.myContext = context;
        this.myLayoutResourceID = layoutResourceID;
        this.mydata = data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RandoomHolder holder;

        if (row == null) {
            LayoutInflater inflater = ((Activity) myContext).getLayoutInflater();
            row = inflater.inflate(myLayoutResourceID, parent, false);
            holder = new RandoomHolder();
            holder.imagen = (ImageView) row.findViewById(R.id.imagen);
            holder.textView = (TextView) row.findViewById(R.id.tv);
            // With the holder in the tag, a recycled row skips both findViewById calls.
            row.setTag(holder);
        } else {
            holder = (RandoomHolder) row.getTag();
        }

        Randoom randoom = mydata[position];
        holder.textView.setText(randoom.title);
        // Only a title of exactly "0.0 €" is blanked; any other title, such as "0.00 €", is shown
        // unchanged.
        if (holder.textView.getText().equals("0.0 €"))
            holder.textView.setText("");

        holder.imagen.setImageResource(randoom.icon);
        return row;
    }

    static class RandoomHolder {
        ImageView imagen;
        TextView textView;
    }
}
