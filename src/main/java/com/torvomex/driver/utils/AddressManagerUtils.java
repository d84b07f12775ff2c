/*
 * Shows a three-level province, city and district picker in a bottom dialog, fed from a city table
 * that init loads once from the local database. Each level is filled by filtering the cached rows
 * whose pid equals the parent id, and the top level uses the fixed parent 100000. On selection it
 * writes the joined names to the TextView, stores the three names and the deepest id, passes them
 * to the caller's InSetData callback, and closes the dialog. init must run before
 * showDialogAddress, or no data is sent for any level.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.greendao.City;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerUtils {

    /**
     * These fields hold the last selection on the singleton across dialogs. A null entry in a new
     * selection leaves the previous name in place.
     */
    private String provice = "",city = "",distract = "";
    private int region_id;
    private List<City> cityModels = new ArrayList<>();
    /**
     * This one list is cleared and refilled on every level request, and the same list object is
     * sent to the receiver each time.
     */
    List<ISelectAble> matchedCities = new ArrayList<>();
    private static AddressManagerUtils instance;

    private AddressManagerUtils() {
    }

    public static synchronized AddressManagerUtils getInstance() {
        if (instance == null) {
            instance = new AddressManagerUtils();
        }
        return instance;
    }

    public void init() {
        cityModels = MyApplication.getInstances().
                getDaoSession().getCityDao().loadAll();
    }

    public void showDialogAddress(Context context, final TextView tvArea, final InSetData inSetData) {
        // A one-element array lets the anonymous listener reach the dialog through an effectively
        // final variable.
        final BottomDialog[] dialog = {new BottomDialog(context)};
        // The picker has 3 levels, matching the three names read in the selection listener.
        Selector selector = new Selector(context, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int level, int parentId, int id, DataReceiver dataReceiver) {
                // 第一级（省）的父id固定为100000
                int _parentId;
                if (level == 0) {
                    _parentId = 100000;
                } else {
                    // Levels below the top use the id of the item picked one level up.
                    _parentId = parentId;
                }

                getDataAddress(level, _parentId, id, dataReceiver);
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectedData) {
                // Each name is followed by a space. For example, A, B and C become "A B C " with a
                // trailing space.
                String adrSub = "";
                for (ISelectAble iSelectAble : selectedData) {
                    adrSub += iSelectAble.getName() + " ";
                }

                if (selectedData.get(0) != null) {
                    provice = selectedData.get(0).getName();
                }
                if (selectedData.get(1) != null) {
                    city = selectedData.get(1).getName();
                }
                if (selectedData.get(2) != null) {
                    distract = selectedData.get(2).getName();
                }
                // region_id is the id of the deepest selected entry, for example the district when
                // all three levels are picked.
                int pos = selectedData.size() - 1;
                region_id = selectedData.get(pos).getId();

                tvArea.setText(adrSub);
                inSetData.setData(provice,city,distract,region_id);

                dialog[0].dismiss();
            }
        });
        dialog[0].setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        dialog[0].init(context, selector);
        dialog[0].show();
    }

    private void getDataAddress(int level, int parentId, int id,
                                DataProvider.DataReceiver dataReceiver) {
        // With an empty cache the receiver gets no reply at all, not an empty list.
        if (cityModels.size() > 0) {
            matchedCities.clear();

            for (int i = 0; i < cityModels.size(); i++) {
                // pid is stored as text, so parentId is turned into its decimal string. For
                // example, 100000 matches rows whose pid is "100000".
                if (cityModels.get(i).getPid().equals(parentId + "")) {
                    matchedCities.add(cityModels.get(i));
                }
            }
            dataReceiver.send(matchedCities);
        }
    }

    /**
     * The callback gets the three picked names and the deepest level's id after each selection,
     * before the dialog closes.
     */
    public interface InSetData {
        void setData(String provice,String city,String district,int region_id);
    }
}
