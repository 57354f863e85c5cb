/*
 * City record with id, name, zip code and its list of Area entries. areas starts as an empty
 * ArrayList, so getAreas is never null unless setAreas is passed null. zipCode can be set but not
 * read.
 */
package com.belvonex.wisdompark.activity.address.citySelect;

import java.util.ArrayList;
import java.util.List;

/**
 * 市及其县区
 */
public class City {
	private String id;
	private String name;
	private String zipCode;
	private List<Area> areas = new ArrayList<Area>();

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

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public List<Area> getAreas() {
		return areas;
	}

	public void setAreas(List<Area> areas) {
		this.areas = areas;
	}
}
