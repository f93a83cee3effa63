/*
 * Pairs a type string with a ProfileUIData payload, both fixed at construction; nothing checks
 * that the string matches the payload's class.
 */
package ru.bs.bsgo.profile.model.item;

public class ProfileUIElement {

    private String type;
    private ProfileUIData data;

    public ProfileUIElement(String type, ProfileUIData data) {
        this.type = type;
        this.data = data;
    }

    public ProfileUIData getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
