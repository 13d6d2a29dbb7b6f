/*
 * Two-level place picker. One ListView shows either the district list (section == null) or the
 * chosen district's streets. showLevel rebuilds the adapter and both header labels from that
 * state. Tapping a district stores it: if it has no streets, the dialog returns at once with an
 * empty street, and otherwise it switches to the streets. Tapping a street dismisses the dialog
 * and reports both names. Tapping the district label returns to the district list. The list stays
 * empty until setAddress supplies the districts.
 */
package cn.com.ralvazo.easymakeapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakelibrary.bean.dialog.UISingleSelectionBean;

import java.util.List;

/**
 * 两级地点选择：先选区，再选该区的街道；没有街道的区选中即返回
 */
public class AddressDialog extends Dialog {
    private final TextView tvSection, tvStreet;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private AddressDialogListener listener;
    private List<UISingleSelectionBean> sections;
    /**
     * Chosen district, or null while the district list is shown. The item click handler branches
     * on this.
     */
    private UISingleSelectionBean section;
    private String defaultSection, defaultStreet;

    public interface AddressDialogListener {
        void onAddressSelected(String section, String street);
    }

    public AddressDialog(Activity activity, String title) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_address);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        tvSection = findViewById(R.id.tv_address_section);
        tvStreet = findViewById(R.id.tv_address_street);
        listView = findViewById(R.id.lv_address);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (section == null) {
                    // position indexes sections directly, because showLevel filled the adapter
                    // from it in the same order.
                    section = sections.get(position);
                    if (section.getChildren().isEmpty()) {
                        // A district with no streets is reported with "" as the street.
                        select("");
                    } else {
                        showLevel();
                    }
                } else {
                    // Streets are indexed by position, matching the order showLevel added them.
                    select(section.getChildren().get(position).getName());
                }
            }
        });
        // 点击区名回到区列表
        tvSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing section switches back to the district list. The street label is hidden
                // again by showLevel.
                section = null;
                showLevel();
            }
        });
    }

    public void setListener(AddressDialogListener listener) {
        this.listener = listener;
    }

    /** 重置为区列表；两个默认文字在未选时显示 */
    public void setAddress(List<UISingleSelectionBean> list, String defaultSection, String defaultStreet) {
        sections = list;
        this.defaultSection = defaultSection;
        this.defaultStreet = defaultStreet;
        // Reset so a reused dialog starts again from the district list.
        section = null;
        showLevel();
    }

    private void showLevel() {
        // Before a choice the label shows defaultSection. After one it shows the district name,
        // and the street label appears with defaultStreet.
        tvSection.setText(section == null ? defaultSection : section.getName());
        tvStreet.setText(defaultStreet);
        tvStreet.setVisibility(section == null ? View.GONE : View.VISIBLE);
        adapter.clear();
        for (UISingleSelectionBean bean : section == null ? sections : section.getChildren()) {
            adapter.add(bean.getName());
        }
    }

    private void select(String street) {
        // Dismissed before notifying. section stays set, so showing the dialog again without
        // setAddress shows the last street list.
        dismiss();
        if (listener != null) {
            listener.onAddressSelected(section.getName(), street);
        }
    }
}
