/*
 * Settings panel for danmu display with four option groups: a position chosen from four location
 * views, and transparency, font size and density, each chosen from three check boxes. Subclasses
 * supply the views through initBinding. The constructor then attaches one shared click listener
 * per group and calls setData to show the values saved in DanmuProperties. A click selects that
 * option alone within its group, saves its code to DanmuProperties and, if a listener is set,
 * reports it through OnSettingOperationListener. Stored codes are the ints of the nested IntDef
 * annotations, while the listener receives a location code or a factor of 0.5, 0.75 or 1.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.live.middleground.utils.DanmuProperties;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class DanmuSettingView extends FrameLayout {

    /**
     * These are filled by the subclass's initBinding. The constructor attaches listeners to all
     * four without null checks, so each must be set by then.
     */
    protected DanmuLocationView location1;
    protected DanmuLocationView location2;
    protected DanmuLocationView location3;
    protected DanmuLocationView location4;

    /**
     * Within each group of three boxes, the listeners and setData keep at most one box selected.
     */
    protected DanmuSettingCheckBox cbTransparency50;
    protected DanmuSettingCheckBox cbTransparency75;
    protected DanmuSettingCheckBox cbTransparency100;

    protected DanmuSettingCheckBox cbFontSizeSmall;
    protected DanmuSettingCheckBox cbFontSizeMiddle;
    protected DanmuSettingCheckBox cbFontSizeBig;

    protected DanmuSettingCheckBox cbDensityLoose;
    protected DanmuSettingCheckBox cbDensityModerate;
    protected DanmuSettingCheckBox cbDensityIntensive;

    /**
     * A subclass layout may leave this null; it is the only control the constructor checks for
     * null before use.
     */
    protected TextView tvCancel;

    /**
     * Set only through setSettingOperationListener, so it is still null while the constructor
     * runs. As a result, the click that setData makes during construction reports nothing.
     */
    private OnSettingOperationListener listener;

    public DanmuSettingView(@NonNull Context context) {
        this(context, null);
    }

    public DanmuSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This has to come first, because every line after it dereferences the fields this
        // abstract call fills in.
        initBinding();

        OnLocationViewClickListener locationViewClickListener = new OnLocationViewClickListener();
        location1.setOnClickListener(locationViewClickListener);
        location2.setOnClickListener(locationViewClickListener);
        location3.setOnClickListener(locationViewClickListener);
        location4.setOnClickListener(locationViewClickListener);

        OnTransparencyChangedListener onTransparencyChangedListener = new OnTransparencyChangedListener();
        cbTransparency50.setOnClickListener(onTransparencyChangedListener);
        cbTransparency75.setOnClickListener(onTransparencyChangedListener);
        cbTransparency100.setOnClickListener(onTransparencyChangedListener);

        OnFontSizeChangedListener onFontSizeChangedListener = new OnFontSizeChangedListener();
        cbFontSizeSmall.setOnClickListener(onFontSizeChangedListener);
        cbFontSizeMiddle.setOnClickListener(onFontSizeChangedListener);
        cbFontSizeBig.setOnClickListener(onFontSizeChangedListener);

        OnDensityChangedListener onDensityChangedListener = new OnDensityChangedListener();
        cbDensityLoose.setOnClickListener(onDensityChangedListener);
        cbDensityModerate.setOnClickListener(onDensityChangedListener);
        cbDensityIntensive.setOnClickListener(onDensityChangedListener);

        // Runs after the listeners are attached, so the location performClick inside setData goes
        // through OnLocationViewClickListener and saves the same location back to DanmuProperties.
        setData();

        if (tvCancel != null) {
            // This forwards a cancel click to the listener as it is when clicked, so a listener
            // set later is still reached. A subclass can replace this handler by setting its own
            // click listener on tvCancel.
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
    }

    protected abstract void initBinding();

    /**
     * Shared by all four location views. Unlike the other groups, it acts even when the already
     * selected view is clicked: it saves the location again and calls onLocationChanged again.
     */
    private class OnLocationViewClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // All four are cleared first so that only the clicked view ends up selected, which
            // lets getSelectedLocation return a single view.
            location1.setLocationSelected(false);
            location2.setLocationSelected(false);
            location3.setLocationSelected(false);
            location4.setLocationSelected(false);

            ((DanmuLocationView) v).setLocationSelected(true);
            // Views are matched by identity. location1 to location4 save and report Location codes
            // 1 to 4 in order; for example, a click on location3 stores 3 and passes 3 to
            // onLocationChanged.
            if (v == location1) {
                DanmuProperties.setLocation(getContext(), Location.ONE);
                if (listener != null) {
                    listener.onLocationChanged(Location.ONE);
                }
            } else if (v == location2) {
                DanmuProperties.setLocation(getContext(), Location.TWO);
                if (listener != null) {
                    listener.onLocationChanged(Location.TWO);
                }
            } else if (v == location3) {
                DanmuProperties.setLocation(getContext(), Location.THREE);
                if (listener != null) {
                    listener.onLocationChanged(Location.THREE);
                }
            } else if (v == location4) {
                DanmuProperties.setLocation(getContext(), Location.FOUR);
                if (listener != null) {
                    listener.onLocationChanged(Location.FOUR);
                }
            }
        }
    }

    /**
     * A click on the box that is already selected does nothing, so saving and reporting happen
     * only on a real change. The 50 box stores P_50 (1) and reports 0.5f, the 75 box stores 2 and
     * reports 0.75f, and the 100 box stores 3 and reports 1f.
     */
    private class OnTransparencyChangedListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Because of the isSelected check, a click can never leave the group with no box
            // selected.
            if (v == cbTransparency50 && !cbTransparency50.isSelected()) {
                DanmuProperties.setTransparency(getContext(), Transparency.P_50);
                cbTransparency50.selected(true);
                cbTransparency75.selected(false);
                cbTransparency100.selected(false);

                if (listener != null) {
                    listener.onTransparencyChanged(0.5f);
                }
            } else if (v == cbTransparency75 && !cbTransparency75.isSelected()) {
                DanmuProperties.setTransparency(getContext(), Transparency.P_75);
                cbTransparency50.selected(false);
                cbTransparency75.selected(true);
                cbTransparency100.selected(false);

                if (listener != null) {
                    listener.onTransparencyChanged(0.75f);
                }
            } else if (v == cbTransparency100 && !cbTransparency100.isSelected()) {
                DanmuProperties.setTransparency(getContext(), Transparency.P_100);
                cbTransparency50.selected(false);
                cbTransparency75.selected(false);
                cbTransparency100.selected(true);

                if (listener != null) {
                    listener.onTransparencyChanged(1f);
                }
            }
        }
    }

    /**
     * Follows the same pattern as transparency. SMALL, MIDDLE and BIG are saved as 1, 2 and 3 and
     * reported as 0.5f, 0.75f and 1f; a repeat click on the selected size is ignored.
     */
    private class OnFontSizeChangedListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == cbFontSizeSmall && !cbFontSizeSmall.isSelected()) {
                DanmuProperties.setFontSize(getContext(), FontSize.SMALL);
                cbFontSizeSmall.selected(true);
                cbFontSizeMiddle.selected(false);
                cbFontSizeBig.selected(false);

                if (listener != null) {
                    listener.onFontSizeChanged(0.5f);
                }
            } else if (v == cbFontSizeMiddle && !cbFontSizeMiddle.isSelected()) {
                DanmuProperties.setFontSize(getContext(), FontSize.MIDDLE);
                cbFontSizeSmall.selected(false);
                cbFontSizeMiddle.selected(true);
                cbFontSizeBig.selected(false);

                if (listener != null) {
                    listener.onFontSizeChanged(0.75f);
                }
            } else if (v == cbFontSizeBig && !cbFontSizeBig.isSelected()) {
                DanmuProperties.setFontSize(getContext(), FontSize.BIG);
                cbFontSizeSmall.selected(false);
                cbFontSizeMiddle.selected(false);
                cbFontSizeBig.selected(true);

                if (listener != null) {
                    listener.onFontSizeChanged(1f);
                }
            }
        }
    }

    /**
     * Follows the same pattern again. LOOSE, MODERATE and INTENSIVE are saved as 1, 2 and 3 and
     * reported as 0.5f, 0.75f and 1f.
     */
    private class OnDensityChangedListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == cbDensityLoose && !cbDensityLoose.isSelected()) {
                DanmuProperties.setDensity(getContext(), Density.LOOSE);
                cbDensityLoose.selected(true);
                cbDensityModerate.selected(false);
                cbDensityIntensive.selected(false);

                if (listener != null) {
                    listener.onDensityChanged(0.5f);
                }
            } else if (v == cbDensityModerate && !cbDensityModerate.isSelected()) {
                DanmuProperties.setDensity(getContext(), Density.MODERATE);
                cbDensityLoose.selected(false);
                cbDensityModerate.selected(true);
                cbDensityIntensive.selected(false);

                if (listener != null) {
                    listener.onDensityChanged(0.75f);
                }
            } else if (v == cbDensityIntensive && !cbDensityIntensive.isSelected()) {
                DanmuProperties.setDensity(getContext(), Density.INTENSIVE);
                cbDensityLoose.selected(false);
                cbDensityModerate.selected(false);
                cbDensityIntensive.selected(true);

                if (listener != null) {
                    listener.onDensityChanged(1f);
                }
            }
        }
    }

    /**
     * Returns the first selected view, checked in order from location1 to location4. It returns
     * null when none is selected, for example when the saved location code was outside 1 to 4 and
     * setData clicked nothing.
     */
    public DanmuLocationView getSelectedLocation() {
        if (!isSelectedLocation()) {
            return null;
        }

        if (location1.isLocationSelected()) {
            return location1;
        }

        if (location2.isLocationSelected()) {
            return location2;
        }

        if (location3.isLocationSelected()) {
            return location3;
        }

        if (location4.isLocationSelected()) {
            return location4;
        }

        return null;
    }

    /**
     * True when at least one of the four location views reports itself selected.
     */
    public boolean isSelectedLocation() {
        return location1.isLocationSelected() || location2.isLocationSelected() ||
                location3.isLocationSelected() || location4.isLocationSelected();
    }

    /**
     * Loads the saved codes into the controls. Location is set by simulating a click, so the
     * location listener's clearing and saving logic runs; if a listener is set by then, that click
     * also fires onLocationChanged. The other three groups are set directly with selected(), so
     * nothing is saved or reported for them.
     */
    public void setData() {
        int location = DanmuProperties.getLocation(getContext());
        // A stored code outside 1 to 4 clicks nothing and leaves the current location selection
        // unchanged.
        if (location == 1) {
            location1.performClick();
        } else if (location == 2) {
            location2.performClick();
        } else if (location == 3) {
            location3.performClick();
        } else if (location == 4) {
            location4.performClick();
        }

        int transparency = DanmuProperties.getTransparency(getContext());
        // All three boxes are cleared before the match, so a stored code outside 1 to 3, such as
        // 0, leaves the group with nothing selected.
        cbTransparency50.selected(false);
        cbTransparency75.selected(false);
        cbTransparency100.selected(false);
        if (transparency == 1) {
            cbTransparency50.selected(true);
        } else if (transparency == 2) {
            cbTransparency75.selected(true);
        } else if (transparency == 3) {
            cbTransparency100.selected(true);
        }

        int fontSize = DanmuProperties.getFontSize(getContext());
        // Same clear-then-select steps as transparency, using codes 1 to 3 for small, middle and
        // big.
        cbFontSizeSmall.selected(false);
        cbFontSizeMiddle.selected(false);
        cbFontSizeBig.selected(false);
        if (fontSize == 1) {
            cbFontSizeSmall.selected(true);
        } else if (fontSize == 2) {
            cbFontSizeMiddle.selected(true);
        } else if (fontSize == 3) {
            cbFontSizeBig.selected(true);
        }

        int density = DanmuProperties.getDensity(getContext());
        // Same clear-then-select steps again, using codes 1 to 3 for loose, moderate and
        // intensive.
        cbDensityLoose.selected(false);
        cbDensityModerate.selected(false);
        cbDensityIntensive.selected(false);
        if (density == 1) {
            cbDensityLoose.selected(true);
        } else if (density == 2) {
            cbDensityModerate.selected(true);
        } else if (density == 3) {
            cbDensityIntensive.selected(true);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops every callback, onCancel included, while
     * changes are still saved to DanmuProperties.
     */
    public void setSettingOperationListener(OnSettingOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Each change callback fires only after the new value has been saved to DanmuProperties. The
     * progress value is 0.5f, 0.75f or 1f for the first, second or third box of a group.
     */
    public interface OnSettingOperationListener {
        void onLocationChanged(@Location int location);
        void onTransparencyChanged(float progress);
        void onFontSizeChanged(float progress);
        void onDensityChanged(float progress);
        void onCancel();
    }

    /**
     * Source retention means this annotation only drives compile-time checks. At runtime the
     * values are plain ints, saved through DanmuProperties and compared against the literals 1 to
     * 4 in setData.
     */
    @IntDef({Location.ONE, Location.TWO, Location.THREE, Location.FOUR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Location {
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
    }

    /**
     * These codes are what gets stored and what setData matches, not the percentages themselves;
     * for example, P_75 is stored as 2.
     */
    @IntDef({Transparency.P_50, Transparency.P_75, Transparency.P_100})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Transparency {
        int P_50 = 1;
        int P_75 = 2;
        int P_100 = 3;
    }

    /**
     * The stored codes 1 to 3 map to the progress values 0.5f, 0.75f and 1f sent to
     * onFontSizeChanged.
     */
    @IntDef({FontSize.SMALL, FontSize.MIDDLE, FontSize.BIG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontSize {
        int SMALL = 1;
        int MIDDLE = 2;
        int BIG = 3;
    }

    /**
     * The stored codes 1 to 3 map to the progress values 0.5f, 0.75f and 1f sent to
     * onDensityChanged.
     */
    @IntDef({Density.LOOSE, Density.MODERATE, Density.INTENSIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Density {
        int LOOSE = 1;
        int MODERATE = 2;
        int INTENSIVE = 3;
    }
}
