/*
 * Shows the search-history rows of a SimpleAdapter and adds two actions to each row. Tapping the
 * text sends it to the owner's handler as message 8. Tapping the delete area removes the row from
 * the list and removes every search_history row with the same content from the database.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.dao.DBHelper;

import java.util.List;
import java.util.Map;

public class HistorySimpleAdapter extends SimpleAdapter {
    private Context mContext;
    private Handler handler;
    private List<? extends Map<String, ?>> data;
    private SQLiteDatabase sqLiteDatabase;
    private DBHelper dbHelper;
    public HistorySimpleAdapter(Context context, List<?extends Map<String, ?>> data,
                                int resource, String[] from, int[] to,Handler handler) {
        super(context, data, resource, from, to);
        this.mContext = context;
        this.handler =handler;
        // Keeps the same list that was given to SimpleAdapter, so removing from it here changes
        // what the adapter shows.
        this.data = data;
        dbHelper=new DBHelper(mContext);
        // A writable database is opened for each delete and closed right after it.
    }

    @Override
    public View getView(final int position,View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        final TextView tv = (TextView) view.findViewById(R.id.history_content);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg =new Message();
                // The row text is passed as the message's obj, and what = 8 identifies it to the
                // receiving handler.
                msg.obj=tv.getText();
                msg.what=8;
                handler.sendMessage(msg);
            }
        });
        RelativeLayout history_delete_layout = (RelativeLayout) view.findViewById(R.id.history_delete_layout);
        history_delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound;
                // notifyDataSetChanged rebinds the rows so later taps use updated positions.
                data.remove(position);
                notifyDataSetChanged();
                sqLiteDatabase=dbHelper.getWritableDatabase();
                // The delete matches on content, not position, so duplicate entries with the same
                // text are all deleted from the table at once.
                sqLiteDatabase.delete("search_history","content=?",new String[]{tv.getText().toString()});
                sqLiteDatabase.close();
            }
        });
        return view;
    }
}
