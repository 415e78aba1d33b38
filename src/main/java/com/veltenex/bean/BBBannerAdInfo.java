package com.veltenex.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;
import java.util.List;

/**
 * A banner ad of the banner list; the countries it shows in are kept comma-separated.
 */
@DatabaseTable(tableName = "bb_banner_ad_info")
public class BBBannerAdInfo {

    @DatabaseField(columnName = "banner_id", generatedId = true)
    private int bannerId;

    @DatabaseField
    private String title;

    @DatabaseField
    private String caption;

    @DatabaseField
    private String countries;

    @DatabaseField
    private String indicator;

    @DatabaseField(columnName = "icon_url")
    private String iconUrl;

    @DatabaseField(columnName = "game_id")
    private int gameId;

    @DatabaseField
    private int weightage;

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }

    public String getIndicator() {
        return indicator;
    }

    public int getGameId() {
        return gameId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public List<String> getCountryList() {
        return TextUtils.isEmpty(countries) ? Arrays.<String>asList() : Arrays.asList(countries.split(","));
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getWeightage() {
        return weightage;
    }

    public void setWeightage(int weightage) {
        this.weightage = weightage;
    }
}
