// Stand-in for the search-dialog library's selection callback.
package com.ajithvgiri.searchdialog;

public interface OnSearchItemSelected {
    void onClick(int position, SearchListItem searchListItem);
}
