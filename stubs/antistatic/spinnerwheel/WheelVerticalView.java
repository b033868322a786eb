// Small replacement for the antistatic spinnerwheel library, which Maven Central does not serve.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel view that the layouts name: a vertical drag moves it.
 */
public class WheelVerticalView extends AbstractWheel {
    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
