/*
 * One news item: its title, source, image URL, link and a time value. Only getters are exposed.
 */
package com.smart.dntz.bean;

/**
 * A news item.
 */
public class NewsBean {
    private String title;
    private String source;
    private String imgUrl;
    private String link;
    /**
     * A primitive long, so a missing time reads as 0.
     */
    private long time;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public long getTime() {
        return time;
    }
}
