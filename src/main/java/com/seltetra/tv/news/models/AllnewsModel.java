/*
 * One news item as the server's JSON describes it, with a getter and a setter for each field. It
 * is Serializable so that whole lists can travel between activities in intent extras.
 */
package com.seltetra.tv.news.models;

import java.io.Serializable;

public class AllnewsModel implements Serializable {
    /**
     * Gson fills these fields from JSON keys with the same names. Every value stays a string,
     * including created.
     */
    private String heading,detail,category,created,image;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
