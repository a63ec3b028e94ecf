/*
 * Holds one text entry: an int id, a sub-name and a description, each left at 0 or null until its
 * setter runs.
 */
package com.obriza.shreesoftech.Haricharitramrut.data;

/**
 * One entry of tbl_haricharitra as DataAdapter.get_Details fills it: its id, its title as the
 * sub-name, and its description.
 */
public class Haricharitramrut {

	private int id;
	private String subName;
	private String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
