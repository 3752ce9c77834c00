package com.calrovio.photometer;

/**
 * One article of the info screen: its title and the url Insight opens.
 */
public class ArticleList {
    private final String articleTitle;
    private final String url;

    public ArticleList(String articleTitle, String url) {
        this.articleTitle = articleTitle;
        this.url = url;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getUrl() {
        return url;
    }
}
