package com.zaldenix.core.sqlite.mode;

import com.zaldenix.lib.R;

/**
 * A file or folder shown in a file list.
 */
public class FileInfo {
    public String Name;
    public boolean IsDir;

    public int getIconResourceId() {
        return IsDir ? R.drawable.folder : R.drawable.ic_download_misc_file_type;
    }
}
