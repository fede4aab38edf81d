/*
 * Feeds a list widget with rows showing each FileInfo's name and icon. getView reuses recycled row
 * views and keeps their child views in a ViewHolder stored as the view's tag, so findViewById runs
 * only when a row is first inflated.
 */
package com.zaldenix.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.core.sqlite.mode.FileInfo;
import com.zaldenix.lib.R;

import java.util.List;

public class FileAdapter extends BaseAdapter {
    /**
     * Kept by reference and never edited here, so callers that change it must tell the widget
     * themselves.
     */
    private List<FileInfo> _files;

    private LayoutInflater _inflater;

    public FileAdapter(Context context, List<FileInfo> files) {
        this._files = files;
        _inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return _files.size();
    }

    @Override
    public Object getItem(int position) {
        return _files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so an item's id changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            view = _inflater.inflate(R.layout.item_file, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.file_name);
            holder.icon = (ImageView) view.findViewById(R.id.file_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        FileInfo fileInfo = _files.get(position);
        holder.name.setText(fileInfo.Name);
        // The icon is set as the view's background, not its image source, using whatever drawable
        // id the FileInfo returns.
        holder.icon.setBackgroundResource(fileInfo.getIconResourceId());

        return view;
    }

    private class ViewHolder {
        TextView name;

        ImageView icon;
    }
}
