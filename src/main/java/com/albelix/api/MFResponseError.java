/*
 * Carries an HTTP status code with optional title and description texts; the two has-checks are
 * true only for non-null, non-empty text.
 */
package com.albelix.api;

public class MFResponseError {
    private int code;
    private String title, description;

    public int getCode() { return code; }
    public void setCode(int value) { code = value; }
    public String getTitle() { return title; }
    public void setTitle(String value) { title = value; }
    public String getDescription() { return description; }
    public void setDescription(String value) { description = value; }

    public boolean hasErrorTitle() { return title != null && !title.isEmpty(); }
    public boolean hasErrorDescription() { return description != null && !description.isEmpty(); }
}
