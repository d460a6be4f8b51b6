/*
 * Holds a single string value, indpak, with a plain getter and setter.
 */
package com.daltator;

public class DataModel {

	String indpak;

	public String getIndpak() {
		return indpak;
	}

	public void setIndpak(String indpak) {
		this.indpak = indpak;
	}
}
