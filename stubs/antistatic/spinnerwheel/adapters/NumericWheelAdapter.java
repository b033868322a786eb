// Small replacement for the antistatic spinnerwheel library, which Maven Central does not serve.
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items minValue..maxValue, each shown as String.format(format, value) in the item layout's
 * TextView.
 */
public class NumericWheelAdapter {
    private final Context context;
    private final int minValue, maxValue;
    private final String format;
    private int itemResource, itemTextResource;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    /**
     * The library's adapter gives null for an index out of range and plain digits for a null
     * format; this stub checks neither.
     */
    public View getItem(int index, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        ((TextView) view.findViewById(itemTextResource)).setText(String.format(format, minValue + index));
        return view;
    }
}
