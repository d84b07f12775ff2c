package chihane.jdselector;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JDAddressSelector's Selector (chihane.jdselector): a row of level tabs over a list.
 * Picking an item asks the DataProvider for the next level; after the last level (or when a level
 * comes back empty) the SelectedListener gets the picks. Tapping a tab goes back to that level.
 * Written for this project from its callers.
 */
public class Selector {
    private final Context context;
    private final int deep;
    private final List<List<ISelectAble>> levels = new ArrayList<>();
    private final int[] picked;
    private int current;
    private DataProvider provider;
    private SelectedListener listener;
    private View view;
    private LinearLayout tabs;
    private ArrayAdapter<String> adapter;

    public Selector(Context context, int deep) {
        this.context = context;
        this.deep = deep;
        picked = new int[deep];
        for (int i = 0; i < deep; i++) {
            levels.add(null);
            picked[i] = -1;
        }
    }

    public void setDataProvider(DataProvider provider) {
        this.provider = provider;
        request(0, 0, 0);
    }

    public void setSelectedListener(SelectedListener listener) {
        this.listener = listener;
    }

    public View getView() {
        if (view == null) {
            build();
        }
        return view;
    }

    /**
     * The view is built in code here, with no sliding underline under the current tab as the
     * library's Selector draws.
     */
    private void build() {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        for (int i = 0; i < deep; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setTextSize(15);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (levels.get(level) != null) {
                        current = level;
                        refresh();
                    }
                }
            });
            tabs.addView(tab);
        }
        root.addView(tabs, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pick(current, position);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * context.getResources().getDisplayMetrics().density)));
        view = root;
        refresh();
    }

    private void pick(int level, int position) {
        picked[level] = position;
        for (int i = level + 1; i < deep; i++) {
            levels.set(i, null);
            picked[i] = -1;
        }
        if (level + 1 >= deep) {
            refresh();
            callback();
        } else {
            request(level + 1, levels.get(level).get(position).getId(), position);
        }
    }

    private void request(final int level, int parentId, int index) {
        if (provider == null) {
            return;
        }
        provider.provideData(level, parentId, index, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                if (level > 0 && picked[level - 1] < 0) {
                    return; // the level above was changed meanwhile
                }
                if (data == null || data.isEmpty()) {
                    if (level > 0) {
                        callback();
                    }
                    return;
                }
                levels.set(level, new ArrayList<>(data));
                current = level;
                refresh();
            }
        });
    }

    private void refresh() {
        if (view == null) {
            return;
        }
        for (int i = 0; i < deep; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            List<ISelectAble> items = levels.get(i);
            if (items == null) {
                tab.setVisibility(View.GONE);
                continue;
            }
            tab.setVisibility(View.VISIBLE);
            tab.setText(picked[i] >= 0 ? items.get(picked[i]).getName() : "请选择");
            tab.setTextColor(i == current ? Color.parseColor("#e4393c") : Color.parseColor("#333333"));
        }
        adapter.clear();
        List<ISelectAble> items = levels.get(current);
        if (items != null) {
            for (ISelectAble item : items) {
                adapter.add(item.getName());
            }
        }
    }

    private void callback() {
        if (listener == null) {
            return;
        }
        ArrayList<ISelectAble> result = new ArrayList<>(deep);
        for (int i = 0; i < deep; i++) {
            List<ISelectAble> items = levels.get(i);
            result.add(items != null && picked[i] >= 0 ? items.get(picked[i]) : null);
        }
        listener.onAddressSelected(result);
    }
}
