/*
 * Serializable place record that activities pass as a list through an intent extra, with text
 * fields for details and coordinates and a float distance used for ordering. The map screens parse
 * the coordinate strings themselves.
 */
package com.daltator;

import java.io.Serializable;

public class Model implements Serializable, Comparable<Model> {

	public String name, Catagory, MobileWebUrl, Catagory_First,
			snippetText, imgUrl,phone,ratingimgurl,reviewcount;
	/**
	 * Latitude as text; the map screens skip or zero a place when it is null and otherwise parse
	 * it as a double.
	 */
	public String lat;
	public String longn;
	public String address;
	public float distance;
	
	public String getCatagory() {
		return Catagory;
	}

	public void setCatagory(String catagory) {
		Catagory = catagory;
	}
	
	public String getCatagory_First() {
		return Catagory_First;
	}

	public void setCatagory_First(String Catagory_First) {
		this.Catagory_First = Catagory_First;
	}

	public String getMobileWebUrl() {
		return MobileWebUrl;
	}

	public void setMobileWebUrl(String MobileWebUrl) {
		this.MobileWebUrl = MobileWebUrl;
	}
	
	public String getSnippetText() {
		return snippetText;
	}

	public void setSnippetText(String snippetText) {
		this.snippetText = snippetText;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getRatingimgurl() {
		return ratingimgurl;
	}

	public void setRatingimgurl(String ratingimgurl) {
		this.ratingimgurl = ratingimgurl;
	}
	
	public String getReviewcount() {
		return reviewcount;
	}

	public void setReviewcount(String reviewcount) {
		this.reviewcount = reviewcount;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLongn() {
		return longn;
	}

	public void setLongn(String longn) {
		this.longn = longn;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	public float getDistance() {
		return distance;
	}

	/**
	 * Takes a boxed Float that is unboxed on assignment, so a null argument throws
	 * NullPointerException.
	 */
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	
	@Override
	public int compareTo(Model another) {
		// Orders by distance ascending, so 1.5 against 2.0 gives -1. A NaN distance compares equal
		// to everything, since both tests are false.
		return this.distance > another.getDistance() ? 1 : this.distance < another.getDistance() ? -1 : 0;
	}

}
