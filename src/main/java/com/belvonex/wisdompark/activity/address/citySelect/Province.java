/*
 * Province record with id, name and its City list. The list starts as an empty ArrayList, so
 * callers can add or iterate cities without a null check.
 */
package com.belvonex.wisdompark.activity.address.citySelect;

import java.util.ArrayList;
import java.util.List;

/**
 * 省及其市
 */
public class Province {
	private String id;
	private String name;
	private List<City> cities = new ArrayList<City>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<City> getCities() {
		return cities;
	}

	public void setCities(List<City> cities) {
		this.cities = cities;
	}
}
