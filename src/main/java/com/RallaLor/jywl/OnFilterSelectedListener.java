package com.RallaLor.jywl;

/**
 * Told which filter entry was chosen in the search popup: its name, its id and the list it filters.
 */
public interface OnFilterSelectedListener {
    void onFilterSelected(String name, String id, String type);
}
