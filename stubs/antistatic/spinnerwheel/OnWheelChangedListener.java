// Small replacement for the antistatic spinnerwheel library, which Maven Central does not serve.
package antistatic.spinnerwheel;

/**
 * Told each time the wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
