/*
 * Keeps three side-by-side NumberPickers consistent with the Province tree loaded at construction.
 * Wheel names come from XmlUtils calls, while the province wheel's value also indexes the
 * provinces list, so both must list items in the same order. User changes arrive in onValueChange,
 * setCurrenAddress sets the wheels in order, and the getters read the displayed text.
 */
package com.belvonex.wisdompark.activity.address.citySelect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district wheels over XmlUtils' data; changing a wheel refills the ones
 * after it from their first entry.
 */
public class CityPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
	private NumberPicker provincePicker;
	private NumberPicker cityPicker;
	private NumberPicker areaPicker;
	private List<Province> provinces;

	public CityPicker(Context context) {
		this(context, null);
	}

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		provinces = XmlUtils.innitAddressData(context);
		provincePicker = addPicker(context);
		cityPicker = addPicker(context);
		areaPicker = addPicker(context);
		fill(provincePicker, XmlUtils.getAllProvices(context));
		showCities();
	}

	private NumberPicker addPicker(Context context) {
		NumberPicker picker = new NumberPicker(context);
		// Blocking descendant focus stops the wheel's inner text field from taking focus, so no
		// keyboard opens and values cannot be typed.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setOnValueChangedListener(this);
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	private static void fill(NumberPicker picker, List<String> names) {
		// An empty list becomes one blank entry, since the max value below would otherwise be -1.
		String[] values = names.isEmpty() ? new String[]{""} : names.toArray(new String[names.size()]);
		// Old displayed values are cleared before the range changes, so the range never runs past
		// a previous, shorter array.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(values.length - 1);
		picker.setDisplayedValues(values);
		picker.setValue(0);
	}

	private void showCities() {
		fill(cityPicker, XmlUtils.getCitiesForProvince(getContext(), getProvince_string()));
		// setValue does not call onValueChange, so the area wheel is refilled here rather than
		// through the listener.
		showAreas();
	}

	private void showAreas() {
		List<City> cities = provinces.get(provincePicker.getValue()).getCities();
		// A province with no cities gets a single blank area entry.
		fill(areaPicker, cities.isEmpty() ? new ArrayList<String>() : XmlUtils.getAreasForCity(cities.get(cityPicker.getValue()).getAreas()));
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker == provincePicker) {
			showCities();
		} else if (picker == cityPicker) {
			showAreas();
		}
	}

	/**
	 * Turns the wheels to the given names.
	 */
	public void setCurrenAddress(String province, String city, String area) {
		provincePicker.setValue(XmlUtils.getProvinceIndex(provinces, province));
		// The city wheel is refilled and reset to 0 before its own index is set, and the area
		// wheel follows the same order. Setting a value before its refill would lose it.
		showCities();
		List<City> cities = provinces.get(provincePicker.getValue()).getCities();
		cityPicker.setValue(XmlUtils.getCityIndex(cities, city));
		showAreas();
		areaPicker.setValue(XmlUtils.getAreaIndex(cities.get(cityPicker.getValue()).getAreas(), area));
	}

	private static String value(NumberPicker picker) {
		return picker.getDisplayedValues()[picker.getValue()];
	}

	public String getProvince_string() {
		return value(provincePicker);
	}

	public String getCity_string() {
		return value(cityPicker);
	}

	public String getArea_string() {
		return value(areaPicker);
	}
}
