/*
 * Empty marker interface, so ProfileUIElement can hold any profile payload type.
 */
package ru.bs.bsgo.profile.model.item;

public interface ProfileUIData {
}
