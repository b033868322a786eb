// Small replacement for the antistatic spinnerwheel library, which Maven Central does not serve.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's current item; a vertical drag moves it by one item per item's height.
 */
public abstract class AbstractWheel extends FrameLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private NumericWheelAdapter viewAdapter;
    private int currentItem;
    private float lastY;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        showCurrentItem();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Moves to index, kept within the adapter's items, and tells the changing listeners.
     */
    public void setCurrentItem(int index) {
        // Clamps an out-of-range index to the nearest end, whereas the library's non-cyclic wheel
        // leaves the item unchanged.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index == currentItem) {
            return;
        }
        int oldValue = currentItem;
        currentItem = index;
        showCurrentItem();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, currentItem);
        }
    }

    private void showCurrentItem() {
        removeAllViews();
        if (viewAdapter.getItemsCount() > 0) {
            addView(viewAdapter.getItem(currentItem, this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            // Dragging up brings the next item, dragging down the previous one.
            int itemHeight = Math.max(1, getChildAt(0).getHeight());
            int steps = (int) ((lastY - event.getY()) / itemHeight);
            if (steps != 0) {
                lastY -= steps * itemHeight;
                setCurrentItem(currentItem + steps);
            }
        }
        return true;
    }
}
