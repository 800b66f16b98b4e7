package com.at.botw.models;

/**
 * A month of the winners gallery picker: value is the month number, text its label.
 */
public class Month {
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
