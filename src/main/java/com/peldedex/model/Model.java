package com.peldedex.model;

import java.util.Date;

/**
 * One entry of a feed: an item, a status, a company or a menu entry.
 */
public class Model {
	private String id;
	private String title;
	private String description;
	private String link;
	private Date date;
	private String image;

	public Model() {
	}

	public Model(String id, String title, String description, String link, Date date, String image) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.link = link;
		this.date = date;
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
