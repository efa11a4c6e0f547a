/*
 * Lists PickAreaBean cities by name through MYBaseAdapter and implements SectionIndexer so that
 * sections map to first letters. A section is the character code of the first letter of the name's
 * spelling from CharacterParser. Names that begin with 重 are always filed under 'c' instead of
 * being passed to CharacterParser.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.PickAreaBean;
import com.melrovo.passenger.util.CharacterParser;

public class CityAdapter extends MYBaseAdapter implements SectionIndexer {
    // 字母是否显示
    private boolean isZimo = true;

    private int tagPosition = - 1;

    public CityAdapter(Context context) {
        super(context);
    }

    public void setIsZimo(boolean isZimo) {
        this.isZimo = isZimo;
    }

    public void setTagPosition(int position) {
        tagPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to reuse; otherwise the recycled view is
        // refilled with the current bean.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_city, null);
        }
        PickAreaBean mBean = (PickAreaBean) data.get(position);

        TextView tv_city = (TextView) $(convertView, R.id.tv_city);
        TextView tv_zimo = (TextView) $(convertView, R.id.tv_zimo);
        // The letter view is always hidden here, so rows show only the city name.
        tv_zimo.setVisibility(View.GONE);
        tv_city.setText(mBean.getName());

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr;
            if (((PickAreaBean) data.get(i)).getName().startsWith("重")) {
                sortStr = "c";
            } else {
                sortStr = CharacterParser.getInstance().getSpelling(((PickAreaBean) data.get(i)).getName());
            }
            char firstChar = sortStr.charAt(0);

            // A linear scan returns the first row whose letter code equals sectionIndex, or -1 if
            // none does; for sectionIndex 99, the code of 'c', any name starting with 重 matches as
            // soon as it is reached.
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return - 1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Example: a name starting with 重 gives 99, the code of 'c', whatever CharacterParser
        // would return for it.
        if (((PickAreaBean) data.get(position)).getName().startsWith("重")) {
            return (int) "c".charAt(0);
        }
        return (int) CharacterParser.getInstance().getSpelling(((PickAreaBean) data.get(position)).getName()).charAt(0);
    }

}
