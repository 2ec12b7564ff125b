package com.quavora.family.db;

/**
 * 城市：名称和拼音，拼音的首字母决定它在列表中的分组
 */
public class City {

    private String city;
    private String pinyin;

    public City(String city, String pinyin) {
        this.city = city;
        this.pinyin = pinyin;
    }

    public String getCity() {
        return city;
    }

    /**
     * The upper-case first letter of the pinyin, the section the side bar jumps to.
     */
    public char getFirstLetter() {
        return Character.toUpperCase(pinyin.charAt(0));
    }
}
