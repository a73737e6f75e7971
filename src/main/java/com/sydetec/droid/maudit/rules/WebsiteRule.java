package com.sydetec.droid.maudit.rules;

/**
 * A website the user added to the allow or block list; listType is the WebsiteListType ordinal.
 */
public class WebsiteRule {
    private String url;
    private Integer listType;
    private Long timestamp;
    private String category;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public Integer getListType() { return listType; }
    public void setListType(Integer listType) { this.listType = listType; }
    public Long getTimestamp() { return timestamp; }
    public void setTimestamp(Long timestamp) { this.timestamp = timestamp; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
}
