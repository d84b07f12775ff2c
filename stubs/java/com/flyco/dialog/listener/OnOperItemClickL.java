/** Stand-in for FlycoDialog's OnOperItemClickL (com.flyco.dialog.listener): an action-sheet item was pressed. Written for this project from its callers. */
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
