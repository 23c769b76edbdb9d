package com.melmeno.modals;

import java.io.Serializable;

/**
 * One viral news item; it travels to ViralNewsFullDescription as an extra.
 */
public class ViralModel implements Serializable {
    private String slug, link;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
