/*
 * Drives a cascading region picker in a bottom dialog, fed from City rows held in memory. getCity
 * loads every row from the greenDAO session into cityDataList, and must run before show, because
 * the data provider answers only from that list. show resets the selection fields and builds the
 * dialog and selector. On a pick it stores the names and the last id, and the dismiss listener
 * then hands those fields to the caller's InSetData. One shared instance holds the fields, so each
 * new show resets them.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import com.torvomex.driver.greendao.City;
import com.torvomex.driver.greendao.DataBaseUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewCityUtils {
    private static NewCityUtils instance;
    private BottomDialog dialog_yh;
    /**
     * Stays empty until getCity runs; while it is empty, getDataCate sends no data to the
     * selector.
     */
    private List<City> cityDataList = new ArrayList<>();
    private String provice = "";
    private String city = "";
    private String distract = "";
    /**
     * Id of the deepest chosen level, or 0 when nothing was picked.
     */
    private int region_id;
    /**
     * Reused buffer that each getDataCate call clears and refills, so every send passes the same
     * list object.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();


    private NewCityUtils() {
    }

    /**
     * Lazily creates the single instance on the first call; later calls return it, so all callers
     * share its selection fields.
     */
    public static NewCityUtils getInstance() {

        if (instance == null) {
            instance = new NewCityUtils();
        }
        return instance;
    }

    public void getCity() {
        cityDataList = DataBaseUtils.getDataBaseUtils().getDaoSession().getCityDao().loadAll();
    }

    public void show(Context context, final TextView tvArea, final InSetData inSetData) {
        // Clearing before each show means a dialog dismissed without a pick reports empty names
        // and region id 0 to InSetData.
        provice = "";
        city = "";
        distract = "";
        region_id = 0;
        dialog_yh = new BottomDialog(context);
        Selector selector = new Selector(context, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int level, int parentId, int index, DataReceiver dataReceiver) {
                // the top level lists the children of the root region
                if (level == 0) {
                    parentId = 100000;
                }
                getDataCate(level, parentId, index, dataReceiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbleArrayList) {
                // Joins the non-null names, each followed by a space; for example, picks A and B
                // give "A B ".
                String result = "";
                for (ISelectAble iSelectAble : selectAbleArrayList) {
                    if (iSelectAble != null)
                        result += iSelectAble.getName() + " ";
                }
                if (selectAbleArrayList.get(0) != null)
                    provice = selectAbleArrayList.get(0).getName();
                if (selectAbleArrayList.get(1) != null)
                    city = selectAbleArrayList.get(1).getName();
                if (selectAbleArrayList.get(2) != null)
                    distract = selectAbleArrayList.get(2).getName();
                // For example, picks [province, city, null] yield the city's id.
                region_id = lastSelectedId(selectAbleArrayList);

                if (tvArea != null)
                    tvArea.setText(result);
                // Dismissing fires the listener below, so InSetData receives the values just
                // stored.
                dialog_yh.dismiss();
            }
        });

        // Runs on every dismissal, whether it comes from a pick or from closing the dialog.
        dialog_yh.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                inSetData.setData(provice, city, distract, region_id);


            }
        });

        dialog_yh.init(context, selector);

        dialog_yh.show();
    }

    /**
     * Works like the three-level show but with number levels. Fields for levels at or beyond
     * number stay empty, and the second and third levels are also skipped when their toString is
     * empty.
     */
    public void show(Context context, final TextView tvArea, final InSetData inSetData, final int number) {
        provice = "";
        city = "";
        distract = "";
        region_id = 0;
        dialog_yh = new BottomDialog(context);
        Selector selector = new Selector(context, number);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int level, int parentId, int index, DataReceiver dataReceiver) {
                // the top level lists the children of the root region
                if (level == 0) {
                    parentId = 100000;
                }
                getDataCate(level, parentId, index, dataReceiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbleArrayList) {
                String result = "";
                for (ISelectAble iSelectAble : selectAbleArrayList) {
                    if (iSelectAble != null)
                        result += iSelectAble.getName() + " ";
                }
                if (number >= 1 && selectAbleArrayList.get(0) != null)
                    provice = selectAbleArrayList.get(0).getName();
                if (number >= 2 && selectAbleArrayList.get(1) != null && !TextUtils.isEmpty(selectAbleArrayList.get(1).toString()))
                    city = selectAbleArrayList.get(1).getName();
                if (number >= 3 && selectAbleArrayList.get(2) != null && !TextUtils.isEmpty(selectAbleArrayList.get(2).toString()))
                    distract = selectAbleArrayList.get(2).getName();
                region_id = lastSelectedId(selectAbleArrayList);
                if (tvArea != null)
                    tvArea.setText(result);
                dialog_yh.dismiss();
            }
        });

        dialog_yh.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                inSetData.setData(provice, city, distract, region_id);


            }
        });

        dialog_yh.init(context, selector);

        dialog_yh.show();
    }

    public interface InSetData {
        void setData(String province, String city, String district, int region_ids);
    }

    /**
     * Scans from the end and returns the id of the last non-null entry, or 0 for an empty or
     * all-null list.
     */
    private static int lastSelectedId(List<ISelectAble> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) != null) {
                return list.get(i).getId();
            }
        }
        return 0;
    }

    /**
     * Filters cityDataList by pid, compared as a string: parentId 100000 matches pid "100000".
     * level and index are not used.
     */
    private void getDataCate(int level, int parentId, int index, DataProvider.DataReceiver dataReceiver) {
        if (cityDataList.size() > 0) {
            ls_yh.clear();
            for (int i = 0; i < cityDataList.size(); i++) {
                if (cityDataList.get(i).getPid().equals(parentId + "")) {
                    ls_yh.add(cityDataList.get(i));
                }
            }
            dataReceiver.send(ls_yh);
        }
    }

}
