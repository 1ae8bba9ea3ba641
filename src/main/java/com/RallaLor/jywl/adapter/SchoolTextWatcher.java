/*
 * Mirrors each edit of one row's text field into the adapter's item list, replacing the string at
 * the position fixed when the watcher was built.
 */
package com.RallaLor.jywl.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the edited school text back into the adapter's item at its position.
 */
class SchoolTextWatcher implements TextWatcher {
    final SchoolEditAdapter adapter;
    final int position;

    SchoolTextWatcher(SchoolEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, so the list always holds the full current text; position must
        // lie inside getItems(), or set throws.
        adapter.getItems().set(position, s.toString());
    }
}
