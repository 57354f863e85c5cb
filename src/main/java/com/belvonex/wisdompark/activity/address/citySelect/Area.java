/*
 * Plain record of a county or district with id, name and zip code. zipCode has only a setter, so
 * this class never exposes it.
 */
package com.belvonex.wisdompark.activity.address.citySelect;

/**
 * 县区
 */
public class Area {
	private String id;
	private String name;
	private String zipCode;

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
}
