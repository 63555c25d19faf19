package com.lorrenia.mgps.dto;

/**
 * What a task's ext JSON tells of where the game was recommended: recPosition, and volcanoOther,
 * the extra data of the volcano event as a JSON string.
 */
public class ExtBean {
    /**
     * Gson fills these by field name, so they must match the JSON keys.
     */
    private String recPosition;
    private String volcanoOther;

    public String getRecPosition() {
        return recPosition;
    }

    public String getVolcanoOther() {
        return volcanoOther;
    }
}
