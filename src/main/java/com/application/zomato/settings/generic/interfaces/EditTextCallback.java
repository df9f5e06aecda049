/*
 * List callback that is also told about an edit text item and its new text.
 */
package com.application.zomato.settings.generic.interfaces;

import com.application.zomato.settings.generic.data.EditTextItem;

public interface EditTextCallback extends ListItemCallback {
    void onTextChanged(EditTextItem editTextItem, String text);
}
