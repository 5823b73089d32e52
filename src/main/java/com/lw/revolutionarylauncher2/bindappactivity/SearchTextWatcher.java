/*
 * Keeps the list in step with the search field while typing: each change jumps to the section of
 * the query's first letter, and the clear button shows only while the field holds text.
 */
package com.lw.revolutionarylauncher2.bindappactivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final BindAppActivity activity;

    SearchTextWatcher(BindAppActivity parentActivity) {
        activity = parentActivity;
    }

    /**
     * Only onTextChanged acts; the two empty callbacks are required by TextWatcher.
     */
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void afterTextChanged(Editable editable) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (BindAppActivity.letterPositions != null && text != null) {
            // An empty query scrolls the list back to the top.
            BindAppActivity.scrollToLetter(text.toString());
        }
        boolean isEmpty = text != null && text.toString().isEmpty();
        if (isEmpty) {
            BindAppActivity.clearButton.setVisibility(View.GONE);
        } else {
            BindAppActivity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
