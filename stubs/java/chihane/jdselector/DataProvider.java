package chihane.jdselector;

import java.util.List;

/** Stand-in for JDAddressSelector's DataProvider (chihane.jdselector): the app sends the items of a level (parentId: id of the item picked one level up; index: its position). Written for this project from its callers. */
public interface DataProvider {
    void provideData(int currentDeep, int parentId, int index, DataReceiver receiver);

    interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
