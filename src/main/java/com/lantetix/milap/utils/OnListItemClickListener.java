package com.lantetix.milap.utils;

/**
 * This is an interface through which we handle item clicks
 */
public interface OnListItemClickListener {
    /**
     * This method will be called when a list item is clicked
     *
     * @param clickedItemIndex Index in the list of the item that was clicked.
     */
    void onListItemClick(int clickedItemIndex, int childIndex);
}
