package com.at.botw.models;

/**
 * A week of the winners gallery picker: value is "year-month-week", text its label.
 */
public class Week {
    private String value;
    private String text;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
