package chihane.jdselector;

import java.util.ArrayList;

/** Stand-in for JDAddressSelector's SelectedListener (chihane.jdselector): one entry a level, null where a level had no items. Written for this project from its callers. */
public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
