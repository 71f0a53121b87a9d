// Stand-in for the line colour picker library (not served here): told when a new colour is picked.
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
