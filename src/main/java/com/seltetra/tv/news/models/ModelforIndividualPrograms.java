/*
 * A programme read from programs.json, with its title, image URL and video URL. It has getters
 * only and is Serializable so it can be passed in intent extras.
 */
package com.seltetra.tv.news.models;

import java.io.Serializable;

public class ModelforIndividualPrograms implements Serializable {
    private String title,image,video;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
